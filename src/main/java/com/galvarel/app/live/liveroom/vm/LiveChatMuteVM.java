/*
 * Tracks the signed-in user's place in one live room's chat and sends moderation requests for it.
 * getCurrentChatUserInfo fetches that user's card into currentUser, which the role checks read,
 * and setAnchorUserId supplies the id that isAnchor compares against, so both must run before role
 * answers mean anything. Every moderation action goes through manage, which turns key/value pairs
 * into request parameters and posts the outcome to actionData. Message deletes post to deleteData
 * and tapped users' cards to targetUserData, both through the shared ResultCallback.
 */
package com.galvarel.app.live.liveroom.vm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvarel.app.base.baselib.data.live.ChatMsgBody;
import com.galvarel.app.base.baselib.data.live.ChatUserInfo;
import com.galvarel.app.base.common.callback.DataCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import unnamed.ChatMuteController;
import unnamed.LiveApi;
import unnamed.LiveDataResult;
import unnamed.UserManager;
import unnamed.WheelItem;

/**
 * A live room chat's moderation: the signed-in user's role and mute state in the room, other
 * users' cards, and the moderation requests with their results.
 */
public class LiveChatMuteVM extends ViewModel {

    /** The signed-in user's card in the room, each time it is fetched. */
    public final MutableLiveData<ChatUserInfo> muteUserData = new MutableLiveData<>();
    /** Each moderation request's result: the server's message or the error. */
    public final MutableLiveData<LiveDataResult<String>> actionData = new MutableLiveData<>();
    /** The ids of messages deleted. */
    public final MutableLiveData<LiveDataResult<List<String>>> deleteData = new MutableLiveData<>();
    /** Another user's card, asked for by tapping their message. */
    public final MutableLiveData<LiveDataResult<ChatUserInfo>> targetUserData = new MutableLiveData<>();

    private final LiveApi liveApi = new LiveApi();
    /**
     * Null until setAnchorUserId runs, so isAnchor answers false for every id until then.
     */
    private String anchorUserId;
    /**
     * Replaced on each successful fetch; stays null until the first one, so the role checks below
     * answer false until then.
     */
    private ChatUserInfo currentUser;

    public void setAnchorUserId(String anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public boolean isLogin() {
        return UserManager.isLogin();
    }

    public String getUserId() {
        return UserManager.getUserId();
    }

    /** Whether the signed-in user's role in the room is known. */
    public boolean hasRole() {
        return currentUser != null;
    }

    public boolean isSuperAdmin() {
        return currentUser != null && currentUser.isSuperAdmin();
    }

    public boolean isRoomAdmin() {
        return currentUser != null && currentUser.isRoomAdmin();
    }

    public boolean isAnchor() {
        return isAnchor(getUserId());
    }

    public boolean isAnchor(String userId) {
        // A null userId gives false rather than matching an unset anchor id.
        return userId != null && userId.equals(anchorUserId);
    }

    /** The mute durations to pick from, in minutes; Integer.MAX_VALUE mutes for good. */
    public List<WheelItem> getWheelItems() {
        return Arrays.asList(new WheelItem("10分钟", 10), new WheelItem("30分钟", 30), new WheelItem("1小时", 60),
                new WheelItem("1天", 1440), new WheelItem("永久", Integer.MAX_VALUE));
    }

    public void getCurrentChatUserInfo(String roomId) {
        // Without a login no request is made, so muteUserData stays unchanged and hasRole stays
        // false.
        if (!isLogin()) {
            return;
        }
        // Only onSuccess is overridden here, so a failed fetch leaves currentUser as it was.
        liveApi.getChatUserInfo(roomId, getUserId(), new DataCallback<ChatUserInfo>(null) {
            @Override
            public void onSuccess(ChatUserInfo data) {
                // currentUser is set before the LiveData is posted, so observers that call the
                // role checks already see the new role.
                currentUser = data;
                muteUserData.setValue(data);
            }
        });
    }

    /**
     * The tapped user's card; the sender's noble level and wealth badge of the message are not
     * part of it.
     */
    public void getTargetUserInfo(String userId, String roomId, int nobleLevel, String wealthImgUrl) {
        // No caller callback is attached; each result replaces the previous one in targetUserData,
        // so an observer sees the latest tapped user.
        liveApi.getChatUserInfo(roomId, userId, new ResultCallback<>(targetUserData, null));
    }

    public void sendMuteUser(String chatId, String roomId, String userId, String time) {
        manage("mute", null, "chatId", chatId, "roomId", roomId, "userId", userId, "time", time);
    }

    public void sendUnmuteUser(String chatId, String roomId, String userId) {
        manage("unmute", null, "chatId", chatId, "roomId", roomId, "userId", userId);
    }

    public void sendBlockUser(String userId) {
        manage("block", null, "userId", userId);
    }

    public void sendKickOutRoom(String chatId, String roomId, String nickname, String userId) {
        manage("kick", null, "chatId", chatId, "roomId", roomId, "nickname", nickname, "userId", userId);
    }

    public void sendBanDevice(String chatId, String roomId, String userId, ChatMuteController.ResultCallback callback) {
        // Every manage result lands in actionData, so this callback is the only way a caller can
        // tell this particular ban's outcome apart.
        manage("banDevice", callback, "chatId", chatId, "roomId", roomId, "userId", userId);
    }

    public void sendUnBanDevice(String chatId, String roomId, String userId, ChatMuteController.ResultCallback callback) {
        manage("unbanDevice", callback, "chatId", chatId, "roomId", roomId, "userId", userId);
    }

    public void sendBanIP(String chatId, String roomId, String userId, ChatMuteController.ResultCallback callback) {
        manage("banIP", callback, "chatId", chatId, "roomId", roomId, "userId", userId);
    }

    public void sendUnBanIP(String chatId, String roomId, String userId, ChatMuteController.ResultCallback callback) {
        manage("unbanIP", callback, "chatId", chatId, "roomId", roomId, "userId", userId);
    }

    public void setRoomAdmin(String chatId, String roomId, String userId) {
        manage("setRoomAdmin", null, "chatId", chatId, "roomId", roomId, "userId", userId);
    }

    public void unSetRoomAdmin(String chatId, String roomId, String userId) {
        manage("unsetRoomAdmin", null, "chatId", chatId, "roomId", roomId, "userId", userId);
    }

    /** Deletes one message of the user. */
    public void deleteItem(String userId, String chatId, String msgUid, String sendTime) {
        // The single id is sent in the same msgUids field that deleteBatch fills with a comma
        // list.
        delete(userId, chatId, msgUid, sendTime);
    }

    /** Deletes all the user's messages among msgs. */
    public void deleteBatch(String userId, String chatId, List<ChatMsgBody> msgs, String sendTime) {
        List<String> msgUids = new ArrayList<>();
        for (ChatMsgBody msg : msgs) {
            // userId must not be null, or equals throws; messages without a uid are skipped.
            if (userId.equals(msg.getUserId()) && msg.getMsgUid() != null) {
                msgUids.add(msg.getMsgUid());
            }
        }
        // Ids are joined with commas, so ["a","b"] is sent as "a,b"; the request is still sent
        // when no message matches.
        delete(userId, chatId, TextUtils.join(",", msgUids), sendTime);
    }

    private void delete(String userId, String chatId, String msgUids, String sendTime) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("chatId", chatId);
        params.put("msgUids", msgUids);
        params.put("sendTime", sendTime);
        liveApi.deleteChatMessages(params, new ResultCallback<>(deleteData, null));
    }

    private void manage(String action, ChatMuteController.ResultCallback callback, String... keyValues) {
        HashMap<String, Object> params = new HashMap<>();
        // keyValues must alternate key and value: ("userId","7","time","10") gives {userId=7,
        // time=10}. An odd count would throw on keyValues[i + 1], and a repeated key keeps its
        // last value.
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        // callback is null for mute, unmute, block, kick and the room admin actions, so those
        // report only through actionData.
        liveApi.manageChatUser(action, params, new ResultCallback<>(actionData, callback));
    }

    /**
     * Puts a request's result in its LiveData, and tells the caller's callback whether it succeeded.
     */
    private static class ResultCallback<T> extends DataCallback<T> {
        private final MutableLiveData<LiveDataResult<T>> data;
        private final ChatMuteController.ResultCallback callback;

        ResultCallback(MutableLiveData<LiveDataResult<T>> data, ChatMuteController.ResultCallback callback) {
            super(null);
            this.data = data;
            this.callback = callback;
        }

        @Override
        public void onSuccess(T value) {
            LiveDataResult<T> result = new LiveDataResult<>();
            result.setData(value);
            // setValue must be called on the main thread, so this callback has to be delivered
            // there.
            data.setValue(result);
            // The LiveData is updated first, so the caller's callback runs after observers can
            // already read the result.
            if (callback != null) {
                callback.onResult(true);
            }
        }

        @Override
        public void onFailed(int code, String msg) {
            LiveDataResult<T> result = new LiveDataResult<>();
            // The failure's code and message are carried in the result, so observers can show the
            // server's reason.
            result.setError(code, msg);
            data.setValue(result);
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }
}
