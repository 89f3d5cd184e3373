package com.galvarel.app.base.common.data.bean;

/**
 * An ad of one ad position; advCode tells which position's request it answers.
 */
public class CommonAdv {
    private String advCode;

    public void setAdvCode(String advCode) {
        this.advCode = advCode;
    }
}
