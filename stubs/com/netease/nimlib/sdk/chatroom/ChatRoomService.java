/*
 * Stand-in for NetEase NIM's chat room service (not served): enters and leaves rooms of the
 * in-process NimCloud and sends messages to their other members.
 */
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import java.util.Collections;
import java.util.List;

public class ChatRoomService {
    private final NimCloud.Client client;

    public ChatRoomService(NimCloud.Client client) {
        this.client = client;
    }

    public InvocationFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        String roomId = data.getRoomId();
        int code = client.status != StatusCode.LOGINED ? NimCloud.CODE_NOT_LOGGED_IN
                : NimCloud.isBlacklisted(roomId, client.account) ? NimCloud.CODE_IN_BLACKLIST : 0;
        if (code != 0) {
            client.enterErrors.put(roomId, code);
            return NimCloud.answer(null, code);
        }
        client.enterErrors.remove(roomId);
        NimCloud.join(roomId, client);
        return NimCloud.answer(new EnterChatRoomResultData(roomId), 0);
    }

    public void exitChatRoom(String roomId) {
        NimCloud.leave(roomId, client);
    }

    /**
     * Why the client is out of the room: the code of its last refused enter or of its kick, 0
     * when nothing refused it.
     */
    public int getEnterErrorCode(String roomId) {
        Integer code = client.enterErrors.get(roomId);
        return code == null ? 0 : code;
    }

    /**
     * Delivers the message to the room's other members; the sender gets it back only as the
     * request's success.
     */
    public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        String roomId = message.getSessionId();
        if (!client.isInRoom(roomId)) {
            return NimCloud.answer(null, NimCloud.CODE_NOT_LOGGED_IN);
        }
        if (NimCloud.isMuted(roomId, client.account)) {
            return NimCloud.answer(null, NimCloud.CODE_MUTED);
        }
        message.setFromAccount(client.account);
        List<ChatRoomMessage> delivered = Collections.singletonList(message);
        for (NimCloud.Client member : NimCloud.membersOf(roomId)) {
            if (member != client) {
                for (Observer<List<ChatRoomMessage>> observer : member.messageObservers) {
                    NimCloud.post(() -> observer.onEvent(delivered));
                }
            }
        }
        return NimCloud.answer(null, 0);
    }
}
