/*
 * Bridges a BaseCallback into the Consumer interface: errors and values go to the shared
 * ConsumerDefaults handlers, and onSubscribe passes the target with its Disposable to
 * FollowedHttpApi.onFollowedSubscribe.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import com.galvarel.app.base.score.data.FollowedHttpApi;

public final class FollowedConsumer implements Consumer {
    public final BaseCallback target;

    public FollowedConsumer(BaseCallback target) {
        this.target = target;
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
        FollowedHttpApi.onFollowedSubscribe(target, disposable);
    }
}
