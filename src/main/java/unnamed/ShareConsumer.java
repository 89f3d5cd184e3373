package unnamed;

import com.galvarel.app.base.common.callback.DataCallback;

/**
 * Passes the subscription and data callback to VideoNewsApi.reportCallbackFailureT; value and
 * error use the shared ConsumerDefaults handlers.
 */
public final class ShareConsumer implements ResultConsumer {
    public final DataCallback target;

    public ShareConsumer(DataCallback target) {
        this.target = target;
    }

    @Override
    public final void onSubscribe(uk0 d) {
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
