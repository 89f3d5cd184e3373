package unnamed;

import io.reactivex.disposables.Disposable;

public final class LoadSubscriber {

    private LoadSubscriber() {
    }

    /**
     * Ties the subscription to the callback (a FailureCallback) that asked for it.
     */
    public static void attachDisposable(Object target, Disposable disposable) {
        RxUtils.addDisposable(target, disposable);
    }
}
