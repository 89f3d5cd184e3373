/*
 * Consumer bound to a FeedSubscriber. onError and accept defer to ConsumerDefaults, and
 * onSubscribe passes that target with the Disposable to FeedSubscriber.attachDisposable.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public final class SubscribeFeedConsumer implements Consumer {

    public final FeedSubscriber target;

    public SubscribeFeedConsumer(final FeedSubscriber target) {
        this.target = target;
    }

    @Override
    public void onError(Throwable throwable) throws Exception {
        ConsumerDefaults.onError(this, throwable);
    }

    @Override
    public void accept(Object value) throws Exception {
        ConsumerDefaults.accept(this, value);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        FeedSubscriber.attachDisposable(target, d);
    }
}
