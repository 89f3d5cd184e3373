package com.galvarel.app.base.baselib.api.entity;

/**
 * A team's recent record against the lines: Asian handicap won, lost and pushed ("asia"), and
 * over/under over, under and pushed ("dx"), as counts.
 */
public class Trend {
    private String asiaAllWin;
    private String asiaAllLost;
    private String asiaAllDraw;
    private String dxAllWin;
    private String dxAllLost;
    private String dxAllDraw;

    public String getAsiaAllWin() {
        return asiaAllWin;
    }

    public String getAsiaAllLost() {
        return asiaAllLost;
    }

    public String getAsiaAllDraw() {
        return asiaAllDraw;
    }

    public String getDxAllWin() {
        return dxAllWin;
    }

    public String getDxAllLost() {
        return dxAllLost;
    }

    public String getDxAllDraw() {
        return dxAllDraw;
    }
}
