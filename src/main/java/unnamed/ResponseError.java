package unnamed;

/**
 * Why a request failed, as callers show it: the server's code and message, or -1 and a network
 * message when no usable answer came.
 */
public class ResponseError {

    private final int errorCode;
    private final String errorMsg;
    private final Throwable throwable;

    public ResponseError(Throwable throwable) {
        this.throwable = throwable;
        if (throwable instanceof ResponseParseException) {
            this.errorCode = ParamUtil.getInt(((ResponseParseException) throwable).getErrorCode(), -1);
            this.errorMsg = throwable.getMessage();
        } else {
            this.errorCode = -1;
            this.errorMsg = "网络异常，请稍后再试";
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
