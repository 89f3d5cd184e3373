package unnamed;

import com.galvarel.app.base.common.callback.DataCallback;

/**
 * Forwards failures to a DataCallback through ApiCaller. onError and accept use the shared
 * handling in ErrorInfoConsumers.
 */
public final class ApiCallerCallbackConsumer implements ErrorInfoConsumer {
    public final DataCallback callback;

    public ApiCallerCallbackConsumer(DataCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ResponseError error) {
        ApiCaller.dispatchFailure(callback, error);
    }

    @Override
    public void onThrowable(Throwable throwable) throws Exception {
        ErrorInfoConsumers.dispatchThrowable(this, throwable);
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorInfoConsumers.dispatchAccept(this, o);
    }
}
