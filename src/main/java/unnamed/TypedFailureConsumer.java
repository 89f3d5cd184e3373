package unnamed;

/**
 * Hands a failed prompt-switch request to its callback through SupportMenuApi.reportFailureXf.
 */
public final class TypedFailureConsumer implements ErrorInfoConsumer {
    public final FailureCallback callback;

    public TypedFailureConsumer(FailureCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ResponseError error) {
        SupportMenuApi.reportFailureXf(callback, error);
    }
}
