package com.galvarel.app.base.baselib.api.entity;

import java.util.List;

/**
 * A team's average scored and conceded, over all and in each of the five periods of a match.
 */
public class SingleScoreBean {
    private String teamLogo;
    private String teamName;
    private String getAvg;
    private String loseAvg;
    private List<String> getQuarter;
    private List<String> loseQuarter;

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getGetAvg() {
        return getAvg;
    }

    public String getLoseAvg() {
        return loseAvg;
    }

    public List<String> getGetQuarter() {
        return getQuarter;
    }

    public List<String> getLoseQuarter() {
        return loseQuarter;
    }
}
