package com.galvarel.app.base.baselib.data;

/**
 * The signed-in user, as the server describes them.
 */
public class UserInfo {

    private String uid;
    private String nickname;
    private String img;
    private String token;
    private boolean superAdmin;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImg() {
        return img;
    }

    /**
     * What the server gave at sign-in; requests carry it so the server knows who asks.
     */
    public String getToken() {
        return token;
    }

    /**
     * A super admin may delete any community post.
     */
    public boolean isSuperAdmin() {
        return superAdmin;
    }
}
