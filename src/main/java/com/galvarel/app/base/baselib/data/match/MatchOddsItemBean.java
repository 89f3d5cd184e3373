package com.galvarel.app.base.baselib.data.match;

/**
 * One play's odds: the line (ovalue) and the two sides' prices (value1 host, value2 guest), now
 * and at the opening (the 0 forms). active "0" means the market is closed.
 */
public class MatchOddsItemBean {
    private String active;
    private String ovalue;
    private String ovalue0;
    private String value1;
    private String value2;
    private String value01;
    private String value02;

    public String getActive() {
        return active;
    }

    public String getOvalue() {
        return ovalue;
    }

    public String getOvalue0() {
        return ovalue0;
    }

    public String getValueForType1() {
        return value1;
    }

    public String getValueForType2() {
        return value2;
    }

    public String getValue0ForType1() {
        return value01;
    }

    public String getValue0ForType2() {
        return value02;
    }
}
