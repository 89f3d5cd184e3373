/*
 * Share-related requests built on BaseApi. Each method builds a request from a path, parses the
 * response into a type, and subscribes: success goes to the callback, and failure goes through an
 * ErrorInfoConsumer lambda that forwards the error code and message to onFailed.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 分享相关接口
 */

public class ShareApi extends BaseApi {

    /**
     * Throws the given Throwable unchanged. The unchecked generic cast lets checked exceptions
     * from onFailed escape methods that declare none, and the return type lets callers write
     * "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }

    /**
     * Maps the short-url path prefix to a descriptive label.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("/qiutx-news/shorturl/", "分享链接获取");
        return map;
    }

    /**
     * 获取分享链接
     *
     * @param callback 接口回调
     */
    public Disposable fetchShortUrl(String type, String url,
                                           final FailureCallback<ShortUrlData> callback) {

        // String.format inserts type and url as path segments unchanged; for example, "a" and "b"
        // give /qiutx-news/shorturl/a/b.
        return getApi(HttpRequestBuilder.forUrl(String.format("/qiutx-news/shorturl/%s/%s", type, url)))
                .getSerialBean(ShortUrlData.class)
                .subscribe(callback::onSuccess, (ErrorInfoConsumer) e -> reportFailureFromHandler(callback, e));
    }

    /**
     * 获取分享信息
     *
     * @param callback 接口回调
     */
    public Disposable fetchShareConfig(final ActionTarget<String> callback) {

        return getApi(HttpRequestBuilder.forUrl("/qiutx-support/cms/config/find/share/system"))
                .getSerialBean(String.class)
                .subscribe(callback::onSuccess, (ErrorInfoConsumer) e -> reportFailure(callback, e));
    }

    /**
     * Rethrows anything onFailed throws, so a failing callback surfaces in the subscriber's error
     * path instead of being swallowed here.
     */
    public static void reportFailure(ActionTarget callback, ResponseError error) {
        try {
            notifyFailedCallback(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void reportFailureFromHandler(FailureCallback callback, ResponseError error) {
        try {
            notifyFailed(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void notifyFailed(FailureCallback callback, ResponseError error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void notifyFailedCallback(ActionTarget callback, ResponseError error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }
}
