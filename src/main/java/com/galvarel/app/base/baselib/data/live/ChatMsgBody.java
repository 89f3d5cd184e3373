/*
 * One chat message with two groups of fields. The sixteen stored fields are taken by the
 * constructor in their declaration order and each has a getter and setter. Three extra fields are
 * not among the constructor's arguments. Of these, only msgUid has a setter; nobleLevel and
 * wealthImgUrl have getters only, so nothing in this class writes them.
 */
package com.galvarel.app.base.baselib.data.live;

/**
 * One chat message of a live room, kept locally by ChatMsgBodyDao. msgType, status and creatTime
 * are primitives (their columns are NOT NULL).
 */
public class ChatMsgBody {

    /**
     * A Long rather than a long, so it can be null.
     */
    private Long id;
    private String sessionId;
    private String userId;
    private String nickName;
    private String avatar;
    private int msgType;
    private String content;
    private String userType;
    private String userLevel;
    private String fontColor;
    private int status;
    private String fromAccount;
    /**
     * A String, not a number; nothing here parses it.
     */
    private String count;
    /**
     * Spelled creatTime; its getter and setter follow that spelling. The unit is not fixed in this
     * class.
     */
    private long creatTime;
    private String linkUserId;
    private String linkNickName;
    /** Not stored: the message's id in the chat service, and its sender's noble level and wealth badge. */
    private String msgUid;
    /**
     * Stays 0 and null unless written from outside; this class has no setter for nobleLevel or
     * wealthImgUrl.
     */
    private int nobleLevel;
    private String wealthImgUrl;

    /**
     * The arguments follow the stored fields' declaration order. Swapping two arguments of the
     * same type, such as userId and nickName, still compiles but fills the wrong fields.
     */
    public ChatMsgBody(Long id, String sessionId, String userId, String nickName, String avatar, int msgType,
            String content, String userType, String userLevel, String fontColor, int status, String fromAccount,
            String count, long creatTime, String linkUserId, String linkNickName) {
        this.id = id;
        this.sessionId = sessionId;
        this.userId = userId;
        this.nickName = nickName;
        this.avatar = avatar;
        this.msgType = msgType;
        this.content = content;
        this.userType = userType;
        this.userLevel = userLevel;
        this.fontColor = fontColor;
        this.status = status;
        this.fromAccount = fromAccount;
        this.count = count;
        this.creatTime = creatTime;
        this.linkUserId = linkUserId;
        this.linkNickName = linkNickName;
    }

    public Long getId() { return id; }

    public void setId(Long id) { this.id = id; }

    public String getSessionId() { return sessionId; }

    public void setSessionId(String sessionId) { this.sessionId = sessionId; }

    public String getUserId() { return userId; }

    public void setUserId(String userId) { this.userId = userId; }

    public String getNickName() { return nickName; }

    public void setNickName(String nickName) { this.nickName = nickName; }

    public String getAvatar() { return avatar; }

    public void setAvatar(String avatar) { this.avatar = avatar; }

    public int getMsgType() { return msgType; }

    public void setMsgType(int msgType) { this.msgType = msgType; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }

    public String getUserType() { return userType; }

    public void setUserType(String userType) { this.userType = userType; }

    public String getUserLevel() { return userLevel; }

    public void setUserLevel(String userLevel) { this.userLevel = userLevel; }

    public String getFontColor() { return fontColor; }

    public void setFontColor(String fontColor) { this.fontColor = fontColor; }

    public int getStatus() { return status; }

    public void setStatus(int status) { this.status = status; }

    public String getFromAccount() { return fromAccount; }

    public void setFromAccount(String fromAccount) { this.fromAccount = fromAccount; }

    public String getCount() { return count; }

    public void setCount(String count) { this.count = count; }

    public long getCreatTime() { return creatTime; }

    public void setCreatTime(long creatTime) { this.creatTime = creatTime; }

    public String getLinkUserId() { return linkUserId; }

    public void setLinkUserId(String linkUserId) { this.linkUserId = linkUserId; }

    public String getLinkNickName() { return linkNickName; }

    public void setLinkNickName(String linkNickName) { this.linkNickName = linkNickName; }

    /**
     * The only non-stored field with a setter.
     */
    public String getMsgUid() { return msgUid; }

    public void setMsgUid(String msgUid) { this.msgUid = msgUid; }

    public int getNobleLevel() { return nobleLevel; }

    public String getWealthImgUrl() { return wealthImgUrl; }
}
