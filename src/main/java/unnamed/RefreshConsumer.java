/*
 * Adapts a ListCallback to Consumer. On subscription it passes the callback and Disposable to
 * AnalyticsHelper.onRefreshSubscribe, and it leaves values and errors to ConsumerDefaults.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public final class RefreshConsumer implements Consumer {
    public final ListCallback target;

    public RefreshConsumer(ListCallback target) {
        this.target = target;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        AnalyticsHelper.onRefreshSubscribe(this.target, d);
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
