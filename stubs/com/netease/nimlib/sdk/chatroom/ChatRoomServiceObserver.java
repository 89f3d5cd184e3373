/*
 * Stand-in for NetEase NIM's chat room observers (not served): room status and incoming messages.
 */
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;

import java.util.List;

/**
 * Registers or unregisters each observer on the client's room-status or message observer list, as
 * the register flag says.
 */
public class ChatRoomServiceObserver {
    private final NimCloud.Client client;

    public ChatRoomServiceObserver(NimCloud.Client client) {
        this.client = client;
    }

    public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
        NimCloud.setObserved(client.roomObservers, observer, register);
    }

    public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        NimCloud.setObserved(client.messageObservers, observer, register);
    }
}
