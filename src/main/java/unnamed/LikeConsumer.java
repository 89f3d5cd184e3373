/*
 * Adapts a ListCallback to Consumer. On subscription it passes the callback and Disposable to
 * LiveApi.onLikeSubscribe, and it delegates values and errors to ConsumerDefaults.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public final class LikeConsumer implements Consumer {
    public final ListCallback target;

    public LikeConsumer(ListCallback target) {
        this.target = target;
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ConsumerDefaults.onError(this, e);
    }

    @Override
    public void accept(Object t) throws Exception {
        ConsumerDefaults.accept(this, t);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        LiveApi.onLikeSubscribe(this.target, d);
    }
}
