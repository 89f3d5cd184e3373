/*
 * Binds a DataCallback to the Consumer interface. Values and errors go to the shared
 * ConsumerDefaults handlers, and subscription passes the callback with its Disposable to
 * FollowHelper.onFollowSubscribe. The callback is final and fixed at construction.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import com.galvarel.app.base.common.callback.DataCallback;

public final class CallbackDispatchConsumer implements Consumer {
    public final DataCallback target;

    @Override
    public void onError(Throwable th) throws Exception {
        ConsumerDefaults.onError(this, th);
    }

    public CallbackDispatchConsumer(DataCallback target) {
        this.target = target;
    }

    @Override
    public void accept(Object o) throws Exception {
        ConsumerDefaults.accept(this, o);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        FollowHelper.onFollowSubscribe(this.target, disposable);
    }
}
