package unnamed;

import com.galvarel.app.base.baselib.api.MatchHttpApi;
import com.galvarel.app.base.common.callback.DataCallback;

/**
 * Forwards failures to a DataCallback through MatchHttpApi. onError and accept delegate to the
 * shared handling in ErrorInfoConsumers.
 */
public final class ApiCallbackConsumer implements ErrorInfoConsumer {
    public final DataCallback callback;

    public ApiCallbackConsumer(DataCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ResponseError error) {
        MatchHttpApi.dispatchFailure(callback, error);
    }

    @Override
    public void onThrowable(Throwable throwable) throws Exception {
        ErrorInfoConsumers.dispatchThrowable(this, throwable);
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorInfoConsumers.dispatchAccept(this, o);
    }
}
