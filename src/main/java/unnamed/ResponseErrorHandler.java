/*
 * Passes a failed request's error code and message to the caller's ActionTarget.onFailed.
 */
package unnamed;

public final class ResponseErrorHandler {

    private ResponseErrorHandler() {
    }

    public static void handleFailure(ActionTarget callback, ResponseError error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }
}
