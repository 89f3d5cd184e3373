/*
 * Fetches community circle data over HTTP: the hot circle categories, one circle's info, and paged
 * post lists. Post lists go through fetchCircleList, which can answer from a JSON cache keyed by
 * circle id. After a successful response, fetchPostList writes page 1 back into that same cache,
 * so the read and write keys must stay in the same format. Each request is bound through RxLife to
 * the callback's owner or scope and observed on the main thread, and failures are routed to
 * consumer objects.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import com.rxjava.rxlife.RxLife;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.galvarel.app.base.common.callback.DataCallback;
import com.galvarel.app.news.information.ui.community.data.CommunityPostBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleApi extends BaseApi{

    private static void reportError(DataCallback dataCallback, ResponseError error) throws Exception {
        dataCallback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Calls onFailed with the error's code and message. Anything the callback throws is rethrown
     * unchanged through sneakyThrow, so callers need no throws clause. safeReportPassportFailed
     * and safeReportFailure follow the same pattern.
     */
    public static void safeReportError(DataCallback dataCallback, ResponseError error) {
        try {
            reportError(dataCallback, error);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Shared by cacheFirstPage and fetchCircleList, so cached JSON is read back by the same
     * serializer that wrote it.
     */
    private Gson gson = new Gson();

    private static void reportFailed(ApiRequestCallback apiRequestCallback, ResponseError error) throws Exception {
        apiRequestCallback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void safeReportPassportFailed(ApiRequestCallback apiRequestCallback, ResponseError error) {
        try {
            reportFailed(apiRequestCallback, error);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static void reportFailure(DataCallback dataCallback, ResponseError error) throws Exception {
        dataCallback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void safeReportFailure(DataCallback dataCallback, ResponseError error) {
        try {
            reportFailure(dataCallback, error);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Stores the whole page as JSON under community_circle_list_ plus the first post's circle id.
     * A null page or an empty list writes nothing, and a failure is only logged.
     */
    private void cacheFirstPage(CommunityPostBean communityPostBean) {
        if (communityPostBean != null) {
            try {
                if (communityPostBean.list != null && communityPostBean.list.size() > 0) {
                    CacheUtil.putString("community_circle_list_" + communityPostBean.list.get(0).getCircleId(), this.gson.toJson(communityPostBean));
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * The callback gets the page before it is cached. Only pageNum "1" is cached, so later pages
     * never overwrite the cached first page.
     */
    private void fetchPostList(Map<String, String> map, DataCallback<CommunityPostBean> dataCallback) {
        getApi(HttpRequestBuilder.forUrl("/qiutx-news/app/circle/post/list")).addParams(map).getSerialBean(CommunityPostBean.class).as(RxLife.asOnMain(dataCallback.getOwner())).subscribe(communityPostBean -> {
            dataCallback.onSuccess(communityPostBean);
            if ("1".equals(map.get("pageNum"))) {
                cacheFirstPage(communityPostBean);
            }
        }, new DataCallbackConsumer(dataCallback));
    }

    /**
     * Maps request paths to display labels. The circle-info entry is a prefix, because the circle
     * id is appended to it.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("/qiutx-news/app/get/circle", "热门圈子");
        hashMap.put("/qiutx-news/app/circle/post/list", "圈子-帖子列表");
        hashMap.put("/qiutx-news/app/post/circle/", "获取圈子信息");
        return hashMap;
    }

    /**
     * When useCache is true and a cached page exists for circleId, it is delivered and no request is
     * made. A cache entry that fails to parse falls through to the network request.
     */
    public void fetchCircleList(boolean useCache, Map<String, String> map, DataCallback<CommunityPostBean> dataCallback) {
        if (useCache) {
            // If circleId is missing from the map, string concatenation makes the key end in the
            // text null.
            String str = CacheUtil.getString("community_circle_list_" + map.get("circleId"));
            if (!TextUtils.isEmpty(str)) {
                try {
                    dataCallback.onSuccess(this.gson.fromJson(str, CommunityPostBean.class));
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        fetchPostList(map, dataCallback);
    }

    public Disposable fetchCircleInfo(Long circleId, final ApiRequestCallback<CircleInfo> apiRequestCallback) {
        // %s inserts the id into the path, so a null id becomes the text null in the path.
        return getApi(HttpRequestBuilder.forFileUrl(String.format("/qiutx-news/app/post/circle/%s", circleId))).getSerialBean(CircleInfo.class).as(RxLife.asOnMain(apiRequestCallback.getScope())).subscribe(circleInfo -> {
            apiRequestCallback.onSuccess(circleInfo);
        }, new ApiRequestFailureConsumer(apiRequestCallback));
    }

    public Disposable fetchCircleCategories(final DataCallback<List<CircleInfo>> dataCallback) {
        return getApi(HttpRequestBuilder.forUrl("/qiutx-news/app/get/circle")).getBeanList(CircleInfo.class).as(RxLife.asOnMain(dataCallback.getOwner())).subscribe(list -> dataCallback.onSuccess(list), new DataCallbackConsumer(dataCallback));
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape undeclared. The RuntimeException
        // return type is never produced; it exists only so callers can write throw
        // sneakyThrow(th).
        throw (T) thrown;
    }
}
