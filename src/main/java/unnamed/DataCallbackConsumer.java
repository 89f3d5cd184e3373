package unnamed;

import com.galvarel.app.base.common.callback.DataCallback;

/**
 * Passes the failure and data callback to VideoNewsApi.reportFailure; value and throwable use the
 * shared ErrorInfoConsumers handlers.
 */
public final class DataCallbackConsumer implements ErrorInfoConsumer {
    public final DataCallback target;

    public DataCallbackConsumer(DataCallback target) {
        this.target = target;
    }

    @Override
    public final void onError(ResponseError d) {
        VideoNewsApi.reportFailure(this.target, d);
    }

    @Override
    public void accept(Object t) throws Exception {
        ErrorInfoConsumers.dispatchAccept(this, t);
    }

    @Override
    public void onThrowable(Throwable e) throws Exception {
        ErrorInfoConsumers.dispatchThrowable(this, e);
    }
}
