/*
 * Keeps an ActionTarget and passes it, together with each ResponseError, to
 * AnalyticsHelper.reportError; throwables and accepted objects go through the shared dispatch in
 * ErrorInfoConsumers.
 */
package unnamed;

public final class ReportingErrorConsumer implements ErrorInfoConsumer {
    /**
     * Set once at construction and handed unchanged to every error report.
     */
    public final ActionTarget callback;

    public ReportingErrorConsumer(ActionTarget callback) {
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
        // Hands the stored callback along with the error, unlike ErrorConsumer, which only
        // reports.
        AnalyticsHelper.reportError(callback, error);
    }
}
