package unnamed;

import com.galvarel.app.base.common.callback.DataCallback;

/**
 * Sends an uk0 result to the callback as a refresh notification; errors and other values go to
 * ConsumerDefaults.
 */
public final class RefreshCallbackConsumer implements zb3 {

    public final DataCallback callback;

    public RefreshCallbackConsumer(DataCallback dataCallback) {
        this.callback = dataCallback;
    }

    @Override
    public void a(Throwable th) throws Exception {
        ConsumerDefaults.onThrowable(this, th);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ConsumerDefaults.accept(this, obj);
    }

    @Override
    public final void b(uk0 x) {
        LiveApi.notifyRefresh(callback, x);
    }
}
