/*
 * Holds a two-sided score as plain mutable ints with getters and setters, so a caller can build it
 * with both values and later change either side on its own.
 */
package com.galvarel.app.base.baselib.data.match;

/**
 * One period's score: team1 the host, team2 the guest.
 */
public class MatchScheduleTodayPeriodItemScoreBean {
    public int team1;
    public int team2;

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

    public void setTeam1(int team1) {
        this.team1 = team1;
    }

    public void setTeam2(int team2) {
        this.team2 = team2;
    }
}
