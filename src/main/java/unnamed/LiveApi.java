/*
 * Builds the live module's requests with HttpRequestBuilder and turns each into an Observable of
 * its parsed answer. Callback-style calls go through request, which hooks the subscription to
 * CallbackObserver and switches to the main thread. It then sends success to onSuccess and errors
 * to CallbackErrorConsumer. The static methods are hook targets: each subscribe hook that takes a
 * callback registers the disposable with RxUtils under that callback. The failure hooks pass the
 * error's code and message to onFailed.
 */
package unnamed;

import com.galvarel.app.base.baselib.data.live.ChatUserInfo;
import com.galvarel.app.base.baselib.data.live.data.entity.Anchor;
import com.galvarel.app.base.baselib.data.live.data.entity.AnchorHotMatch;
import com.galvarel.app.base.baselib.data.live.data.entity.AnchorResponse;
import com.galvarel.app.base.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.galvarel.app.base.common.callback.DataCallback;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * The live module's requests: anchors, hot matches, rooms and the chat's moderation.
 */
public class LiveApi extends BaseApi {

    public Observable<Anchor> getAnchorObservable() {
        // Returned as an Observable for the caller to subscribe and schedule; unlike the callback
        // methods, no switch to the main thread is made.
        return getApi(HttpRequestBuilder.forUrl("/live/anchor/recommend")).getSerialBean(Anchor.class);
    }

    public Observable<List<AnchorHotMatch>> getAnchorHotMatchObservable() {
        return getApi(HttpRequestBuilder.forUrl("/live/anchor/hotMatches")).getBeanList(AnchorHotMatch.class);
    }

    public Observable<AnchorResponse> getAnchorResponseObservable(HashMap<String, String> params) {
        // Every entry of params is added as a request parameter.
        return getApi(HttpRequestBuilder.forUrl("/live/anchor/page").addParams(params)).getSerialBean(AnchorResponse.class);
    }

    public void getRoomDetail(String roomId, DataCallback<LiveDetailEntityV4> callback) {
        request(getApi(HttpRequestBuilder.forUrl("/live/room/detail").addParam("roomId", roomId))
                .getSerialBean(LiveDetailEntityV4.class), callback);
    }

    /**
     * A chat user's card in a room, as the signed-in user may see it.
     */
    public void getChatUserInfo(String roomId, String userId, DataCallback<ChatUserInfo> callback) {
        // operatorId comes from loadUserId, not from the caller.
        request(getApi(HttpRequestBuilder.forUrl("/live/chat/userInfo").addParam("roomId", roomId)
                .addParam("userId", userId).addParam("operatorId", loadUserId())).getSerialBean(ChatUserInfo.class), callback);
    }

    /**
     * A moderation action of the signed-in user on another user ("mute", "kick", "banIP" ...);
     * the answer is the server's message for it.
     */
    public void manageChatUser(String action, HashMap<String, Object> params, DataCallback<String> callback) {
        // The action becomes the last path segment; e.g. "mute" gives /live/chat/manage/mute.
        request(getApi(HttpRequestBuilder.forMediaUrl("/live/chat/manage/" + action).addParams(params)
                .addParam("operatorId", loadUserId())).getSerialBean(String.class), callback);
    }

    /**
     * Deletes chat messages; the answer lists the ids of those deleted.
     */
    public void deleteChatMessages(HashMap<String, Object> params, DataCallback<List<String>> callback) {
        // The answer is parsed as a list of strings, the deleted message ids.
        request(getApi(HttpRequestBuilder.forMediaUrl("/live/chat/manage/delete").addParams(params)
                .addParam("operatorId", loadUserId())).getBeanList(String.class), callback);
    }

    private static <T> void request(Observable<T> observable, DataCallback<T> callback) {
        // doOnSubscribe passes the Disposable to CallbackObserver as soon as the subscription
        // starts, before any value or error arrives.
        Observable<T> hooked = observable.doOnSubscribe(new CallbackObserver(callback));
        // Values and errors are delivered on the main thread. The Disposable returned by subscribe
        // is not kept here, so ending the request depends on the subscribe hook.
        hooked.observeOn(MainSchedulerProvider.mainThread()).subscribe(callback::onSuccess, new CallbackErrorConsumer(callback));
    }

    /*
     * Targets of the request hooks: a subscription is tied to its caller (ended when the
     * caller's owner is destroyed), a failure goes to the caller's onFailed.
     */

    public static void bindDisposable(DataCallback callback, Disposable disposable) {
        // Every bind and subscribe hook down to onLiveListSubscribe does this same registration;
        // they differ only in name and callback type.
        RxUtils.addDisposable(callback, disposable);
    }

    public static void bindResultDisposable(DataCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void handleSubscribe(DataCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void onCallbackSubscribe(DataCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void onCallbackAttach(DataCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void onDataSubscribe(DataCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void bindLoadDisposable(DataCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void bindRefreshDisposable(DataCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void bindReleaseDisposable(DataCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void onRequestSubscribe(BaseCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void onLikeSubscribe(ListCallback callback, Disposable disposable) {
        // ListCallback owners register the same way; ListPageConsumer's subscribe hook arrives at
        // onListPageSubscribe.
        RxUtils.addDisposable(callback, disposable);
    }

    public static void onListPageSubscribe(ListCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void onLiveListSubscribe(ListCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    /**
     * Ties the subscription to no owner, so nothing ends it early.
     */
    public static void leaveUnbound(Disposable disposable) {
        RxUtils.addDisposable(null, disposable);
    }

    public static void forwardFailure(DataCallback callback, ResponseError error) {
        // Unpacks the error into code and message for the callback's two-argument onFailed;
        // deliverFailure does the same.
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void deliverFailure(DataCallback callback, ResponseError error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }
}
