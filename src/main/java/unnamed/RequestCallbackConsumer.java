package unnamed;

import com.galvarel.app.base.baselib.api.MatchHttpApi;

/**
 * Forwards failures to an ApiRequestCallback through MatchHttpApi. onError and accept delegate to
 * the shared handling in ErrorConsumerSupport.
 */
public final class RequestCallbackConsumer implements ErrorConsumer {
    public final ApiRequestCallback callback;

    public RequestCallbackConsumer(ApiRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(ResponseError error) {
        MatchHttpApi.dispatchRequestFailure(callback, error);
    }

    @Override
    public void onError(Throwable throwable) throws Exception {
        ErrorConsumerSupport.onError(this, throwable);
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorConsumerSupport.accept(this, o);
    }
}
