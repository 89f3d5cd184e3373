/*
 * Error consumer bound to an ActionTarget. Throwables and accepted objects go through the shared
 * ErrorInfoConsumers dispatch, and onError hands the ResponseError and the stored callback to
 * ResponseErrorHandler.handleFailure.
 */
package unnamed;

public final class ResponseConsumer implements ErrorInfoConsumer {
    public final ActionTarget callback;

    public ResponseConsumer(ActionTarget callback) {
        this.callback = callback;
    }

    @Override
    public void onThrowable(Throwable e) throws Exception {
        ErrorInfoConsumers.dispatchThrowable(this, e);
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorInfoConsumers.dispatchAccept(this, o);
    }

    @Override
    public final void onError(ResponseError error) {
        ResponseErrorHandler.handleFailure(callback, error);
    }
}
