/*
 * Adapts a DataCallback to Consumer. On subscription it passes the callback and its Disposable to
 * FollowHelper.onFollowSubscribe, while values and errors use the ConsumerDefaults handlers.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import com.galvarel.app.base.common.callback.DataCallback;

public final class FollowConsumer implements Consumer {
    public final DataCallback target;

    public FollowConsumer(DataCallback target) {
        this.target = target;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        FollowHelper.onFollowSubscribe(this.target, d);
    }

    @Override
    public void accept(Object t) throws Exception {
        ConsumerDefaults.accept(this, t);
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ConsumerDefaults.onError(this, e);
    }
}
