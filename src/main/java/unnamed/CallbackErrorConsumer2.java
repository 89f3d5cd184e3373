package unnamed;

import com.galvarel.app.base.common.callback.DataCallback;

/**
 * Error consumer that sends a Disposable's failure to callback through LiveApi.deliverFailure.
 */
public final class CallbackErrorConsumer2 implements Consumer {

    public final DataCallback callback;

    public CallbackErrorConsumer2(DataCallback dataCallback) {
        this.callback = dataCallback;
    }

    @Override // unnamed.Consumer
    public void accept(Object obj) throws Exception {
        ConsumerDefaults.accept(this, obj);
    }

    @Override // unnamed.Consumer
    public final void handleError(Disposable disposable) {
        LiveApi.deliverFailure(this.callback, disposable);
    }

    @Override // unnamed.Consumer
    public void handleThrowable(Throwable th) throws Exception {
        ConsumerDefaults.handleThrowable(this, th);
    }
}
