package unnamed;

import com.galvarel.app.base.baselib.api.MatchHttpApi;
import com.galvarel.app.base.common.callback.DataCallback;

/**
 * Passes the callback and disposable to MatchHttpApi.onRequestSubscribe on subscription. Errors
 * and values go to ResultConsumerDefaults.
 */
public final class RequestSubscribeConsumer implements ResultConsumer {
    public final DataCallback callback;

    public RequestSubscribeConsumer(DataCallback dataCallback) {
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
        MatchHttpApi.onRequestSubscribe(this.callback, disposable);
    }
}
