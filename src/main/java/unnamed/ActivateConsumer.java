/*
 * Adapts a ListCallback to the Consumer interface. On subscription it passes the callback and its
 * Disposable to AnalyticsHelper.onActivateSubscribe. Accepted values and errors go to the shared
 * ConsumerDefaults handlers.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public final class ActivateConsumer implements Consumer {
    public final ListCallback target;

    public ActivateConsumer(ListCallback target) {
        this.target = target;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        AnalyticsHelper.onActivateSubscribe(this.target, d);
    }

    @Override
    public void accept(Object t) throws Exception {
        ConsumerDefaults.accept(this, t);
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ConsumerDefaults.onError(this, e);
    }
}
