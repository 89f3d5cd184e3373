package com.galvarel.app.base.baselib.api.entity;

/**
 * A team's place in its league's standings: rank (within its division, "depart", when there is
 * one), wins and losses, points scored and conceded, and its streak (wins above 0, losses below).
 */
public class LeaguePoint {
    private String depart;
    private String teamRank;
    private String currTeamNameLen4;
    private String win;
    private String lost;
    private String points;
    private String lostPoints;
    private String continuousStatus;

    public String getDepart() {
        return depart;
    }

    public String getTeamRank() {
        return teamRank;
    }

    public String getCurrTeamNameLen4() {
        return currTeamNameLen4;
    }

    public String getWin() {
        return win;
    }

    public String getLost() {
        return lost;
    }

    public String getPoints() {
        return points;
    }

    public String getLostPoints() {
        return lostPoints;
    }

    public String getContinuousStatus() {
        return continuousStatus;
    }
}
