/*
 * Builds each score request from getBaseUrl() plus a fixed path, adds its parameters, and either
 * returns the observable for the caller to subscribe or subscribes itself and reports to an
 * ActionTarget. The odds-company request also writes its result into CacheUtil before the target
 * hears of it. The static hooks below bind a subscription's Disposable to its DataCallback through
 * RxUtils. The failure handlers turn a ResponseError into the callback's onFailed(code, message).
 * Nothing is sent until something subscribes: the observable-returning methods leave that to the
 * caller, and the ActionTarget methods subscribe at once.
 */
package com.galvarel.app.base.baselib.api;

import com.galvarel.app.base.baselib.api.data.WorldCupBean;
import com.galvarel.app.base.baselib.data.match.MatchEventBean;
import com.galvarel.app.base.baselib.data.response.MatchScheduleTodayResponse;
import com.galvarel.app.base.common.api.bean.NewLableBean;
import com.galvarel.app.base.common.callback.DataCallback;
import com.galvarel.app.base.score.data.MatchItemBean;
import com.galvarel.app.base.score.data.QueryOddsBookBeen;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import unnamed.ActionTarget;
import unnamed.ActionTargetConsumer;
import unnamed.BaseApi;
import unnamed.CacheUtil;
import unnamed.ErrorInfoConsumer;
import unnamed.GsonUtils;
import unnamed.HttpObservable;
import unnamed.HttpRequestBuilder;
import unnamed.MatchOddsMapper;
import unnamed.OddsResponse;
import unnamed.ResponseError;
import unnamed.RxUtils;

/**
 * The score module's requests: today's match list, its odds, a match's events and play
 * information, the odds companies and the match labels.
 */
public class MatchHttpApi extends BaseApi {

    /**
     * Today's matches by state, for the list's settings (date, odds company, sort ...).
     */
    public HttpObservable<MatchScheduleTodayResponse> getTodayMatches(Map<String, Object> params) {
        // The caller's map is added whole, so the request carries exactly the keys and values the
        // list's settings put in it. Like getMatchOdds, the URL is built with forMediaUrl, while
        // the other requests use forUrl.
        return getApi(HttpRequestBuilder.forMediaUrl(getBaseUrl() + "/qiutx-score/v10/queryAllByStatus")).addParams(params)
                .getSerialBean(MatchScheduleTodayResponse.class);
    }

    /**
     * The odds of the list's matches by match id.
     */
    public Observable<OddsResponse> getMatchOdds(Map<String, Object> params) {
        // The body is read as a raw String and then turned into an OddsResponse by
        // MatchOddsMapper. The result is therefore a plain Observable, not an HttpObservable.
        return getApi(HttpRequestBuilder.forMediaUrl(getBaseUrl() + "/qiutx-score/v1/app/match/list/odds")).addParams(params)
                .getBean(String.class).map(new MatchOddsMapper());
    }

    public HttpObservable<MatchEventBean> getMatchEvents(int matchId) {
        // The only parameter is matchId; the reply is read as a MatchEventBean.
        return getApi(HttpRequestBuilder.forUrl(getBaseUrl() + "/qiutx-score/v1/match/event/list")).addParam("matchId", matchId)
                .getSerialBean(MatchEventBean.class);
    }

    public HttpObservable<MatchItemBean> getMatchPlayInfo(int matchId) {
        // Same shape as getMatchEvents, on the play-info path, read as a MatchItemBean.
        return getApi(HttpRequestBuilder.forUrl(getBaseUrl() + "/qiutx-score/v1/match/play/info")).addParam("matchId", matchId)
                .getSerialBean(MatchItemBean.class);
    }

    /**
     * The odds companies, kept in the stored settings ("f_odd_books") for the settings screen and
     * handed to the target when there is one.
     */
    public void queryOddsBook(ActionTarget<List<QueryOddsBookBeen>> target) {
        // target may be null: the list is still fetched and stored, and only the notification is
        // skipped.
        getApi(HttpRequestBuilder.forUrl(getBaseUrl() + "/qiutx-score/v1/odds/book/list")).getBeanList(QueryOddsBookBeen.class)
                .subscribe(books -> {
                    // The list is stored as JSON before the target is told, so a target that reads
                    // "f_odd_books" in onSuccess already finds the new list. A failed request
                    // leaves the stored value unchanged.
                    CacheUtil.putString("f_odd_books", GsonUtils.toJson(books));
                    if (target != null) {
                        target.onSuccess(books);
                    }
                }, (ErrorInfoConsumer) error -> {
                    // With no target a failure is dropped silently; nothing is stored either.
                    if (target != null) {
                        dispatchActionFailure(target, error);
                    }
                });
    }

    /**
     * The match labels of a type: 1 the labels, 2 their materials.
     */
    public void getMatchLableList(int type, ActionTarget<List<WorldCupBean>> target) {
        // target must not be null: the method reference target::onSuccess is evaluated when this
        // line runs and throws NullPointerException on null, before any request is made. Errors go
        // through ActionTargetConsumer.
        getApi(HttpRequestBuilder.forUrl(getBaseUrl() + "/qiutx-score/v1/match/label/list")).addParam("type", type)
                .getBeanList(WorldCupBean.class).subscribe(target::onSuccess, new ActionTargetConsumer(target));
    }

    public void getNewLableList(ActionTarget<List<NewLableBean>> target) {
        // As in getMatchLableList, target must not be null because target::onSuccess is evaluated
        // at once.
        getApi(HttpRequestBuilder.forUrl(getBaseUrl() + "/qiutx-score/v1/match/label/new")).getBeanList(NewLableBean.class)
                .subscribe(target::onSuccess, new ActionTargetConsumer(target));
    }

    /*
     * The request subscriptions' hooks (called from the consumers' onSubscribe) tie each
     * subscription to the callback's owner: it ends when the owner is destroyed.
     */

    public static void attachDisposable(DataCallback callback, Disposable disposable) {
        // All sixteen hooks from attachDisposable to subscribeWithCallback make this same single
        // call, so picking one over another changes nothing.
        RxUtils.addDisposable(callback, disposable);
    }

    public static void deliverResult(DataCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void dispatchResult(DataCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void dispatchSubscribe(DataCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void forwardResult(DataCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void forwardSubscribe(DataCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void handleSubscribe(DataCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void onCallbackSubscribe(DataCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void onDataSubscribe(DataCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void onRequestBegin(DataCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void onRequestOpen(DataCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void onRequestStart(DataCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void onRequestSubscribe(DataCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void relaySubscribe(DataCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void subscribe(DataCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void subscribeWithCallback(DataCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    /*
     * The requests' failure handlers hand the failure to the callback.
     */

    public static void dispatchActionFailure(ActionTarget callback, ResponseError error) {
        // All four failure handlers pass the error's code and message unchanged. This one takes an
        // ActionTarget, as queryOddsBook needs; the other three take a DataCallback.
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchFailure(DataCallback callback, ResponseError error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchRequestFailure(DataCallback callback, ResponseError error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchResultFailure(DataCallback callback, ResponseError error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }
}
