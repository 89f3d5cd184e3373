/*
 * Registers each request's Disposable with RxUtils under its ActionTarget or DataCallback. It also
 * turns a ResponseError into that callback's onFailed call, passing the error's code and message.
 */
package unnamed;

import com.galvarel.app.base.common.callback.DataCallback;

import io.reactivex.disposables.Disposable;

/**
 * Takes the subscriptions and failures of the requests whose consumers point here.
 */
public final class ApiCaller {

    private ApiCaller() {
    }

    public static void handleActionResult(ActionTarget target, Disposable disposable) {
        RxUtils.addDisposable(target, disposable);
    }

    public static void forwardSubscribe(DataCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void dispatchFailure(DataCallback callback, ResponseError error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }
}
