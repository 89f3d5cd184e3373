/*
 * Adapts a DataCallback to the Consumer interface. Errors and values go to the shared
 * ConsumerDefaults handlers, and only the subscription step is handed, together with the callback,
 * to ApiCaller.forwardSubscribe.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import com.galvarel.app.base.common.callback.DataCallback;

public final class ApiCallerResultConsumer implements Consumer {
    public final DataCallback callback;

    public ApiCallerResultConsumer(DataCallback dataCallback) {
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
        ApiCaller.forwardSubscribe(this.callback, disposable);
    }
}
