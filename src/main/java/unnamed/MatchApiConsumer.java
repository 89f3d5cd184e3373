/*
 * Passes each subscription handle, with the held DataCallback, to MatchHttpApi.handleSubscribe.
 * Errors and values go to the ConsumerDefaults helpers, so onSubscribe is the only method here
 * that uses the callback directly.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import com.galvarel.app.base.baselib.api.MatchHttpApi;
import com.galvarel.app.base.common.callback.DataCallback;

public final class MatchApiConsumer implements Consumer {
    public final DataCallback callback;

    public MatchApiConsumer(DataCallback dataCallback) {
        this.callback = dataCallback;
    }

    @Override
    public void onError(Throwable th) throws Exception {
        ConsumerDefaults.onError(this, th);
    }

    @Override
    public final void onSubscribe(Disposable handle) {
        MatchHttpApi.handleSubscribe(this.callback, handle);
    }

    @Override
    public void accept(Object t) throws Exception {
        ConsumerDefaults.accept(this, t);
    }
}
