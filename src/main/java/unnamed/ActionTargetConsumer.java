package unnamed;

import com.galvarel.app.base.baselib.api.MatchHttpApi;

/**
 * Forwards failures to an ActionTarget through MatchHttpApi. onError and accept use the shared
 * handling in ErrorConsumerSupport.
 */
public final class ActionTargetConsumer implements ErrorConsumer {
    public final ActionTarget callback;

    public ActionTargetConsumer(ActionTarget callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(ResponseError error) {
        MatchHttpApi.dispatchActionFailure(callback, error);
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
