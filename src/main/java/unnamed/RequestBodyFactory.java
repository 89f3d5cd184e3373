package unnamed;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class RequestBodyFactory {

    private RequestBodyFactory() {
    }

    /**
     * The payload as a JSON body, as the app's requests send theirs; null content sends nothing.
     */
    public static RequestBody build(RequestBodyBase body) {
        String content = body.getContent() == null ? "" : body.getContent();
        return RequestBody.create(content, MediaType.get("application/json; charset=utf-8"));
    }
}
