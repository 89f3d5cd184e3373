/*
 * Adapts a DataCallback to the Consumer interface. Error and value handling come from
 * ConsumerDefaults, and the subscription is passed with the callback to
 * MatchHttpApi.relaySubscribe; the dispatch and forward consumers differ only in that call.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import com.galvarel.app.base.baselib.api.MatchHttpApi;
import com.galvarel.app.base.common.callback.DataCallback;

public final class MatchRelayResultConsumer implements Consumer {
    public final DataCallback callback;

    public MatchRelayResultConsumer(DataCallback dataCallback) {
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
        MatchHttpApi.relaySubscribe(this.callback, disposable);
    }
}
