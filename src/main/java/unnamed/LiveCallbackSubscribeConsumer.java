/*
 * Bridges a DataCallback into the Consumer interface: errors and values use the shared
 * ConsumerDefaults handlers, while onSubscribe passes the callback and Disposable to
 * LiveApi.onCallbackSubscribe rather than onCallbackAttach.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import com.galvarel.app.base.common.callback.DataCallback;

public final class LiveCallbackSubscribeConsumer implements Consumer {
    public final DataCallback callback;

    public LiveCallbackSubscribeConsumer(DataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ConsumerDefaults.onError(this, e);
    }

    @Override
    public void accept(Object o) throws Exception {
        ConsumerDefaults.accept(this, o);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        LiveApi.onCallbackSubscribe(callback, disposable);
    }
}
