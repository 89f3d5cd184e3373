/*
 * Wraps a DataCallback as a Consumer. accept and onError defer to ConsumerDefaults, and
 * onSubscribe hands the callback and the Disposable to LiveApi.onDataSubscribe. The callback is
 * final and set only in the constructor.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import com.galvarel.app.base.common.callback.DataCallback;

public final class CallbackResultConsumer implements Consumer {
    public final DataCallback target;

    @Override
    public void onError(Throwable th) throws Exception {
        ConsumerDefaults.onError(this, th);
    }

    public CallbackResultConsumer(DataCallback target) {
        this.target = target;
    }

    @Override
    public void accept(Object o) throws Exception {
        ConsumerDefaults.accept(this, o);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        LiveApi.onDataSubscribe(this.target, disposable);
    }
}
