package unnamed;

/**
 * Passes the ResponseError and its SaveSource to SaveHelper; value and error use
 * ErrorInfoConsumers.
 */
public final class SaveConsumer implements ErrorInfoConsumer {
    public final SaveSource target;

    public SaveConsumer(SaveSource target) {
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
        SaveHelper.onSaveSubscribe(this.target, d);
    }
}
