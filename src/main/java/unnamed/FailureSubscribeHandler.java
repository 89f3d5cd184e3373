package unnamed;

import io.reactivex.disposables.Disposable;

public final class FailureSubscribeHandler {

    private FailureSubscribeHandler() {
    }

    /**
     * Ties the subscription to the callback (a FailureCallback) that asked for it.
     */
    public static void onSubscribe(Object target, Disposable disposable) {
        RxUtils.addDisposable(target, disposable);
    }
}
