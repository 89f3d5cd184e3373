/*
 * Adapts a ListCallback to the Consumer interface: accept and onError forward to ConsumerDefaults
 * with this adapter, while onSubscribe passes the stored callback and the Disposable to
 * LiveApi.onLiveListSubscribe.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public final class ApiResultConsumer implements Consumer {
    public final ListCallback target;

    @Override
    public void onError(Throwable th) throws Exception {
        ConsumerDefaults.onError(this, th);
    }

    public ApiResultConsumer(ListCallback target) {
        this.target = target;
    }

    @Override
    public void accept(Object o) throws Exception {
        ConsumerDefaults.accept(this, o);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        LiveApi.onLiveListSubscribe(this.target, disposable);
    }
}
