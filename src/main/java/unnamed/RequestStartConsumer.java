package unnamed;

import com.galvarel.app.base.baselib.api.MatchHttpApi;
import com.galvarel.app.base.common.callback.DataCallback;

/**
 * Passes the callback and disposable to MatchHttpApi.onRequestStart on subscription. Errors and
 * values go to ResultConsumerDefaults.
 */
public final class RequestStartConsumer implements ResultConsumer {
    public final DataCallback callback;

    public RequestStartConsumer(DataCallback dataCallback) {
        this.callback = dataCallback;
    }

    @Override
    public void onError(Throwable th) throws Exception {
        ResultConsumerDefaults.onError(this, th);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ResultConsumerDefaults.accept(this, obj);
    }

    @Override
    public final void onSubscribe(RequestDisposable disposable) {
        MatchHttpApi.onRequestStart(this.callback, disposable);
    }
}
