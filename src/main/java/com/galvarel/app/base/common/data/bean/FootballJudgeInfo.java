/*
 * Read-only holder of a referee's profile and card figures: eight text fields with plain getters
 * and no setters, so nothing here checks or converts a value.
 */
package com.galvarel.app.base.common.data.bean;

/**
 * A match's referee: who, from where, and the cards shown per match.
 */
public class FootballJudgeInfo {
    private String name;
    private String picUrl;
    private String nationality;
    private String countryPicUrl;
    private String age;
    private String identity;
    /**
     * Card rates are text, not numbers, so a caller that compares or sums them must parse them
     * first and handle null.
     */
    private String yellowCardsPerGame;
    private String redCardsPerGame;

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

    public String getAge() {
        return age;
    }

    public String getIdentity() {
        return identity;
    }

    public String getYellowCardsPerGame() {
        return yellowCardsPerGame;
    }

    public String getRedCardsPerGame() {
        return redCardsPerGame;
    }
}
