package unnamed;

/**
 * Hands a failed menu request to its callback through SupportMenuApi.reportFailure.
 */
public final class FailureConsumer implements ErrorInfoConsumer {
    public final ActionTarget callback;

    public FailureConsumer(ActionTarget callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ResponseError error) {
        SupportMenuApi.reportFailure(callback, error);
    }
}
