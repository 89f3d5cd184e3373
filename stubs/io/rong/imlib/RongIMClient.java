/*
 * Stand-in for RongCloud's IM client (io.rong.imlib), which no registry here serves: chat rooms
 * joined and left in process, and the listener incoming messages would go to.
 */
package io.rong.imlib;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import io.rong.imlib.model.Message;

public final class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static OnReceiveMessageListener receiveListener;
    private final Set<String> rooms = new CopyOnWriteArraySet<>();

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public enum ErrorCode {
        NOT_IN_CHATROOM
    }

    /**
     * Does nothing in this stub; RongCloud's init sets up the SDK with the app key.
     */
    public static void init(Context context, String appKey) {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /**
     * Succeeds at once, before returning; RongCloud asks its server first.
     */
    public void joinChatRoom(String roomId, int defMessageCount, OperationCallback callback) {
        rooms.add(roomId);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void quitChatRoom(String roomId, OperationCallback callback) {
        boolean wasIn = rooms.remove(roomId);
        if (callback != null) {
            if (wasIn) {
                callback.onSuccess();
            } else {
                callback.onError(ErrorCode.NOT_IN_CHATROOM);
            }
        }
    }
}
