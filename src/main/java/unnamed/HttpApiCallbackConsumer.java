package unnamed;

import io.reactivex.disposables.Disposable;

import com.galvarel.app.base.baselib.api.MatchHttpApi;
import com.galvarel.app.base.common.callback.DataCallback;

/**
 * Forwards the subscription to {@link MatchHttpApi} together with the callback.
 */
public final class HttpApiCallbackConsumer implements Consumer {

    public final DataCallback callback;

    /**
     * @param callback
     *         the DataCallback passed on with the subscription
     */
    public HttpApiCallbackConsumer(DataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object result) throws Exception {
        // Result handling is shared through ConsumerDefaults, which receives this instance.
        ConsumerDefaults.accept(this, result);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // Passes both the callback and the Disposable on; this class keeps no reference to the
        // Disposable.
        MatchHttpApi.subscribe(callback,d);
    }

    @Override
    public void onError(Throwable error) throws Exception {
        ConsumerDefaults.onError(this, error);
    }
}
