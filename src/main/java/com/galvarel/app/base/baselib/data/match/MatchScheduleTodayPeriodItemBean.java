package com.galvarel.app.base.baselib.data.match;

/**
 * One quarter's or period's score: team1 the host, team2 the guest.
 */
public class MatchScheduleTodayPeriodItemBean {
    public int team1;
    public int team2;

    public MatchScheduleTodayPeriodItemBean(int team1, int team2) {
        this.team1 = team1;
        this.team2 = team2;
    }
}
