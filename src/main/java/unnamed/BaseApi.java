package unnamed;

import com.galvarel.app.base.baselib.data.UserInfo;

import io.reactivex.disposables.Disposable;

/**
 * Base of the app's request classes: the API server's URL, and the headers every request carries.
 */
public class BaseApi {

    /**
     * The API server's URL, from the domain setting (DomainManager).
     */
    public static String getBaseUrl() {
        return DomainManager.getInstance().getApiUrl();
    }

    public static String getAppChannelValue() {
        String channel = AppUtils.getChannelCode();
        return channel == null ? "" : channel;
    }

    public static String getDeviceId() {
        return AppUtils.getDeviceId32();
    }

    /**
     * The signed-in user's id, null when no one is signed in.
     */
    public static String loadUserId() {
        return UserManager.getUserId();
    }

    public static void forwardSubscribe(ActionTarget target, Disposable disposable) {
        RxUtils.addDisposable(target, disposable);
    }

    public static void addDisposable(ApiRequestCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    /**
     * The request with the app's headers: device, channel and version, and the signed-in user's
     * token.
     */
    public HttpRequestBuilder getApi(HttpRequestBuilder builder) {
        UserInfo user = UserManager.getUserInfo();
        if (user != null && user.getToken() != null) {
            builder.addHeader("token", user.getToken());
        }
        return builder.addHeader("deviceId", getDeviceId())
                .addHeader("channel", getAppChannelValue())
                .addHeader("version", AppUtils.getVersionName());
    }

    public HttpRequestBuilder getUploadApi(HttpRequestBuilder builder) {
        return getApi(builder);
    }
}
