/*
 * Error consumer that sends throwables and accepted objects through the shared ErrorInfoConsumers
 * dispatch and passes each ResponseError it handles to AnalyticsHelper.report.
 */
package unnamed;

public final class ErrorConsumer implements ErrorInfoConsumer {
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
        AnalyticsHelper.report(error);
    }
}
