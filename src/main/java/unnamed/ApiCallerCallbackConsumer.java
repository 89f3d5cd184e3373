package unnamed;

import com.galvarel.app.base.common.callback.DataCallback;

/**
 * Forwards failures to a DataCallback through ApiCaller. onError and accept use the shared
 * handling in ErrorConsumerSupport.
 */
public final class ApiCallerCallbackConsumer implements ErrorConsumer {
    public final DataCallback callback;

    public ApiCallerCallbackConsumer(DataCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(ResponseError error) {
        ApiCaller.dispatchFailure(callback, error);
    }

    @Override
    public void onError(Throwable throwable) throws Exception {
        ErrorConsumerSupport.onError(this, throwable);
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorConsumerSupport.accept(this, o);
    }
}
