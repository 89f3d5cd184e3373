package unnamed;

/**
 * accept and onError delegate to ConsumerDefaults with this consumer. handleFailure passes the
 * wrapped callback and the failure to AnalyticsHelper.
 */
public final class CallbackConsumer implements Consumer {

    public final ActionTarget callback;

    public CallbackConsumer(final ActionTarget callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Throwable error) throws Exception {
        ConsumerDefaults.onError(this,error);
    }

    @Override
    public void accept(Object result) throws Exception {
        ConsumerDefaults.accept(this,result);
    }

    @Override
    public final void handleFailure(final Disposable ex) {
        AnalyticsHelper.notifyFailure(callback,ex);

    }

}
