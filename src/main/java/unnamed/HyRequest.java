/*
 * Builds form-bodied requests; the private constructor leaves create as the only entry point.
 */
package unnamed;

/**
 * A POST form request.
 */
public class HyRequest extends HttpRequest {

    private HyRequest(String url) {
        super(url, Body.FORM);
    }

    public static HyRequest create(String url) {
        return new HyRequest(url);
    }
}
