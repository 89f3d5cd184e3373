/*
 * Issues the news and micro-video HTTP requests and routes each response to a caller's callback.
 * Most methods build a request with HttpRequestBuilder, wrap it with getApi, parse the body into a
 * bean and bind the subscription to the callback owner through RxLife.asOnMain, with errors going
 * to a DataCallbackConsumer. The three ActionTarget methods instead subscribe on the io scheduler,
 * observe on the main thread and send errors through the static target-failure helpers, which call
 * onFailed with the error's code and message. getApiMap supplies a fresh table mapping paths to
 * labels.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

import com.galvarel.app.base.common.callback.DataCallback;
import com.rxjava.rxlife.RxLife;

/**
 * 微视频api
 */
public class VideoNewsApi extends BaseApi{

    /**
     * 微视频浏览量
     */
    public Disposable getMicroViewDetail(String newsId, final DataCallback<NewsActionResult> callback) {
        // Only a relative path is formatted here, without getBaseUrl; a null newsId becomes the
        // text null in the path.
        String url = String.format("/qiutx-news/app/micro/views/%s", newsId);
        // RxLife.asOnMain ties the request to callback.getOwner(), so results are delivered on the
        // main thread and stop once that owner's lifecycle ends.
        return getApi(HttpRequestBuilder.forUrl(url)).getBean(NewsActionResult.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(bean -> {
                    callback.onSuccess(bean);
                }, new DataCallbackConsumer(callback));
    }

    //下载指定文件
    public void downloadFile(String url, String filePath, DownloadCallback<String> callback) {
        // Results are observed on the main thread. Request errors reach callback.onRequestError
        // first.
        HttpRequestBuilder.forUrl(url).downloadFile(filePath).observeOn(MainSchedulerProvider.mainThread())
                .doOnError(throwable -> callback.onRequestError(new ResponseError(throwable)))
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(string -> callback.onSuccess(string), throwable -> {
                    // A failed download reaches the callback twice: first onRequestError from
                    // doOnError, then onFailed with code -1 and the fixed message 下载失败. No
                    // Disposable is returned, so cancellation rests on the owner's lifecycle
                    // binding.
                    callback.onFailed(-1, "下载失败");
                });
    }

    //微视频首页接口
    public Disposable getVideoPage(Map<String, String> params, JSONArray notIds, final DataCallback<VideoPageResult> callback) {
        // A null map is replaced with an empty one, so the request then carries only notIds.
        if (params == null) {
            params = new HashMap<>();
        }
        //拼http服务的域名+路径  例getBaseUrl()+"/qiutx-news/app/v2/micro/videor/page"
        String url = getBaseUrl()+"/qiutx-news/app/v2/micro/videor/page";
        // forMediaUrl receives the full URL built from getBaseUrl, notIds is added as a single
        // parameter named notIds, and getSerialBean parses the body into VideoPageResult.
        return getApi(HttpRequestBuilder.forMediaUrl(url)).addParams(params).addParam("notIds", notIds).getSerialBean(VideoPageResult.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(bean -> {
                    callback.onSuccess(bean);
                }, new DataCallbackConsumer(callback));
    }

    //资讯列表(分页)
    public Disposable getNewsPage(Map<String, String> params, final DataCallback<NewsListPage> callback) {
        // Follows the same flow as getVideoPage, but uses forUrl and sends no notIds; params go to
        // addParams exactly as passed.
        return getApi(HttpRequestBuilder.forUrl(getBaseUrl() + "/qiutx-news/app/news/page")).addParams(params).getSerialBean(NewsListPage.class)
                .as(RxLife.asOnMain(callback.getOwner())).subscribe(callback::onSuccess, new DataCallbackConsumer(callback));
    }

    //资讯详情
    public Disposable getNewsDetail(String newsId, final DataCallback<NewsData> callback) {
        String url = String.format("/qiutx-news/app/news/detail/%s", newsId);
        // Uses a relative path with forUrl and parses the body with getSerialBean, whereas
        // getMicroViewDetail uses getBean.
        return getApi(HttpRequestBuilder.forUrl(url)).getSerialBean(NewsData.class)
                .as(RxLife.asOnMain(callback.getOwner())).subscribe(callback::onSuccess, new DataCallbackConsumer(callback));
    }

    //个人空间微视频接口
    public Disposable getPersonalVideos(Map<String, String> params, final ActionTarget<VideoPageResult> callback) {
        // Same null-to-empty replacement as in getVideoPage.
        if (params == null) {
            params = new HashMap<>();
        }
        //拼http服务的域名+路径  例getBaseUrl()+"/qiutx-news/app/query/video/personal"
        String url = getBaseUrl()+"/qiutx-news/app/query/video/personal";
        // There is no RxLife binding here: work runs on the io scheduler and results arrive on the
        // main thread whatever the caller's lifecycle, so the caller disposes the returned
        // Disposable to stop delivery.
        return getApi(HttpRequestBuilder.forUrl(url)).addParams(params).getSerialBean(VideoPageResult.class).subscribeOn(IoSchedulerProvider.io())
                .observeOn(MainSchedulerProvider.mainThread())
                .subscribe(bean -> {
                    // The cast makes the lambda an ErrorInfoConsumer whose onError receives a
                    // ResponseError; deliverTargetFailure then calls callback.onFailed with that
                    // error's code and message.
                    callback.onSuccess(bean);
                }, (ErrorInfoConsumer) e -> deliverTargetFailure(callback, e));
    }

    //关注微视频作者
    public Disposable attentionAuthor(String uniqeId, final DataCallback<NewsActionResult> callback) {
        // This and every action endpoint below use forFileUrl, with the id formatted into the path
        // as it is.
        String url = String.format("/qiutx-news/app/post/attention/%s", uniqeId);
        return getApi(HttpRequestBuilder.forFileUrl(url)).getBean(NewsActionResult.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(actionResult -> {
                    callback.onSuccess(actionResult);
                }, new DataCallbackConsumer(callback));
    }

    /**
     * Returns nothing. The subscription is left to the RxLife binding on callback.getOwner(), and
     * errors reach the callback through DataCallbackConsumer.
     */
    public void deleteNews(String id, final DataCallback<NewsActionResult> callback) {
        String url = String.format("/qiutx-news/app/news/delete/%s", id);
        getApi(HttpRequestBuilder.forFileUrl(url)).getBean(NewsActionResult.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(actionResult -> {
                    callback.onSuccess(actionResult);
                }, new DataCallbackConsumer(callback));
    }

    //收藏(将uniqueId传入即可)
    public void favoriteNews(String uniqueId, final DataCallback<NewsActionResult> callback) {
        String url = String.format("/qiutx-news/app/news/favorites/%s", uniqueId);
        getApi(HttpRequestBuilder.forFileUrl(url)).getBean(NewsActionResult.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(bean -> {
                    callback.onSuccess(bean);
                }, new DataCallbackConsumer(callback));
    }

    /**
     * The CheckResult lint warning is suppressed because the Disposable from subscribe is
     * discarded; the RxLife binding ends the request together with its owner.
     */
    @SuppressLint("CheckResult")
    public void likeNews(String newId, final DataCallback<NewsActionResult> callback) {
        String url = String.format("/qiutx-news/app/news/like/%s", newId);
        getApi(HttpRequestBuilder.forFileUrl(url)).getBean(NewsActionResult.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(actionResult -> {
                    callback.onSuccess(actionResult);
                }, new DataCallbackConsumer(callback));
    }

    //取消关注微视频作者
    public Disposable cancelAttention(String uniqeId, final DataCallback<NewsActionResult> callback) {

        // Same path as attentionAuthor with /cancel appended; for example, id 7 gives
        // /qiutx-news/app/post/attention/7/cancel.
        String url = String.format("/qiutx-news/app/post/attention/%s/cancel", uniqeId);
        return getApi(HttpRequestBuilder.forFileUrl(url)).getBean(NewsActionResult.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(actionResult -> {
                    callback.onSuccess(actionResult);
                }, new DataCallbackConsumer(callback));
    }

    //移除收藏关注列表(将uniqueId传入即可)
    public Disposable removeConcerns(String uniqueId, final ActionTarget<NewsActionResult> callback) {
        // A null uniqueId becomes an empty string, so the path ends in a bare slash instead of the
        // text null.
        String url = String.format("/qiutx-news/app/news/favorites/removeConcerns/%s", uniqueId==null?"":uniqueId);
        return getApi(HttpRequestBuilder.forFileUrl(url)).getBean(NewsActionResult.class).subscribeOn(IoSchedulerProvider.io())
                .observeOn(MainSchedulerProvider.mainThread())
                .subscribe(bean -> {
                    // Errors go through dispatchTargetFailure, which, like deliverTargetFailure,
                    // ends in onFailed with the error's code and message.
                    callback.onSuccess(bean);
                }, (ErrorInfoConsumer) e -> dispatchTargetFailure(callback, e));
    }

    //取消点赞（将uniqueId传入即可）
    public Disposable unlikeNews(String uniqueId, final ActionTarget<NewsActionResult> callback) {
        // Same null handling as in removeConcerns.
        String url = String.format("/qiutx-news/app/news/unlike/%s", uniqueId==null?"":uniqueId);
        return getApi(HttpRequestBuilder.forFileUrl(url)).getBean(NewsActionResult.class).subscribeOn(IoSchedulerProvider.io())
                .observeOn(MainSchedulerProvider.mainThread())
                .subscribe(bean -> {
                    // reportTargetFailure likewise ends in callback.onFailed with code and
                    // message.
                    callback.onSuccess(bean);
                }, (ErrorInfoConsumer) e -> reportTargetFailure(callback, e));
    }

    /**
     * Each public failure helper calls its private twin and rethrows whatever that call throws,
     * unchanged, so checked exceptions escape without being wrapped or declared here. All seven
     * DataCallback variants and all three ActionTarget variants end in
     * onFailed(error.getErrorCode(), error.getErrorMsg()).
     */
    public static void deliverFailure(DataCallback callback, ResponseError error) {
        try {
            deliverFailureInternal(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void dispatchFailure(DataCallback callback, ResponseError error) {
        try {
            dispatchFailureInternal(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void forwardFailure(DataCallback callback, ResponseError error) {
        try {
            forwardFailureInternal(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void notifyFailure(DataCallback callback, ResponseError error) {
        try {
            notifyFailureInternal(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void passFailure(DataCallback callback, ResponseError error) {
        try {
            passFailureInternal(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void relayFailure(DataCallback callback, ResponseError error) {
        try {
            relayFailureInternal(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void reportFailure(DataCallback callback, ResponseError error) {
        try {
            reportFailureInternal(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * ActionTarget counterparts of the helpers above, serving as the error paths of
     * getPersonalVideos, removeConcerns and unlikeNews.
     */
    public static void deliverTargetFailure(ActionTarget callback, ResponseError error) {
        try {
            deliverTargetFailureInternal(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void dispatchTargetFailure(ActionTarget callback, ResponseError error) {
        try {
            dispatchTargetFailureInternal(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void reportTargetFailure(ActionTarget callback, ResponseError error) {
        try {
            reportTargetFailureInternal(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Declared to throw Exception, so any caller must handle it; the public wrappers do so through
     * rethrow.
     */
    private static void deliverFailureInternal(DataCallback callback, ResponseError error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void dispatchFailureInternal(DataCallback callback, ResponseError error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void forwardFailureInternal(DataCallback callback, ResponseError error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void notifyFailureInternal(DataCallback callback, ResponseError error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void passFailureInternal(DataCallback callback, ResponseError error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void relayFailureInternal(DataCallback callback, ResponseError error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void reportFailureInternal(DataCallback callback, ResponseError error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void deliverTargetFailureInternal(ActionTarget callback, ResponseError error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void dispatchTargetFailureInternal(ActionTarget callback, ResponseError error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void reportTargetFailureInternal(ActionTarget callback, ResponseError error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Builds a new map on every call, keyed by API path with a Chinese label as the value. Two
     * keys keep the literal %s placeholder, while the others are paths without an id segment, so a
     * lookup must use a key in that same form.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("/qiutx-news/app/v2/micro/videor/page", "微视频首页");
        map.put("/qiutx-news/app/news/like", "双击点赞");
        map.put("/qiutx-news/app/news/unlike", "取消点赞");
        map.put("/qiutx-news/app/news/delete/%s", "删除微视频");
        map.put("/qiutx-news/app/news/favorites", "微视频收藏");
        map.put("/qiutx-news/app/news/favorites/removeConcerns", "微视频取消收藏");
        map.put("/qiutx-news/app/post/attention", "关注微视频作者");
        map.put("/qiutx-news/app/query/video/personal", "微视频个人空间");
        map.put("/qiutx-news/app/micro/views/%s", "微视频浏览量");
        return map;
    }

    // 将受检异常不经包装直接抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at each call site as RuntimeException, so the compiler accepts throwing
        // any Throwable through this unchecked cast. The declared RuntimeException return type
        // lets callers write throw rethrow(thrown), although the method never actually returns.
        throw (T) thrown;
    }
}
