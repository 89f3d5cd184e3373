package unnamed;

import io.reactivex.disposables.Disposable;

import com.galvarel.app.base.common.callback.DataCallback;

/**
 * Ties each subscription to the callback's owner through LiveApi; errors and values go to
 * ConsumerDefaults.
 */
public final class LoadCallbackConsumer implements Consumer {

    public final DataCallback callback;

    public LoadCallbackConsumer(DataCallback dataCallback) {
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
        LiveApi.bindLoadDisposable(callback, disposable);
    }
}
