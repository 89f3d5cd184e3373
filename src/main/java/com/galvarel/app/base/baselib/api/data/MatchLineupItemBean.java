package com.galvarel.app.base.baselib.api.data;

/**
 * A player of a starting lineup: where he stands in the formation (0 the goalkeeper, then from
 * the back), his shirt number and name.
 */
public class MatchLineupItemBean {
    private int position;
    private String shirtNumber;
    private String playerName;

    public int getPosition() {
        return position;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public String getPlayerName() {
        return playerName;
    }
}
