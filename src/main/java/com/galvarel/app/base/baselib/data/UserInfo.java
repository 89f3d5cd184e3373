package com.galvarel.app.base.baselib.data;

/**
 * The signed-in user, as the server describes them.
 */
public class UserInfo {

    private String uid;
    private String nickname;
    private String img;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImg() {
        return img;
    }
}
