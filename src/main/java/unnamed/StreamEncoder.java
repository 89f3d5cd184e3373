package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes a stream's bytes as they are; false when reading or writing fails.
 */
public class StreamEncoder implements SourceEncoder<InputStream> {
    @Override
    public boolean encode(InputStream data, OutputStream os) {
        byte[] buffer = new byte[8192];
        try {
            int read;
            while ((read = data.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public String getId() {
        return "StreamEncoder";
    }
}
