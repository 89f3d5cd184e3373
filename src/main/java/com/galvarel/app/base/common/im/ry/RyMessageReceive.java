/*
 * Singleton that passes a RongCloud chat room's messages to one ChatMsgCallback. enterRoom
 * initializes the client with the app key and joins the room, and registerListener installs the
 * client's receive listener, which turns each text message into a ChatMsgBody. release drops the
 * callback and quits the room. The callback and room id are state of the single instance, and only
 * TextMessage content is passed on.
 */
package com.galvarel.app.base.common.im.ry;

import android.content.Context;

import com.galvarel.app.base.baselib.data.live.ChatMsgBody;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import unnamed.AppUtils;
import unnamed.ChatMsgCallback;

/**
 * A RongCloud chat room's text messages, handed to the registered listener as chat messages.
 */
public class RyMessageReceive {

    private static final RyMessageReceive INSTANCE = new RyMessageReceive();
    private ChatMsgCallback listener;
    private String roomId;

    public static RyMessageReceive getInstance() {
        return INSTANCE;
    }

    public void enterRoom(String roomId, Context context) {
        RongIMClient.init(context, AppUtils.getRongCloudAppKey());
        this.roomId = roomId;
        // No callback is given, so the outcome of the join is not reported here.
        RongIMClient.getInstance().joinChatRoom(roomId, 50, null);
    }

    public void registerListener(ChatMsgCallback listener) {
        this.listener = listener;
        RongIMClient.setOnReceiveMessageListener((message, left) -> {
            // The field is read at delivery time, so once release has nulled it messages are
            // dropped, although the client listener stays installed. Any text message the client
            // receives is passed on, not only those of roomId.
            if (this.listener != null && message.getContent() instanceof TextMessage) {
                this.listener.onChatMsg(toBody(message));
            }
            return true;
        });
    }

    public void release() {
        listener = null;
        // A second release, or one before enterRoom, skips the quit.
        if (roomId != null) {
            RongIMClient.getInstance().quitChatRoom(roomId, null);
            roomId = null;
        }
    }

    private static ChatMsgBody toBody(Message message) {
        // Only the target id, the sender id (given twice), the text and the sent time are filled;
        // every other argument is null or 0.
        ChatMsgBody body = new ChatMsgBody(null, message.getTargetId(), message.getSenderUserId(), null, null, 0,
                ((TextMessage) message.getContent()).getContent(), null, null, null, 0, message.getSenderUserId(), null,
                message.getSentTime(), null, null);
        // The message uid is set after construction, since the constructor takes no such argument.
        body.setMsgUid(message.getUId());
        return body;
    }
}
