/*
 * Wraps one DataCallback as a Consumer; the public final callback, set once by the constructor, is
 * its only state. ConsumerDefaults gets the consumer itself, not the bare callback, and on
 * subscription the Disposable travels with the callback to onRequestOpen.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import com.galvarel.app.base.baselib.api.MatchHttpApi;
import com.galvarel.app.base.common.callback.DataCallback;

/**
 * Passes the callback and disposable to MatchHttpApi.onRequestOpen on subscription. Errors and
 * values go to ConsumerDefaults.
 */
public final class RequestOpenConsumer implements Consumer {
    public final DataCallback callback;

    public RequestOpenConsumer(DataCallback dataCallback) {
        this.callback = dataCallback;
    }

    @Override
    public void onError(Throwable th) throws Exception {
        ConsumerDefaults.onError(this, th);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ConsumerDefaults.accept(this, obj);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        MatchHttpApi.onRequestOpen(this.callback, disposable);
    }
}
