package unnamed;

import java.io.IOException;

import okhttp3.Response;

/**
 * The server answered, but not with usable data: an HTTP failure or an error code, with the
 * server's message.
 */
public class ResponseParseException extends IOException {

    private final String errorCode;

    public ResponseParseException(String message, Response response) {
        this("-1", message, response);
    }

    public ResponseParseException(String errorCode, String message, Response response) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
