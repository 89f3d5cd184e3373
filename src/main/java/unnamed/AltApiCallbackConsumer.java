package unnamed;

import io.reactivex.disposables.Disposable;

import com.galvarel.app.base.common.callback.DataCallback;

/**
 * Forwards the subscription to {@link ApiRequests} together with the callback.
 */
public final class AltApiCallbackConsumer implements Consumer {

    public final DataCallback callback;

    /**
     * @param callback
     *         the DataCallback passed on with the subscription
     */
    public AltApiCallbackConsumer(DataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object result) throws Exception {
        ConsumerDefaults.accept(this, result);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // Passes both the callback and the Disposable to ApiRequests; this class keeps no
        // reference to the Disposable.
        ApiRequests.subscribe(callback, d);
    }

    @Override
    public void onError(Throwable error) throws Exception {
        ConsumerDefaults.onError(this, error);
    }
}
