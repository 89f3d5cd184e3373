/*
 * Joins a stream decoder and a file-descriptor decoder into one bitmap decoder for
 * ImageVideoWrapper sources.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a media uri's bitmap from its stream, falling back to its file descriptor when there
 * is no stream or the stream gives nothing.
 */
public class MediaUriDecoder implements ResourceDecoder<ImageVideoWrapper, Bitmap> {
    private final ResourceDecoder<InputStream, Bitmap> streamDecoder;
    private final ResourceDecoder<ParcelFileDescriptor, Bitmap> fileDescriptorDecoder;

    public MediaUriDecoder(ResourceDecoder<InputStream, Bitmap> streamDecoder, ResourceDecoder<ParcelFileDescriptor, Bitmap> fileDescriptorDecoder) {
        this.streamDecoder = streamDecoder;
        this.fileDescriptorDecoder = fileDescriptorDecoder;
    }

    @Override
    public Resource<Bitmap> decode(ImageVideoWrapper source, int width, int height) throws IOException {
        Resource<Bitmap> result = null;
        if (source.getStream() != null) {
            // The stream is tried first. An IOException thrown here propagates, and the file
            // descriptor is not tried.
            result = streamDecoder.decode(source.getStream(), width, height);
        }
        // The file descriptor is tried only when there was no stream or the stream decoder
        // returned null.
        if (result == null && source.getFileDescriptor() != null) {
            result = fileDescriptorDecoder.decode(source.getFileDescriptor(), width, height);
        }
        // Null when the source has neither input or when both decoders give nothing.
        return result;
    }

    @Override
    public String getId() {
        // A fixed id, the same for every instance whatever decoders it wraps.
        return "ImageVideoBitmapDecoder.com.bumptech.glide.load.resource.bitmap";
    }
}
