/*
 * Adapts a DataCallback to the ErrorInfoConsumer interface. accept and onThrowable pass this
 * instance to the shared ErrorInfoConsumers helpers, and onError is where a ResponseError finally
 * reaches the held callback.
 */
package unnamed;

import com.galvarel.app.base.common.callback.DataCallback;

/**
 * Error consumer that sends a ResponseError's failure to callback through LiveApi.deliverFailure.
 */
public final class CallbackErrorConsumer2 implements ErrorInfoConsumer {

    public final DataCallback callback;

    public CallbackErrorConsumer2(DataCallback dataCallback) {
        this.callback = dataCallback;
    }

    @Override // unnamed.Consumer
    public void accept(Object obj) throws Exception {
        ErrorInfoConsumers.dispatchAccept(this, obj);
    }

    @Override // unnamed.Consumer
    public final void onError(ResponseError error) {
        LiveApi.deliverFailure(this.callback, error);
    }

    @Override // unnamed.Consumer
    public void onThrowable(Throwable th) throws Exception {
        ErrorInfoConsumers.dispatchThrowable(this, th);
    }
}
