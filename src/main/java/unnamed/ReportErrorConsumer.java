/*
 * Adapts an error callback to a static handler, passing the owning manager along with each error.
 */
package unnamed;

/**
 * Hands a failed report to WeiboReportManager.onReportError.
 */
public final class ReportErrorConsumer implements ErrorInfoConsumer {
    public final WeiboReportManager manager;

    public ReportErrorConsumer(WeiboReportManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(ResponseError error) {
        WeiboReportManager.onReportError(manager, error);
    }
}
