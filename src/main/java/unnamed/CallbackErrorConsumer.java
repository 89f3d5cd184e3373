package unnamed;

import com.galvarel.app.base.common.callback.DataCallback;

/**
 * Error consumer that sends a ResponseError's failure to callback through LiveApi.forwardFailure.
 */
public final class CallbackErrorConsumer implements ErrorInfoConsumer {

    public final DataCallback callback;

    public CallbackErrorConsumer(DataCallback dataCallback) {
        this.callback = dataCallback;
    }

    /**
     * accept and onThrowable keep the shared ErrorInfoConsumers behaviour.
     */
    @Override // unnamed.Consumer
    public void accept(Object obj) throws Exception {
        ErrorInfoConsumers.dispatchAccept(this, obj);
    }

    @Override // unnamed.Consumer
    public final void onError(ResponseError error) {
        LiveApi.forwardFailure(this.callback, error);
    }

    @Override // unnamed.Consumer
    public void onThrowable(Throwable th) throws Exception {
        ErrorInfoConsumers.dispatchThrowable(this, th);
    }
}
