package unnamed;

import com.galvarel.app.base.baselib.api.MatchHttpApi;

/**
 * Forwards failures to an ActionTarget through MatchHttpApi. onError and accept use the shared
 * handling in ErrorInfoConsumers.
 */
public final class ActionTargetConsumer implements ErrorInfoConsumer {
    public final ActionTarget callback;

    public ActionTargetConsumer(ActionTarget callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ResponseError error) {
        MatchHttpApi.dispatchActionFailure(callback, error);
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
