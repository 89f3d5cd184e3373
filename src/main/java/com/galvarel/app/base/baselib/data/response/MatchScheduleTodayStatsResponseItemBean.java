/*
 * Carries six per-side counts for one match. The matchId has neither getter nor setter here, so it
 * is fixed when the object is built. Each count has its own setter, so one side's cards or corners
 * can change without rebuilding the object.
 */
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

    /**
     * The arguments go host before guest for red cards, then yellow cards, then corners. Swapping
     * two of these ints still compiles, so every caller must keep this order.
     */
    public MatchScheduleTodayStatsResponseItemBean(int matchId, int hostRed, int guestRed, int hostYellow, int guestYellow, int hostCorner, int guestCorner) {
        this.matchId = matchId;
        this.hostRed = hostRed;
        this.guestRed = guestRed;
        this.hostYellow = hostYellow;
        this.guestYellow = guestYellow;
        this.hostCorner = hostCorner;
        this.guestCorner = guestCorner;
    }

    public void setHostRed(int hostRed) {
        this.hostRed = hostRed;
    }

    public void setGuestRed(int guestRed) {
        this.guestRed = guestRed;
    }

    public void setHostYellow(int hostYellow) {
        this.hostYellow = hostYellow;
    }

    public void setGuestYellow(int guestYellow) {
        this.guestYellow = guestYellow;
    }

    public int getHostCorner() {
        return hostCorner;
    }

    public void setHostCorner(int hostCorner) {
        this.hostCorner = hostCorner;
    }

    public int getGuestCorner() {
        return guestCorner;
    }

    public void setGuestCorner(int guestCorner) {
        this.guestCorner = guestCorner;
    }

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
