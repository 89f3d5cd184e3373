package unnamed;

/**
 * Passes the subscription and list callback to AnalyticsHelper's activate handler; value and error
 * use the shared defaults.
 */
public final class ActivateConsumer implements ResultConsumer {
    public final ListCallback target;

    public ActivateConsumer(ListCallback target) {
        this.target = target;
    }

    @Override
    public final void onSubscribe(uk0 d) {
        AnalyticsHelper.onActivateSubscribe(this.target, d);
    }

    @Override
    public void accept(Object t) throws Exception {
        ConsumerDefaults.accept(this, t);
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ConsumerDefaults.onError(this, e);
    }
}
