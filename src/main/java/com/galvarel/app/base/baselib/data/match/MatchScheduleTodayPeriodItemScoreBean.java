package com.galvarel.app.base.baselib.data.match;

/**
 * One period's score: team1 the host, team2 the guest.
 */
public class MatchScheduleTodayPeriodItemScoreBean {
    private int team1;
    private int team2;

    public MatchScheduleTodayPeriodItemScoreBean(int team1, int team2) {
        this.team1 = team1;
        this.team2 = team2;
    }

    public int getTeam1() {
        return team1;
    }

    public int getTeam2() {
        return team2;
    }
}
