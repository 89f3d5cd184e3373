/*
 * Stateless Consumer whose onError and accept defer to ConsumerDefaults, and whose onSubscribe
 * hands the Disposable to ApiRequests.attachDisposable.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public final class SubscribeDisposableConsumer implements Consumer {

    public SubscribeDisposableConsumer() {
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
        ApiRequests.attachDisposable(d);
    }
}
