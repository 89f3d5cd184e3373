package unnamed;

/**
 * A GET request: parameters go in the query.
 */
public class UrlRequest extends HttpRequest {

    private UrlRequest(String url) {
        super(url, Body.QUERY);
    }

    public static UrlRequest create(String url) {
        return new UrlRequest(url);
    }
}
