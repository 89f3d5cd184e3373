package unnamed;

import io.reactivex.disposables.Disposable;

import com.galvarel.app.base.common.callback.DataCallback;

/**
 * Sends the subscription's Disposable to the callback as a release notification; errors and other values go to
 * ConsumerDefaults.
 */
public final class ReleaseCallbackConsumer implements Consumer {

    public final DataCallback callback;

    public ReleaseCallbackConsumer(DataCallback dataCallback) {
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
        LiveApi.bindReleaseDisposable(callback, disposable);
    }
}
