/*
 * Chooses one of two encoders for each item and returns its result. A wrapper whose stream is
 * non-null goes to the stream encoder; any other goes to the descriptor encoder. The cache id
 * combines both encoders' ids.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes a media uri's data to the cache: its stream when it has one, else its file descriptor.
 */
public class CompositeSourceEncoder implements SourceEncoder<ImageVideoWrapper> {
    private final SourceEncoder<InputStream> streamEncoder;
    private final SourceEncoder<ParcelFileDescriptor> fileDescriptorEncoder;

    public CompositeSourceEncoder(SourceEncoder<InputStream> streamEncoder, SourceEncoder<ParcelFileDescriptor> fileDescriptorEncoder) {
        this.streamEncoder = streamEncoder;
        this.fileDescriptorEncoder = fileDescriptorEncoder;
    }

    @Override
    public boolean encode(ImageVideoWrapper data, OutputStream os) {
        // The stream wins even when a descriptor is also present. The descriptor encoder is
        // reached only when getStream returns null, and it gets whatever getFileDescriptor
        // returns.
        return data.getStream() != null ? streamEncoder.encode(data.getStream(), os) : fileDescriptorEncoder.encode(data.getFileDescriptor(), os);
    }

    @Override
    public String getId() {
        // Joining both ids means that changing either encoder gives a different id.
        return streamEncoder.getId() + fileDescriptorEncoder.getId();
    }
}
