/*
 * Consumer bound to a FailureCallback. onError and accept defer to ConsumerDefaults, and
 * onSubscribe passes that target with the Disposable to LoadSubscriber.attachDisposable.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public final class SubscribeLoadConsumer implements Consumer {

    public final FailureCallback target;

    public SubscribeLoadConsumer(final FailureCallback target) {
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
        LoadSubscriber.attachDisposable(target, d);
    }
}
