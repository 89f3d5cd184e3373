/*
 * Adapts a DataCallback to the Consumer contract. On subscription the callback and Disposable go
 * to MatchHttpApi.onDataSubscribe, while accept and onError delegate to ConsumerDefaults with this
 * instance.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import com.galvarel.app.base.baselib.api.MatchHttpApi;
import com.galvarel.app.base.common.callback.DataCallback;

public final class ApiDataObserver implements Consumer {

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

    public ApiDataObserver(final DataCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSubscribe(final Disposable disposable) {
        MatchHttpApi.onDataSubscribe(this.callback, disposable);
    }
}
