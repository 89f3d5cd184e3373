/*
 * Adapts the NetEase NIM SDK to the ImClientBase contract through one lazily created shared
 * instance that configures and initializes the SDK, logs in, enters and exits chat rooms, and
 * relays SDK status events to app callbacks. Besides the instance, the only mutable state is
 * loginInfo: login sets it and init passes it to NIMClient.init, so init sees credentials only if
 * login ran first. Every SDK result is logged through Logan and writeLog before it reaches the
 * caller. Success passes through, failure codes are forwarded unchanged, and thrown exceptions are
 * reported as code -1.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.scorenet.sncomponent.loglib.Logan;

public class NimChatClient extends ImClientBase {
    /**
     * Volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
     * constructed object.
     */
    private static volatile NimChatClient instance;
    protected LoginInfo loginInfo = null;

    private NimChatClient() {
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from creating two instances.
     */
    public static NimChatClient getInstance() {
        if (instance == null) {
            synchronized (NimChatClient.class) {
                if (instance == null) {
                    instance = new NimChatClient();
                }
            }
        }
        return instance;
    }

    /**
     * The app key is read through AppUtils.getMetaData under the key com.netease.nim.appKey, and
     * SDK files go under a directory named after the package on external storage.
     */
    private SDKOptions buildOptions() {
        Logan.d("NimClient", "options");
        writeLog("NIMUtils-->options");
        SDKOptions options = new SDKOptions();
        options.appKey = AppUtils.getMetaData("com.netease.nim.appKey");
        options.sdkStorageRootPath = Environment.getExternalStorageDirectory() + "/" + AppUtils.getPackageName() + "";
        options.useXLog = false;
        return options;
    }

    /**
     * The value handed to the listener is the room's enter error code queried from the service,
     * not anything taken from statusChangeData.
     */
    private void onChatRoomStatusChanged(String roomId, ChatRoomCallback listener, ChatRoomStatusChangeData statusChangeData) {
        ChatRoomService service = NIMClient.getService(ChatRoomService.class);
        int onlineStatus = service.getEnterErrorCode(roomId);
        Logan.d("NimClient", "onEvent chatroom Online Statuse code:" + onlineStatus);
        writeLog("NimClient-->onEvent chatroom Online Statuse code:" + onlineStatus);
        if (listener != null) {
            listener.onStatusChanged(onlineStatus);
        }
    }

    /**
     * Only statuses after which the SDK will not log in again by itself reach the listener, as
     * onOffline with the status value; all others are ignored.
     */
    private void onUserStatusChanged(StatusCallback listener, StatusCode statusCode) {
        if (statusCode.wontAutoLogin()) {
            if (listener != null) {
                listener.onOffline(statusCode.getValue());
            }
            Logan.d("NimClient", "observeUserOnlineStatus" + statusCode.getValue());
            writeLog("NimClient-->observeUserOnlineStatus" + statusCode.getValue());
        }
    }


    @Override
    public ChatClientFactory createDelegate() {
        return new ImClientImpl();
    }

    @Override
    public String getServerUrl() {
        return "";
    }

    @Override
    public int getEnvironmentId() {
        return typeFirst;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        Logan.d("NimClient", "init");
        writeLog("NimClient-->init");

        // A failing SDK init is logged and swallowed, so init returns normally and the caller is
        // not told.
        try {
            NIMClient.init(context, loginInfo, buildOptions());
        } catch (Exception e) {
            Logan.e("NimClient", "NIM Client init Failed");
            writeLog("NimClient-->NIM Client init Failed");
        }
        Logan.d("NimClient", "NIM Client init");
        writeLog("NimClient-->NIM Client init");
    }

    @Override
    public boolean isAutoLoginEnabled() {
        return false;
    }

    @Override
    public void joinChatRoom(String roomId, int lastCount, final JoinRoomCallback callback) {
        Logan.d("NimClient", "joinChatRoom chatRoomId:" + roomId);
        writeLog("NimClient-->joinChatRoom chatRoomId:" + roomId);
        Logan.w5("", "开始进入房间RoomId=" + LogSanitizer.sanitize(roomId));
        EnterChatRoomData enterData = new EnterChatRoomData(roomId);
        // Results arrive through the RequestCallback: onSuccess calls callback.onSuccess, onFailed
        // forwards the SDK code, and onException reports -1. A null callback is tolerated in all
        // three.
        NIMClient.getService(ChatRoomService.class)
                .enterChatRoomEx(enterData, 2)
                .setCallback(new RequestCallback<EnterChatRoomResultData>() {
                    @Override
                    public void onSuccess(EnterChatRoomResultData enterChatRoomResultData) {
                        Logan.w5("", "进入房间成功");

                        Logan.d("NimClient", "joinChatRoom onSuccess");
                        writeLog("NimClient-->joinChatRoom onSuccess");
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        Logan.w5("", "" + (throwable == null ? "null" : LogSanitizer.sanitize(throwable.getMessage())));
                        Logan.d("NimClient", "joinChatRoom onException");
                        writeLog("NimClient-->joinChatRoom onException" + throwable);
                        if (callback != null) {
                            callback.onFailed(-1);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        Logan.w5("", "" + code);
                        Logan.d("NimClient", "joinChatRoom onFailed code：" + code);
                        writeLog("NimClient-->joinChatRoom onFailed code：" + code);
                        if (callback != null) {
                            callback.onFailed(code);
                        }
                    }

                });
    }

    @Override
    public void joinChatRoom(String roomId, JoinRoomCallback callback) {
        joinChatRoom(roomId, 0, callback);
    }

    @Override
    public void leaveChatRoom(String chatRoomId, JoinRoomCallback callback) {
        Logan.d("NimClient", "leaveChatRoom chatRoomId:" + chatRoomId);
        writeLog("NimClient-->leaveChatRoom chatRoomId:" + chatRoomId);
        NIMClient.getService(ChatRoomService.class).exitChatRoom(chatRoomId);
    }

    @Override
    public void login(final String account, final String token, final LoginCallback callback) {
        Logan.w5("", "" + LogSanitizer.sanitize(account) + "/token=" + LogSanitizer.sanitize(token));

        Logan.d("NimClient", "login account:" + account);
        writeLog("NimClient-->login account:" + account);
        // Stored before the request so that a later init call passes these credentials to
        // NIMClient.init.
        loginInfo = new LoginInfo(account, token);
        RequestCallback<LoginInfo> requestCallback = new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                Logan.w5("", "");
                Logan.d("NimClient", "login onSuccess loginInfo account:" + param.getAccount() + " appkey:" + param.getAppKey());
                writeLog("NimClient-->login onSuccess loginInfo account:" + param.getAccount() + " appkey:" + param.getAppKey());

                if (callback != null) {
                    callback.onSuccess(account, token);
                }
            }

            @Override
            public void onFailed(int code) {
                Logan.w5("", "" + code);
                Logan.d("NimClient", "login onFailed code:" + code);
                writeLog("NimClient-->login onFailed code:" + code);
                // Code 302 clears the stored user token before the failure is forwarded to the
                // callback.
                if (code == 302) {
                    clearUserToken();
                }

                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                Logan.w5("", "" + (exception == null ? "null" : LogSanitizer.sanitize(exception.getMessage())));
                Logan.d("NimClient", "login exception");
                writeLog("NimClient-->login exception");
                // Exceptions reach the callback as failure code -1, the same value joinChatRoom
                // uses.
                if (callback != null) {
                    callback.onFailed(-1);
                }
            }
        };
        NIMClient.getService(AuthService.class)
                .login(loginInfo).
                setCallback(requestCallback);
    }

    @Override
    public void logout() {
        Logan.d("NimClient", "logout");
        writeLog("NimClient-->logout");

        // Only the SDK session is ended; loginInfo is kept, so a later init still receives the
        // last credentials.
        NIMClient.getService(AuthService.class).logout();
    }

    @Override
    public void observeChatRoomStatus(final String roomId, final ChatRoomCallback callback) {
        // Passing true registers the observer. The lambda captures roomId and callback, so every
        // status event re-reads that room's enter error code.
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(
                statusChangeData -> onChatRoomStatusChanged(roomId, callback, statusChangeData), true);
    }

    @Override
    public void observeUserStatus(StatusCallback callback) {

        // Registered with true, so each status change runs onUserStatusChanged, which drops
        // statuses the SDK recovers from by auto-login.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(status -> onUserStatusChanged(callback, status), true);
    }

    @Override
    public void sendRequest(String url, String body, StatusListener callback) {

    }
}
