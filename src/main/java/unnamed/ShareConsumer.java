package unnamed;

import io.reactivex.disposables.Disposable;

import com.galvarel.app.base.common.callback.DataCallback;

/**
 * Passes the subscription and data callback to VideoNewsApi.reportCallbackFailureT; value and
 * error use the shared ConsumerDefaults handlers.
 */
public final class ShareConsumer implements Consumer {
    public final DataCallback target;

    public ShareConsumer(DataCallback target) {
        this.target = target;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        VideoNewsApi.reportCallbackFailureT(this.target, d);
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
