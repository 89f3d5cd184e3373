package unnamed;

/**
 * Error consumer that passes a Disposable's failure to ChatHelper.handleRequestError along with
 * target.
 */
public final class CallbackErrorHandler implements Consumer {

    public final ActionTarget target;

    public CallbackErrorHandler(ActionTarget actionTarget) {
        this.target = actionTarget;
    }

    @Override // unnamed.Consumer
    public void accept(Object obj) throws Exception {
        ConsumerDefaults.accept(this, obj);
    }

    @Override // unnamed.Consumer
    public void handleThrowable(Throwable th) throws Exception {
        ConsumerDefaults.handleThrowable(this, th);
    }

    @Override // unnamed.Consumer
    public final void handleError(Disposable disposable) {
        ChatHelper.handleRequestError(this.target, disposable);
    }
}
