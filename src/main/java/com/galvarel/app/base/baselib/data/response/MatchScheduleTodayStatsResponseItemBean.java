package com.galvarel.app.base.baselib.data.response;

/**
 * A football match's cards and corners, host and guest.
 */
public class MatchScheduleTodayStatsResponseItemBean {
    private int matchId;
    private int hostRed;
    private int guestRed;
    private int hostYellow;
    private int guestYellow;
    private int hostCorner;
    private int guestCorner;

    public int getHostRed() {
        return hostRed;
    }

    public int getGuestRed() {
        return guestRed;
    }

    public int getHostYellow() {
        return hostYellow;
    }

    public int getGuestYellow() {
        return guestYellow;
    }
}
