/*
 * Same shape as the subscribe adapter: errors and values go to ConsumerDefaults with this
 * instance. The difference is onSubscribe, which hands the callback and the Disposable to
 * FollowHelper.onFollowSubscribe.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import com.galvarel.app.base.common.callback.DataCallback;

public final class CallbackTerminateConsumer implements Consumer {

    public final DataCallback callback;

    public CallbackTerminateConsumer(DataCallback dataCallback) {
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
        FollowHelper.onFollowSubscribe(this.callback, disposable);
    }
}
