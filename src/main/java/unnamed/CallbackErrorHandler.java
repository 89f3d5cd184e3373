package unnamed;

/**
 * Error consumer that passes a ResponseError's failure to ChatHelper.handleRequestError along with
 * target.
 */
public final class CallbackErrorHandler implements ErrorInfoConsumer {

    public final ActionTarget target;

    public CallbackErrorHandler(ActionTarget actionTarget) {
        this.target = actionTarget;
    }

    @Override // unnamed.Consumer
    public void accept(Object obj) throws Exception {
        ErrorInfoConsumers.dispatchAccept(this, obj);
    }

    @Override // unnamed.Consumer
    public void onThrowable(Throwable th) throws Exception {
        ErrorInfoConsumers.dispatchThrowable(this, th);
    }

    @Override // unnamed.Consumer
    public final void onError(ResponseError error) {
        ChatHelper.handleRequestError(this.target, error);
    }
}
