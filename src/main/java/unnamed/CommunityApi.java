/*
 * Sends the HTTP requests behind the community screens: feed and recommendation loading, posting,
 * liking, voting, moderation of users and posts, and chunked file upload. Each method builds a
 * request from getBaseUrl plus an endpoint path, adds parameters, asks for a typed result and
 * hands it to a callback. Most calls are bound with RxLife.asOnMain to the callback's scope or
 * owner, so results arrive on the main thread and stop with that lifecycle. The upload calls set
 * their schedulers themselves. The recommend and hot lists share one Gson instance and two cache
 * keys: network results are stored as JSON and read back when a caller asks for cached data.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galvarel.app.base.common.callback.DataCallback;
import com.galvarel.app.base.common.data.bean.Vote;
import com.galvarel.app.base.common.data.bean.VoteItem;
import com.galvarel.app.base.common.data.bean.VoteResult;
import com.galvarel.app.news.information.ui.community.bean.UpLoadPartBean;
import com.galvarel.app.news.information.ui.community.data.CommunityBlockBean;
import com.galvarel.app.news.information.ui.community.data.CommunityBlockData;
import com.galvarel.app.news.information.ui.community.data.CommunityBlockPop;
import com.galvarel.app.news.information.ui.community.data.CommunityNew;
import com.galvarel.app.news.information.ui.community.data.CommunityPostBean;
import com.galvarel.app.news.information.ui.community.data.CommunityRecommendBean;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommunityApi extends BaseApi {

    /**
     * Shared by the cache writers and the cached readers, so JSON written under a cache key is
     * parsed back with the same settings.
     */
    private Gson gson = new Gson();

    /**
     * Builds a new map on each call, keyed by endpoint path with a Chinese label as the value. The
     * upload endpoints under /qiutx-support are not included.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("/qiutx-news/app/post/index", "社区首页");
        map.put("/qiutx-news/app/post/index/list/v2", "拉取社区热门列表");
        map.put("/qiutx-news/app/post/getFollowContent", "社区关注内容列表");

        // The trailing slash matches the prefix that likePost builds before it appends the post
        // id.
        map.put("/qiutx-news/app/post/like/", "社区内容点赞");
        map.put("/qiutx-news/app/post/posting", "社区发评论");
        map.put("/qiutx-news/app/post/posting/v2", "社区发帖");
        map.put("/qiutx-news/app/post/freezeStatus", "检查用户是否已冻结");

        map.put("/qiutx-news/app/post/vote", "社区投票");

        map.put("/qiutx-news/v1/app/banned/list", "超级管理员，封禁历史");
        map.put("/qiutx-news/v1/app/banned/popup", "超级管理员，封禁弹窗");
        map.put("/qiutx-news/v1/app/banned", "超级管理员，封号");

        map.put("/qiutx-news/app/v1/post/delete", "超级管理员，删帖");
        return map;
    }

    /**
     * Sends chunk number partNumber of a multipart upload. The uploadId must come from fetchUploadId.
     * The _tt timestamp makes every request URL distinct. The work runs
     * on the IO scheduler and the result is delivered on the main thread.
     */
    public Observable<UpLoadPartBean> uploadPart(File file, long len, String md5, int partNumber, String uploadId) {
        // Unlike the other methods, this returns the Observable without subscribing, so the caller
        // must subscribe and dispose it.
        return getUploadApi(HttpRequestBuilder.forFileUrl(BaseApi.getBaseUrl() + "/qiutx-support/UploadPart?_tt=" + System.currentTimeMillis()))
                .addFile("file", file)
                .addParam("len", len)
                .addParam("md5", md5)
                .addParam("partNumber", partNumber)
                .addParam("uploadId", uploadId)
                .getSerialBean(UpLoadPartBean.class)
                .subscribeOn(IoSchedulerProvider.io())
                .observeOn(MainSchedulerProvider.mainThread());
    }

    /**
     * The tags list and uploadId are sent together. The server's string reply goes to onSuccess,
     * and errors are cast to ErrorInfoConsumer so their code and message reach onFailed. Nothing
     * is bound to a lifecycle here, so the returned Disposable is the only way to cancel.
     */
    public Disposable uploadPartEnd(List<String> tags, String uploadid, ActionTarget<String> actionCallback) {
        return getApi(HttpRequestBuilder.forFileUrl(BaseApi.getBaseUrl() + "/qiutx-support/UploadPartEnd"))
                .addParam("tags", tags)
                .addParam("uploadId", uploadid)
                .getSerialBean(String.class)
                .subscribeOn(IoSchedulerProvider.io())
                .observeOn(MainSchedulerProvider.mainThread())
                .subscribe(actionCallback::onSuccess, (ErrorInfoConsumer) e -> actionCallback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * The string that reaches onSuccess is the id that uploadPart and uploadPartEnd take as
     * uploadId. suffix is the only parameter.
     */
    public Disposable fetchUploadId(String suffix, ActionTarget<String> actionCallback) {
        return getApi(HttpRequestBuilder.forFileUrl(BaseApi.getBaseUrl() + "/qiutx-support/GetUploadId"))
                .addParam("suffix", suffix)
                .getSerialBean(String.class)
                .subscribeOn(IoSchedulerProvider.io())
                .observeOn(MainSchedulerProvider.mainThread())
                .subscribe(actionCallback::onSuccess, (ErrorInfoConsumer) e -> actionCallback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * Takes no parameters and passes the server's Boolean straight to the callback.
     */
    public Disposable fetchFreezeStatus(ActionTarget<Boolean> actionCallback) {
        return getApi(HttpRequestBuilder.forFileUrl(BaseApi.getBaseUrl() + "/qiutx-news/app/post/freezeStatus"))
                .getSerialBean(Boolean.class)
                .subscribeOn(IoSchedulerProvider.io())
                .observeOn(MainSchedulerProvider.mainThread())
                .subscribe(actionCallback::onSuccess, (ErrorInfoConsumer) e -> actionCallback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * The post id is part of the path rather than a parameter, and the raw response string is
     * passed through without parsing.
     */
    public Disposable likePost(String id, ApiRequestCallback<String> applyCallback) {
        return getApi(HttpRequestBuilder.forMediaUrl(BaseApi.getBaseUrl() + "/qiutx-news/app/post/like/" + id))
                .getStringDefault()
                .as(RxLife.asOnMain(applyCallback.getScope()))
                .subscribe(applyCallback::onSuccess, new ApiRequestFailureConsumer(applyCallback));
    }

    /**
     * Sends the text and media fields on every call. replyId, circleId and the vote fields are
     * added only when they apply, and success goes through onPostSuccess.
     */
    public Disposable createPostV2(CommunityNew community, Vote vote, ApiRequestCallback<CirclePost> callback) {
        HttpRequestBuilder builder = getApi(HttpRequestBuilder.forMediaUrl(BaseApi.getBaseUrl() + "/qiutx-news/app/post/posting/v2"))
                .addParam("content", community.content)
                .addParam("imgUrl", community.imgUrl)
                .addParam("postImgLists", community.postImgLists)
                .addParam("userId", community.userId)
                .addParam("videoUrl", community.videoUrl);
        // Zero or negative ids mean "none", so these parameters are left out entirely rather than
        // sent as 0.
        if (community.replyId > 0) {
            builder.addParam("replyId", community.replyId);
        }
        if (community.circleId > 0) {
            builder.addParam("circleId", community.circleId);
        }
        // A vote sends only the option texts, as a JSON array in list order. For example, options
        // "Yes" and "No" become ["Yes","No"] under voteOptionList.
        if (vote != null) {
            builder.addParam("endDate", ParamUtil.toParam(vote.getEndDate()));
            builder.addParam("voteTitle", vote.getVoteTitle());
            JSONArray jsonArray = new JSONArray();
            for (VoteItem item : vote.getOptionList()) {
                jsonArray.put(item.getVoteOption());
            }
            builder.addParam("voteOptionList", jsonArray);
        }
        return builder.getSerialBean(CirclePost.class)
                .as(RxLife.asOnMain(callback.getScope()))
                .subscribe(post -> onPostSuccess(callback, community, post), new ApiRequestFailureConsumer(callback));
    }

    /**
     * The caller hears of the post first. After that, only top-level posts (replyId <= 0) are
     * broadcast on the LiveEventBus key, so replies never reach its observers.
     */
    private static void onPostSuccess(ApiRequestCallback callback, CommunityNew community, CirclePost circlePost) throws Exception {
        callback.onSuccess(circlePost);
        if (community.replyId <= 0) {
            LiveEventBus.get("key_author_replay_tie").post(circlePost);
        }
    }

    /**
     * Unlike createPostV2, this always sends replyId, even when it is 0, sends a fixed type of
     * "1", and binds to the DataCallback's owner.
     */
    public Disposable createPost(CommunityNew comunity, DataCallback<CirclePost> callback) {
        return getApi(HttpRequestBuilder.forMediaUrl(BaseApi.getBaseUrl() + "/qiutx-news/app/post/posting"))
                .addParam("content", comunity.content)
                .addParam("imgUrl", comunity.imgUrl)
                .addParam("postImgLists", comunity.postImgLists)
                .addParam("userId", comunity.userId)
                .addParam("videoUrl", comunity.videoUrl)
                .addParam("replyId", comunity.replyId)
                .addParam("type", "1")
                .getSerialBean(CirclePost.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(circlePost -> onCallbackSuccess(callback, circlePost), new DataCallbackConsumer(callback));
    }

    /**
     * Exceptions thrown by the callback propagate into the Rx subscriber.
     */
    private static void onCallbackSuccess(DataCallback callback, CirclePost post) throws Exception {
        callback.onSuccess(post);
    }

    /**
     * ids is passed as a single voteOptionId string. The response is fetched as raw text and
     * parsed by hand, so onSuccess gets a VoteResult even when the server reports an error code.
     */
    public Disposable votePost(String userId, String voteId, String ids, ApiRequestCallback<VoteResult> callback) {
        return getApi(HttpRequestBuilder.forMediaUrl(BaseApi.getBaseUrl() + "/qiutx-news/app/post/vote"))
                .addParam("userId", ParamUtil.toParam(userId))
                .addParam("voteId", ParamUtil.toParam(voteId))
                .addParam("voteOptionId", ParamUtil.toParam(ids))
                .getBean(String.class)
                .map(new io.reactivex.functions.Function<String, VoteResult>() {
                    @Override
                    public VoteResult apply(String response) {
                        // The result starts with default fields and is filled in step by step. If
                        // parsing throws partway, the fields set so far are kept and the rest stay
                        // at their defaults.
                        VoteResult result = new VoteResult();
                        String msg, data = null;
                        int code;
                        try {
                            JSONObject object = new JSONObject(response);
                            // optInt and optString do not throw on missing keys: a missing code
                            // reads as 0 and a missing msg as an empty string.
                            code = object.optInt("code");
                            msg = object.optString("msg");
                            data = object.optString("data");
                            result.setCode(code);
                            result.setMsg(msg);
                            // A Vote is parsed only when data is non-empty. Otherwise setDate is
                            // never called.
                            if (!TextUtils.isEmpty(data)) {
                                Gson gson = new Gson();
                                result.setDate(gson.fromJson(data, Vote.class));
                            }
                        } catch (Exception e) {
                            // Any failure, such as a response that is not JSON, is only logged.
                            // The partly filled result is still returned and sent to onSuccess
                            // rather than to the failure consumer.
                            e.printStackTrace();
                        }
                        return result;
                    }
                })
                .as(RxLife.asOnMain(callback.getScope()))
                .subscribe(callback::onSuccess, new ApiRequestFailureConsumer(callback));
    }

    /**
     * pageNum and pageSize pick the page of the ban history.
     */
    public Disposable fetchBlockList(String userId, String pageNum, String pageSize, DataCallback<CommunityBlockData> callback) {
        // The three strings are sent as given, and the page of ban history reaches the
        // DataCallback.
        return getApi(HttpRequestBuilder.forUrl(BaseApi.getBaseUrl() + "/qiutx-news/v1/app/banned/list"))
                .addParam("userId", userId)
                .addParam("pageNum", pageNum)
                .addParam("pageSize", pageSize)
                .getSerialBean(CommunityBlockData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, new DataCallbackConsumer(callback));
    }

    /**
     * Returns the popup content for the given userId.
     */
    public Disposable fetchBlockPopup(String userId, ApiRequestCallback<CommunityBlockPop> callback) {
        return getApi(HttpRequestBuilder.forUrl(BaseApi.getBaseUrl() + "/qiutx-news/v1/app/banned/popup"))
                .addParam("userId", userId)
                .getSerialBean(CommunityBlockPop.class)
                .as(RxLife.asOnMain(callback.getScope()))
                .subscribe(callback::onSuccess, new ApiRequestFailureConsumer(callback));
    }

    /**
     * getDayNum must be non-null, because equals is called on it. Any value other than the
     * permanent label is passed through unchanged.
     */
    public Disposable banUser(CommunityBlockBean bock, ApiRequestCallback<String> callback) {
        // A permanent ban is sent as Integer.MAX_VALUE days
        String dayNum = bock.getDayNum().equals("永久") ? "2147483647" : bock.getDayNum();
        return getApi(HttpRequestBuilder.forMediaUrl(BaseApi.getBaseUrl() + "/qiutx-news/v1/app/banned"))
                .addParam("bannedType", bock.getBannedType())
                .addParam("dayNum", dayNum)
                .addParam("userId", bock.getUserId())
                .getBean(String.class)
                .as(RxLife.asOnMain(callback.getScope()))
                .subscribe(callback::onSuccess, new ApiRequestFailureConsumer(callback));
    }

    public Disposable deletePost(String forumId, String deletedReason, String deletedType, ApiRequestCallback<String> callback) {
        // A null forumId leaves the path ending in "/" instead of putting "null" into the URL.
        return getApi(HttpRequestBuilder.forMediaUrl(BaseApi.getBaseUrl() + "/qiutx-news/app/v1/post/delete" + "/" + (forumId == null ? "" : forumId)))
                .addParam("deletedReason", deletedReason)
                .addParam("deletedType", deletedType)
                .getBean(String.class)
                .as(RxLife.asOnMain(callback.getScope()))

                .subscribe(response -> onStringSuccess(callback, response), new ApiRequestFailureConsumer(callback));
    }

    /**
     * Exceptions thrown by the callback propagate into the Rx subscriber.
     */
    private static void onStringSuccess(ApiRequestCallback<String> callback, String response) throws Exception {
        callback.onSuccess(response);
    }

    /**
     * Fetches the first page of 15 hot posts only to fill the cache. The Disposable is dropped and
     * nothing is tied to a lifecycle, and errors are swallowed by SilentErrorConsumer.
     */
    @SuppressLint("CheckResult")
    public void loadHotList() {
        getApi(HttpRequestBuilder.forUrl(BaseApi.getBaseUrl() + "/qiutx-news/app/post/index/list/v2"))
                .addParam("pageNum", 1)
                .addParam("pageSize", 15)
                .getSerialBean(CommunityPostBean.class)
                .subscribe(bean -> cacheHotList(bean), new SilentErrorConsumer());
    }

    /**
     * Null beans are skipped. A serialization failure is logged and leaves the previous cached
     * value in place.
     */
    private void cacheHotList(CommunityPostBean bean) {
        if (bean != null) {
            try {
                CacheUtil.putString("community_hot_list", gson.toJson(bean));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The callback is served first and the cache written after. Only a pageNum of exactly "1" is
     * cached, so the stored copy is always a first page; for example, "2" or "01" are not cached.
     */
    public void loadHotListPage(Map<String, String> params, DataCallback<CommunityPostBean> callback) {
        getApi(HttpRequestBuilder.forUrl(BaseApi.getBaseUrl() + "/qiutx-news/app/post/index/list/v2"))
                .addParams(params)
                .getSerialBean(CommunityPostBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new io.reactivex.functions.Consumer<CommunityPostBean>() {
                    @Override
                    public void accept(CommunityPostBean bean) throws Exception {
                        callback.onSuccess(bean);
                        if (params != null) {
                            String page = params.get("pageNum");
                            if (page != null && "1".equals(page)) cacheHotList(bean);
                        }
                    }
                }, new DataCallbackConsumer(callback));
    }

    /**
     * With needCache true and a stored JSON string, the cached bean is delivered and no request is
     * made. An empty cache, needCache false, or JSON that fails to parse all fall through to the
     * network.
     */
    public void loadRecommend(boolean needCache, DataCallback<CommunityRecommendBean> callback) {
        String json = needCache ? CacheUtil.getString("community_recommend") : null;
        if (needCache && !TextUtils.isEmpty(json)) {
            try {
                CommunityRecommendBean bean = gson.fromJson(json, CommunityRecommendBean.class);
                callback.onSuccess(bean);
            } catch (Exception e) {
                e.printStackTrace();
                loadRecommendFromNetwork(callback);
            }
        } else {
            loadRecommendFromNetwork(callback);
        }
    }

    /**
     * Delivers through onRecommendSuccess, which also refreshes the cache.
     */
    private void loadRecommendFromNetwork(DataCallback<CommunityRecommendBean> callback) {
        getApi(HttpRequestBuilder.forUrl(BaseApi.getBaseUrl() + "/qiutx-news/app/post/index"))
                .getSerialBean(CommunityRecommendBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(bean -> onRecommendSuccess(callback, bean), new DataCallbackConsumer(callback));
    }

    /**
     * The cache is written after the callback returns, so a later needCache load gets this result.
     * If the callback throws, the cache is not written.
     */
    private void onRecommendSuccess(DataCallback<CommunityRecommendBean> callback, CommunityRecommendBean bean) throws Exception {
        callback.onSuccess(bean);
        cacheRecommend(bean);
    }

    /**
     * Refreshes the recommend cache without a callback. The Disposable is dropped and errors are
     * ignored.
     */
    @SuppressLint("CheckResult")
    public void fetchRecommend() {
        getApi(HttpRequestBuilder.forUrl(BaseApi.getBaseUrl() + "/qiutx-news/app/post/index"))
                .getSerialBean(CommunityRecommendBean.class)
                .subscribe(bean -> cacheRecommend(bean), new SilentErrorConsumer());
    }

    /**
     * Null beans are skipped. A serialization failure is logged and leaves the old cached JSON
     * unchanged.
     */
    private void cacheRecommend(CommunityRecommendBean bean) {
        if (bean != null) {
            try {
                CacheUtil.putString("community_recommend", gson.toJson(bean));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Follow content is never cached: each call goes to the network with the caller's params.
     */
    public void loadFollowContent(Map<String, String> params, DataCallback<CommunityPostBean> callback) {
        getApi(HttpRequestBuilder.forUrl(BaseApi.getBaseUrl() + "/qiutx-news/app/post/getFollowContent"))
                .addParams(params)
                .getSerialBean(CommunityPostBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, new DataCallbackConsumer(callback));
    }

    /**
     * A cache hit ignores params entirely and returns whatever first page was last stored. Only a
     * miss or a parse failure sends params to loadHotListPage.
     */
    public void loadHotListCached(boolean needCache, Map<String, String> params, DataCallback<CommunityPostBean> callback) {
        String json = needCache ? CacheUtil.getString("community_hot_list") : null;
        if (needCache && !TextUtils.isEmpty(json)) {
            try {
                CommunityPostBean bean = gson.fromJson(json, CommunityPostBean.class);
                callback.onSuccess(bean);
            } catch (Exception e) {
                e.printStackTrace();
                loadHotListPage(params, callback);
            }
        } else {
            loadHotListPage(params, callback);
        }
    }
}
