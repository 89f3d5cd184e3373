package unnamed;

/**
 * Hands a failed captcha check to its callback through PassportValidateApi.safeReportFailure.
 */
public final class GeeCheckErrorConsumer implements ErrorInfoConsumer {
    public final ApiRequestCallback callback;

    public GeeCheckErrorConsumer(ApiRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ResponseError error) {
        PassportValidateApi.safeReportFailure(callback, error);
    }
}
