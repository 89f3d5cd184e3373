package unnamed;

import android.text.TextUtils;

import com.galvarel.app.base.baselib.data.UserInfo;

/**
 * Keeps the signed-in user, in memory and in the store so a restart keeps them signed in.
 */
public final class UserManager {

    private static final String KEY = "USER_INFO";
    private static UserInfo userInfo;

    private UserManager() {
    }

    /**
     * The signed-in user, or null when no one is signed in.
     */
    public static synchronized UserInfo getUserInfo() {
        if (userInfo == null) {
            String json = CacheUtil.getString(KEY, "");
            userInfo = TextUtils.isEmpty(json) ? null : GsonUtils.fromJson(json, UserInfo.class);
        }
        return userInfo;
    }

    /**
     * Signs the user in; null signs out.
     */
    public static synchronized void setUserInfo(UserInfo info) {
        userInfo = info;
        CacheUtil.putString(KEY, info == null ? "" : GsonUtils.toJson(info));
    }

    public static boolean isLogin() {
        return getUserInfo() != null;
    }

    public static String getUserId() {
        UserInfo info = getUserInfo();
        return info == null ? null : info.getUid();
    }
}
