package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * What asks for a feed: its requests end with its owner.
 */
public interface FeedSubscriber {

    static void attachDisposable(FeedSubscriber subscriber, Disposable disposable) {
        RxUtils.addDisposable(subscriber, disposable);
    }
}
