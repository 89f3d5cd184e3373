/*
 * Base for a chat client whose subclasses supply the transport: createDelegate builds the
 * ChatClientFactory, and the abstract methods cover login, chat rooms, status observers and
 * requests. init must run before use, since it stores the Context and creates the delegate. The
 * credential helpers keep device and user values in CacheUtil under keys ending in
 * getEnvironmentId, so each environment reads and writes its own entries; they catch and print
 * exceptions instead of throwing.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.CallSuper;

import com.galvarel.app.base.baselib.data.UserInfo;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.HashMap;
import java.util.Map;

public abstract class ImClientBase {
    public static Map<String, Long> memoryCache = new HashMap<>();
    protected ChatClientFactory delegate = null;
    protected Context context;
    public static int typeNone;
    public static int typeFirst = 1;
    public static int typeSecond = 2;
    public static int typeThird = 3;

    public abstract ChatClientFactory createDelegate();

    protected void writeLog(String logContent) {
        Logan.w5("", logContent);
    }

    public abstract String getServerUrl();

    public abstract int getEnvironmentId();

    /**
     * Subclasses that override init must call this so context and delegate are set; createDelegate
     * runs after context is assigned, so it may use it.
     */
    @CallSuper
    public void init(Context context) {
        this.context = context;
        delegate = createDelegate();
    }

    public abstract boolean isAutoLoginEnabled();

    public abstract void joinChatRoom(String roomId, int lastCount, final JoinRoomCallback callback);

    public abstract void joinChatRoom(String roomId, final JoinRoomCallback callback);

    public abstract void leaveChatRoom(String roomId, final JoinRoomCallback callback);

    public abstract void login(String account, String token, LoginCallback callback);

    public abstract void logout();

    public abstract void observeChatRoomStatus(String roomId, ChatRoomCallback callback);

    public abstract void observeUserStatus(StatusCallback listener);

    public void onMessage(LoginCallback listener) {

    }

    /**
     * Picks keys by login state: with no user they match the device keys read by getDeviceId and
     * getDeviceToken; with a user, uid and environment id are joined directly, so uid 42 in
     * environment 3 gives u_id_423.
     */
    public void saveLoginInfo(String device, String token) {
        try {
            UserInfo userInfo = UserManager.getUserInfo();
            String idKey;
            String tokenKey;
            if (userInfo == null) {
                idKey = "device_id_" + getEnvironmentId();
                tokenKey = "device_token_" + getEnvironmentId();
            } else {
                idKey = "u_id_" + userInfo.getUid() + getEnvironmentId();
                tokenKey = "u_token_" + userInfo.getUid() + getEnvironmentId();
            }

            CacheUtil.putString(idKey, device);
            CacheUtil.putString(tokenKey, token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the user token only when logged in, and the device token in every case; stored ids
     * are left in place.
     */
    public void clearUserToken() {
        try {
            UserInfo userInfo = UserManager.getUserInfo();
            if (userInfo != null) {
                CacheUtil.remove("u_token_" + userInfo.getUid() + getEnvironmentId());
            }
            CacheUtil.remove("device_token_" + getEnvironmentId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveDeviceInfo(String device, String token) {
        try {
            CacheUtil.putString("device_id_" + getEnvironmentId(), device);
            CacheUtil.putString("device_token_" + getEnvironmentId(), token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty string only if the lookup throws; otherwise whatever CacheUtil returns for
     * the key.
     */
    public String getDeviceId() {
        String result = "";
        try {
            result = CacheUtil.getString("device_id_" + getEnvironmentId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getDeviceToken() {
        String result = "";
        try {
            result = CacheUtil.getString("device_token_" + getEnvironmentId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public abstract void sendRequest(String url, String body, StatusListener callback);
}
