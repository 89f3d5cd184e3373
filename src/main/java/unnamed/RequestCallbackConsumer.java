package unnamed;

import com.galvarel.app.base.baselib.api.MatchHttpApi;

/**
 * Forwards failures to an ApiRequestCallback through MatchHttpApi. onError and accept delegate to
 * the shared handling in ErrorInfoConsumers.
 */
public final class RequestCallbackConsumer implements ErrorInfoConsumer {
    public final ApiRequestCallback callback;

    public RequestCallbackConsumer(ApiRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ResponseError error) {
        MatchHttpApi.dispatchRequestFailure(callback, error);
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
