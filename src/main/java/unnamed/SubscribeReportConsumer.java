/*
 * Consumer bound to an ActionTarget. onError and accept defer to ConsumerDefaults, and onSubscribe
 * passes that target with the Disposable to AnalyticsHelper.subscribeWithTarget.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public final class SubscribeReportConsumer implements Consumer {

    public final ActionTarget target;

    public SubscribeReportConsumer(final ActionTarget target) {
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
        AnalyticsHelper.subscribeWithTarget(target, d);
    }
}
