package unnamed;

/**
 * Hands a failed prompt-switch request to its callback through SupportMenuApi.reportFailure.
 */
public final class TypedFailureConsumer implements ErrorInfoConsumer {
    public final FailureCallback callback;

    public TypedFailureConsumer(FailureCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ResponseError error) {
        SupportMenuApi.reportFailure(callback, error);
    }
}
