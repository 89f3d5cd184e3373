package unnamed;

import android.content.Context;

import com.galvarel.app.base.baselib.data.UserInfo;
import com.galvarel.app.base.baselib.data.live.ChatMsgBody;
import com.galvarel.app.base.baselib.entity.ChatBlackBeanDao;
import com.galvarel.app.base.baselib.entity.ChatMsgBodyDao;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * A live room's chat: the chat account from the server, messages sent and received through the
 * chat client, kept in the local database, and the user's blacklist there.
 */
public class ChatHelper extends BaseApi {

    /** The chat service's account for this user (or this device, for a guest). */
    public static class ChatAccount {
        private String accid;
        private String token;

        public String getAccid() {
            return accid;
        }

        public String getToken() {
            return token;
        }
    }

    private final Context context;

    public ChatHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The chat client, initialised on first use.
     */
    public static synchronized NimChatClient getClient(Context context) {
        NimChatClient client = NimChatClient.getInstance();
        if (client.delegate == null) {
            client.init(context.getApplicationContext());
        }
        return client;
    }

    public void getChatAccount(ActionTarget<ChatAccount> target) {
        getApi(HttpRequestBuilder.forUrl("/live/chat/account").addParam("userId", loadUserId()).addParam("deviceId", getDeviceId()))
                .getSerialBean(ChatAccount.class).observeOn(MainSchedulerProvider.mainThread())
                .subscribe(target::onSuccess, new CallbackErrorHandler(target));
    }

    /**
     * Sends a text to the chat room as the signed-in user (a guest without name); once the room
     * has it, it is stored and handed back.
     */
    public void sendMessage(String roomId, String text, ActionTarget<ChatMsgBody> target) {
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, text);
        UserInfo user = UserManager.getUserInfo();
        Map<String, Object> extension = new HashMap<>();
        if (user != null) {
            extension.put("userId", user.getUid());
            extension.put("nickName", user.getNickname());
            extension.put("avatar", user.getImg());
        }
        message.setRemoteExtension(extension);
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                target.onSuccess(save(toBody(message)));
            }

            @Override
            public void onFailed(int code) {
                target.onFailed(code, null);
            }

            @Override
            public void onException(Throwable exception) {
                target.onFailed(-1, String.valueOf(exception));
            }
        });
    }

    /**
     * Hands each message that arrives in the room, from senders not on the user's blacklist, to
     * the callback after storing it. The returned observer unregisters with observeMessages(it, false).
     */
    public Observer<List<ChatRoomMessage>> observeMessages(String roomId, ChatMsgCallback callback) {
        Observer<List<ChatRoomMessage>> observer = messages -> {
            for (ChatRoomMessage message : messages) {
                ChatMsgBody body = toBody(message);
                if (roomId.equals(message.getSessionId()) && !isBlocked(roomId, body.getUserId())) {
                    callback.onChatMsg(save(body));
                }
            }
        };
        observeMessages(observer, true);
        return observer;
    }

    public void observeMessages(Observer<List<ChatRoomMessage>> observer, boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(observer, register);
    }

    static ChatMsgBody toBody(ChatRoomMessage message) {
        Map<String, Object> extension = message.getRemoteExtension() == null ? Collections.emptyMap() : message.getRemoteExtension();
        ChatMsgBody body = new ChatMsgBody(null, message.getSessionId(), text(extension.get("userId")), text(extension.get("nickName")),
                text(extension.get("avatar")), 0, message.getContent(), null, text(extension.get("userLevel")), null, 0,
                message.getFromAccount(), null, message.getTime(), null, null);
        body.setMsgUid(message.getUuid());
        return body;
    }

    private static String text(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    private ChatMsgBodyDao messages() {
        return DatabaseSessionHolder.getInstance(context).getDaoSession().getChatMsgBodyDao();
    }

    private ChatBlackBeanDao blacklist() {
        return DatabaseSessionHolder.getInstance(context).getDaoSession().getChatBlackBeanDao();
    }

    private ChatMsgBody save(ChatMsgBody body) {
        messages().insert(body);
        return body;
    }

    /**
     * Takes deleted messages out of the stored ones, so that they don't come back with the room.
     */
    public void delete(List<ChatMsgBody> bodies) {
        messages().deleteInTx(bodies);
    }

    /**
     * The room's stored messages, oldest first, without those of blocked senders.
     */
    public void loadMessages(String roomId, ListCallback<ChatMsgBody> callback) {
        Observable<List<ChatMsgBody>> stored = Observable.fromCallable(() -> {
            List<ChatMsgBody> list = messages().queryBuilder().where(ChatMsgBodyDao.Properties.SessionId.eq(roomId))
                    .orderAsc(ChatMsgBodyDao.Properties.CreatTime).list();
            list.removeIf(body -> isBlocked(roomId, body.getUserId()));
            return list;
        }).subscribeOn(IoSchedulerProvider.io()).doOnSubscribe(new ChatListConsumer(callback));
        stored.observeOn(MainSchedulerProvider.mainThread()).subscribe(callback::onListLoaded);
    }

    /**
     * Puts the sender on the signed-in user's blacklist for this room.
     */
    public void block(String roomId, String otherId) {
        if (!isBlocked(roomId, otherId)) {
            blacklist().insert(new ChatBlackBean(null, String.valueOf(UserManager.getUserId()), otherId, roomId));
        }
    }

    public boolean isBlocked(String roomId, String otherId) {
        return otherId != null && blacklist().queryBuilder().where(ChatBlackBeanDao.Properties.UserId.eq(String.valueOf(UserManager.getUserId())),
                ChatBlackBeanDao.Properties.OtherId.eq(otherId), ChatBlackBeanDao.Properties.RoomId.eq(roomId)).count() > 0;
    }

    /*
     * Targets of the chat's request hooks: a subscription is tied to its caller, a failure goes to
     * the caller's onFailed.
     */

    public static void bindDisposable(BaseCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void onCommentSubscribe(ListCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void onChatListSubscribe(ListCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void onChatPageSubscribe(ListCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void handleRequestError(ActionTarget target, ResponseError error) {
        target.onFailed(error.getErrorCode(), error.getErrorMsg());
    }
}
