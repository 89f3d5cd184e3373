package unnamed;

/**
 * accept and onThrowable delegate to ErrorInfoConsumers with this consumer. onError passes the
 * wrapped callback and the failure to AnalyticsHelper.
 */
public final class CallbackConsumer implements ErrorInfoConsumer {

    public final ActionTarget callback;

    public CallbackConsumer(final ActionTarget callback) {
        this.callback = callback;
    }

    @Override
    public void onThrowable(Throwable error) throws Exception {
        ErrorInfoConsumers.dispatchThrowable(this,error);
    }

    @Override
    public void accept(Object result) throws Exception {
        ErrorInfoConsumers.dispatchAccept(this,result);
    }

    @Override
    public final void onError(ResponseError ex) {
        AnalyticsHelper.notifyFailure(callback,ex);

    }

}
