/*
 * Read-only holder: each flag defaults to false when absent, and nothing here makes the flags
 * consistent with one another.
 */
package com.galvarel.app.base.baselib.data.live;

/**
 * A chat user as a room's moderation sees them: who they are, their role and what is held
 * against them.
 */
public class ChatUserInfo {

    private String userId;
    private String nickname;
    private String headImgUrl;
    private boolean superAdmin;
    private boolean roomAdmin;
    /**
     * mute, muteForever and muteGlobal are separate flags. A user can carry any mix of them, so a
     * check must read each flag it cares about.
     */
    private boolean mute;
    private boolean muteForever;
    private boolean muteGlobal;
    /**
     * Kick-out and the IP and device bans are also independent of the mute flags.
     */
    private boolean kickOut;
    private boolean banIP;
    private boolean banDevice;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public boolean isSuperAdmin() {
        return superAdmin;
    }

    public boolean isRoomAdmin() {
        return roomAdmin;
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isMuteForever() {
        return muteForever;
    }

    public boolean isMuteGlobal() {
        return muteGlobal;
    }

    public boolean isKickOut() {
        return kickOut;
    }

    public boolean isBanIP() {
        return banIP;
    }

    public boolean isBanDevice() {
        return banDevice;
    }
}
