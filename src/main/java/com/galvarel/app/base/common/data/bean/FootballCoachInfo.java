/*
 * Read-only holder of a coach's profile and record: eleven text fields with plain getters and no
 * setters. Nothing here checks or converts a value, so figures such as the match count and win
 * rate stay strings, and any parsing or formatting falls to the code that shows them.
 */
package com.galvarel.app.base.common.data.bean;

/**
 * A team's coach: who, from where, since when, and the record of the coaching (matches, win
 * rate, score).
 */
public class FootballCoachInfo {
    private String name;
    private String picUrl;
    private String nationality;
    private String countryPicUrl;
    /**
     * The career span is one string, not two dates, so its start and end cannot be read apart
     * here.
     */
    private String careerStartEnd;
    private String age;
    private String identity;
    private String teamLogo;
    /**
     * count, winRate and score keep whatever text they were filled with, and a getter returns null
     * for a field that was never set.
     */
    private String count;
    private String winRate;
    private String score;

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getNationality() {
        return nationality;
    }

    public String getCountryPicUrl() {
        return countryPicUrl;
    }

    public String getCareerStartEnd() {
        return careerStartEnd;
    }

    public String getAge() {
        return age;
    }

    public String getIdentity() {
        return identity;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getCount() {
        return count;
    }

    public String getWinRate() {
        return winRate;
    }

    public String getScore() {
        return score;
    }
}
