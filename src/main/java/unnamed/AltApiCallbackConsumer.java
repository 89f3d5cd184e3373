package unnamed;

import com.galvarel.app.base.common.callback.DataCallback;

/**
 * Forwards the subscription to {@link ApiRequests} together with the callback.
 */
public final class AltApiCallbackConsumer implements ResultConsumer {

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
        ResultConsumerDefaults.accept(this, result);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // Passes both the callback and the Disposable to ApiRequests; this class keeps no
        // reference to the Disposable.
        ApiRequests.subscribe(callback, d);
    }

    @Override
    public void onError(Throwable error) throws Exception {
        ResultConsumerDefaults.onError(this, error);
    }
}
