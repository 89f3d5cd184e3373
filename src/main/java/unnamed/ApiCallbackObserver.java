/*
 * Adapts a DataCallback to the Consumer contract. The Disposable received on subscription is
 * passed with the callback to MatchHttpApi.onCallbackSubscribe, and both accept and onError
 * delegate to ConsumerDefaults with this instance.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import com.galvarel.app.base.baselib.api.MatchHttpApi;
import com.galvarel.app.base.common.callback.DataCallback;

public final class ApiCallbackObserver implements Consumer {

    public final DataCallback callback;

    @Override
    public void onError(
        Throwable error) throws Exception {
        ConsumerDefaults.onError(this, error);
    }

    @Override
    public void accept(Object value) throws Exception {
        ConsumerDefaults.accept(this, value);
    }

    public ApiCallbackObserver(final DataCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSubscribe(final Disposable disposable) {
        MatchHttpApi.onCallbackSubscribe(this.callback, disposable);
    }
}
