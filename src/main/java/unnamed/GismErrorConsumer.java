package unnamed;

/**
 * Passes the ResponseError and its GismAppInfo to GismErrorLogger; value and error use
 * ErrorInfoConsumers.
 */
public final class GismErrorConsumer implements ErrorInfoConsumer {
    public final GismAppInfo target;

    public GismErrorConsumer(GismAppInfo target) {
        this.target = target;
    }

    @Override
    public void onThrowable(Throwable e) throws Exception {
        ErrorInfoConsumers.dispatchThrowable(this, e);
    }

    @Override
    public void accept(Object t) throws Exception {
        ErrorInfoConsumers.dispatchAccept(this, t);
    }

    @Override
    public final void onError(ResponseError d) {
        GismErrorLogger.logFailure(this.target, d);
    }
}
