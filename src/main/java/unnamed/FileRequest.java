package unnamed;

/**
 * A POST form request; with files it is sent as multipart.
 */
public class FileRequest extends HttpRequest {

    private FileRequest(String url) {
        super(url, Body.FORM);
    }

    public static FileRequest create(String url) {
        return new FileRequest(url);
    }
}
