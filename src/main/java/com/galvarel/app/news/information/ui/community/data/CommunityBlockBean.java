package com.galvarel.app.news.information.ui.community.data;

/**
 * A ban an admin chose: whom, what kind, and for how many days ("永久" for ever).
 */
public class CommunityBlockBean {
    private String userId;
    private String bannedType;
    private String dayNum;

    public String getUserId() {
        return userId;
    }

    public String getBannedType() {
        return bannedType;
    }

    public String getDayNum() {
        return dayNum;
    }
}
