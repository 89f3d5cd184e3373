package unnamed;

import com.galvarel.app.base.common.callback.DataCallback;

/**
 * Passes the callback and disposable to CommonHttpApi.onRequestSubscribed on subscription. Errors
 * and values go to ResultConsumerDefaults.
 */
public final class CommonRequestConsumer implements ResultConsumer {
    public final DataCallback callback;

    public CommonRequestConsumer(DataCallback dataCallback) {
        this.callback = dataCallback;
    }

    @Override
    public void onError(Throwable th) throws Exception {
        ResultConsumerDefaults.onError(this, th);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ResultConsumerDefaults.accept(this, obj);
    }

    @Override
    public final void onSubscribe(RequestDisposable disposable) {
        CommonHttpApi.onRequestSubscribed(this.callback, disposable);
    }
}
