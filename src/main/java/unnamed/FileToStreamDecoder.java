/*
 * Decodes a file by opening it as a stream and handing that stream to the wrapped stream decoder,
 * so one decoder serves both sources.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a disk cache file with the decoder of its stream.
 */
public class FileToStreamDecoder<Z> implements ResourceDecoder<File, Z> {
    private final ResourceDecoder<InputStream, Z> streamDecoder;

    public FileToStreamDecoder(ResourceDecoder<InputStream, Z> streamDecoder) {
        this.streamDecoder = streamDecoder;
    }

    @Override
    public Resource<Z> decode(File source, int width, int height) throws IOException {
        // The stream is closed as soon as decode returns, so the wrapped decoder must finish
        // reading before it returns.
        try (InputStream stream = new FileInputStream(source)) {
            return streamDecoder.decode(stream, width, height);
        }
    }

    @Override
    public String getId() {
        // Reuses the stream decoder's id, so both paths share one identity.
        return streamDecoder.getId();
    }
}
