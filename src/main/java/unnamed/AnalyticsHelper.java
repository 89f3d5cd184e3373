/*
 * Starts AppLog only for a channel that ChannelUtils counts as a Toutiao channel, and logs request
 * failures through Logan. reportError logs first and then passes the code and message to the
 * callback's onFailed, while notifyFailure passes them on without logging. The remaining methods
 * each hand a subscription to RxUtils.addDisposable under its target or callback; they come in
 * pairs with identical bodies.
 */
package unnamed;

import android.app.Application;

import com.scorenet.sncomponent.loglib.Logan;

import io.reactivex.disposables.Disposable;

/**
 * The app's analytics: starts AppLog for the channels that report to it, and takes the
 * subscriptions and failures of the requests whose consumers point here.
 */
public final class AnalyticsHelper {

    private AnalyticsHelper() {
    }

    public static void init(Application app) {
        String channel = BaseApi.getAppChannelValue();
        if (ChannelUtils.isToutiaoChannel(app, channel)) {
            AppLogInitializer.initAppLog(app, AppLogInitializer.loadConfig(app), channel);
        }
    }

    /**
     * Records a request's failure in the app's log.
     */
    public static void report(ResponseError error) {
        // The log line is the code, two spaces, then the message: code 404 with message "Not
        // Found" gives "404  Not Found".
        Logan.e("AnalyticsHelper", error.getErrorCode() + "  " + error.getErrorMsg());
    }

    public static void reportError(ActionTarget callback, ResponseError error) {
        report(error);
        notifyFailure(callback, error);
    }

    public static void notifyFailure(ActionTarget callback, ResponseError error) {
        // The callback must not be null; onFailed runs on the thread that reports the error.
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void addDisposable(ActionTarget target, Disposable disposable) {
        RxUtils.addDisposable(target, disposable);
    }

    public static void subscribeWithTarget(ActionTarget target, Disposable disposable) {
        RxUtils.addDisposable(target, disposable);
    }

    public static void onSubscribe(ApiRequestCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void subscribeWithCallback(ApiRequestCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void onActivateSubscribe(ListCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void onRefreshSubscribe(ListCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }
}
