package com.galvarel.app.base.score.data;

/**
 * An odds company the odds can be shown from.
 */
public class QueryOddsBookBeen {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
