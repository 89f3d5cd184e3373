/*
 * A response parser that writes a successful answer's body to the file path given at construction
 * and returns that same path. Any other answer fails with a ResponseParseException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Saves the answer's body in a file and gives the file's path.
 */
public class DownloadParser extends ResponseParser<String> {

    private final String path;

    public DownloadParser(String path) {
        super(String.class);
        this.path = path;
    }

    @Override
    public String convertResponse(Response response) throws IOException {
        // try-with-resources closes the body both on the normal path and when the exception is
        // thrown.
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful() || body == null) {
                // The status code goes in as text, for example 404 becomes "404".
                throw new ResponseParseException(String.valueOf(response.code()), response.message(), response);
            }
            IoUtils.writeStreamToFile(body.byteStream(), new File(path), false);
        }
        return path;
    }
}
