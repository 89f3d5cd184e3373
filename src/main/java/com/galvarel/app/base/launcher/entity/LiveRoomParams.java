package com.galvarel.app.base.launcher.entity;

import java.io.Serializable;

/**
 * What a live room's parts are opened with: the room, its chat room and its anchor.
 */
public class LiveRoomParams implements Serializable {

    private String roomId;
    private String chatId;
    private String anchorUserId;

    public LiveRoomParams() {
    }

    public LiveRoomParams(String roomId, String chatId, String anchorUserId) {
        this.roomId = roomId;
        this.chatId = chatId;
        this.anchorUserId = anchorUserId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getChatId() {
        return chatId;
    }

    public String getAnchorUserId() {
        return anchorUserId;
    }
}
