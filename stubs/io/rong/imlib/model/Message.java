/*
 * Stand-in for RongCloud's message (not served).
 */
package io.rong.imlib.model;

/**
 * Lacks RongCloud's setters; every field stays null or zero.
 */
public class Message {
    private String uId;
    private String targetId;
    private String senderUserId;
    private long sentTime;
    private MessageContent content;

    public String getUId() {
        return uId;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public MessageContent getContent() {
        return content;
    }
}
