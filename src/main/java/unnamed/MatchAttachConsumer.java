/*
 * A Consumer that hands errors and values to ConsumerDefaults. When subscribed, it ties the
 * subscription to its DataCallback through MatchHttpApi.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import com.galvarel.app.base.baselib.api.MatchHttpApi;
import com.galvarel.app.base.common.callback.DataCallback;

public final class MatchAttachConsumer implements Consumer {
    public final DataCallback callback;

    public MatchAttachConsumer(DataCallback callback) {
        this.callback = callback;
    }
    @Override
    public void onError(Throwable th) throws Exception {
        ConsumerDefaults.onError(this, th);
    }

    @Override
    public void accept(Object value) throws Exception {
        ConsumerDefaults.accept(this, value);
    }
    @Override
    public final void onSubscribe(Disposable disposable) {
        MatchHttpApi.attachDisposable(this.callback, disposable);
    }
}
