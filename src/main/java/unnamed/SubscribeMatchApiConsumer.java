/*
 * Consumer bound to a DataCallback. onError and accept defer to ConsumerDefaults, and onSubscribe
 * passes the callback with the Disposable to MatchHttpApi.subscribeWithCallback, so the callback
 * is paired with that subscription.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import com.galvarel.app.base.baselib.api.MatchHttpApi;
import com.galvarel.app.base.common.callback.DataCallback;

public final class SubscribeMatchApiConsumer implements Consumer {

    public final DataCallback callback;

    public SubscribeMatchApiConsumer(final DataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Throwable throwable) throws Exception {
        ConsumerDefaults.onError(this, throwable);
    }

    @Override
    public void accept(Object value) throws Exception {
        ConsumerDefaults.accept(this, value);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        MatchHttpApi.subscribeWithCallback(callback, d);
    }
}
