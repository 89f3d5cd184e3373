/*
 * Adapts a DataCallback to the Consumer interface: errors and values go to ConsumerDefaults with
 * this instance, and each subscription's Disposable is handed with the callback to
 * LiveApi.handleSubscribe. The class keeps no other state.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import com.galvarel.app.base.common.callback.DataCallback;

public final class CallbackSubscribeConsumer implements Consumer {

    public final DataCallback callback;

    public CallbackSubscribeConsumer(DataCallback dataCallback) {
        this.callback = dataCallback;
    }

    @Override
    public void onError(Throwable th) throws Exception {
        ConsumerDefaults.onError(this, th);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ConsumerDefaults.accept(this, obj);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        LiveApi.handleSubscribe(this.callback, disposable);
    }
}
