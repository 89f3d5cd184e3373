/*
 * Stand-in for the company chart library's pie part (com.scorenet.sncomponent.chartlib), which
 * is not published in any registry: one part of a pie, its amount and name.
 */
package com.scorenet.sncomponent.chartlib.view.bean;

public class PieChartBean {
    private final float num;
    private final String name;

    public PieChartBean(float num, String name) {
        this.num = num;
        this.name = name;
    }

    public float getNum() {
        return num;
    }

    public String getName() {
        return name;
    }
}
