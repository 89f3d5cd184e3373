/*
 * Stand-in for NetEase NIM's chat room message (not served): a text with its sender, time and
 * the app's extension fields.
 */
package com.netease.nimlib.sdk.chatroom.model;

import java.util.Map;
import java.util.UUID;

/**
 * A chat room message whose uuid and time are fixed when it is built; sender and extension stay
 * null until set.
 */
public class ChatRoomMessage {
    private final String uuid = UUID.randomUUID().toString();
    private final String sessionId;
    private final String content;
    private final long time = System.currentTimeMillis();
    private String fromAccount;
    private Map<String, Object> remoteExtension;

    public ChatRoomMessage(String sessionId, String content) {
        this.sessionId = sessionId;
        this.content = content;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }
}
