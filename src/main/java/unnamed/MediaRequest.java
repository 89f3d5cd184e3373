package unnamed;

/**
 * A POST request whose parameters go as one JSON object.
 */
public class MediaRequest extends HttpRequest {

    private MediaRequest(String url) {
        super(url, Body.JSON);
    }

    public static MediaRequest create(String url) {
        return new MediaRequest(url);
    }
}
