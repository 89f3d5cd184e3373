package unnamed;

import com.galvarel.app.base.common.callback.DataCallback;

/**
 * Error consumer that sends a Disposable's failure to callback through LiveApi.forwardFailure.
 */
public final class CallbackErrorConsumer implements Consumer {

    public final DataCallback callback;

    public CallbackErrorConsumer(DataCallback dataCallback) {
        this.callback = dataCallback;
    }

    /**
     * accept and handleThrowable keep the shared ConsumerDefaults behaviour.
     */
    @Override // unnamed.Consumer
    public void accept(Object obj) throws Exception {
        ConsumerDefaults.accept(this, obj);
    }

    @Override // unnamed.Consumer
    public final void handleError(Disposable disposable) {
        LiveApi.forwardFailure(this.callback, disposable);
    }

    @Override // unnamed.Consumer
    public void handleThrowable(Throwable th) throws Exception {
        ConsumerDefaults.handleThrowable(this, th);
    }
}
