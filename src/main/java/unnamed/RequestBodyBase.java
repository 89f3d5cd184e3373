package unnamed;

import okhttp3.RequestBody;

/**
 * A request's payload, given as text, and the OkHttp body that sends it.
 */
public abstract class RequestBodyBase {

    private final String content;

    protected RequestBodyBase(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public abstract RequestBody getRequestBody();
}
