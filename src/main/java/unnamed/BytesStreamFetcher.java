/*
 * Each loadData call wraps the same array in a new stream, so the data can be read again from the
 * start. The array is held, not copied.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Serves bytes already in memory as a stream.
 */
public class BytesStreamFetcher implements ResourceFetcher<InputStream> {
    private final byte[] bytes;
    private final String id;

    public BytesStreamFetcher(byte[] bytes, String id) {
        this.bytes = bytes;
        this.id = id;
    }

    @Override
    public InputStream loadData() {
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public String getId() {
        return id;
    }
}
