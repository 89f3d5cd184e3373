package unnamed;

/**
 * Holds no callback: a failure is dropped, as no one waits for the result.
 */
public final class SilentErrorConsumer implements ErrorInfoConsumer {
    public SilentErrorConsumer() {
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
    public final void onError(ResponseError error) {
    }
}
