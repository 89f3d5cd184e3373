package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * A request's caller that its subscription is tied to (a lifecycle owner or a callback).
 */
public interface SubscribeHandler {

    static void onSubscribe(SubscribeHandler target, Disposable disposable) {
        RxUtils.addDisposable(target, disposable);
    }
}
