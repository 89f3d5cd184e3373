/*
 * Implements Consumer by passing its subscription to LiveApi.leaveUnbound and forwarding errors
 * and values to the ConsumerDefaults helpers, with itself as the owner.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public final class ErrorConsumer2 implements Consumer {
    @Override
    public final void onSubscribe(Disposable disposable) {
        LiveApi.leaveUnbound(disposable);
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ConsumerDefaults.onError(this, e);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ConsumerDefaults.accept(this, obj);
    }
}
