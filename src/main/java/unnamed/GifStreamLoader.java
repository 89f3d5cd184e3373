package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads GIFs from streams: their bytes, with the first frame drawn by the platform decoder. The
 * stream's bytes are what goes to the disk cache.
 */
public class GifStreamLoader implements ModelLoaders<InputStream, GifDataSource>, ResourceDecoder<InputStream, GifDataSource> {

    public GifStreamLoader(Context context, ReusableBitmapPool bitmapPool) {
    }

    /**
     * Whether the stream starts as a GIF; a stream that supports mark is left where it was.
     */
    static boolean isGif(InputStream stream) throws IOException {
        stream.mark(3);
        byte[] header = new byte[3];
        int read = stream.read(header);
        stream.reset();
        return read == 3 && isGif(header);
    }

    private static boolean isGif(byte[] data) {
        return data.length >= 3 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F';
    }

    /**
     * Null when the stream is not a GIF.
     */
    @Override
    public Resource<GifDataSource> decode(InputStream source, int width, int height) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (!new StreamEncoder().encode(source, bytes)) {
            throw new IOException("Unable to read the GIF");
        }
        byte[] data = bytes.toByteArray();
        Bitmap firstFrame = isGif(data) ? BitmapFactory.decodeByteArray(data, 0, data.length) : null;
        return firstFrame == null ? null : new GifResource(new GifDataSource(data, firstFrame, null));
    }

    @Override
    public String getId() {
        return "AssetStreamLoader";
    }

    @Override
    public SourceEncoder<InputStream> getSourceEncoder() {
        return new StreamEncoder();
    }

    @Override
    public ResourceEncoder<GifDataSource> getEncoder() {
        return null;
    }

    @Override
    public ResourceDecoder<InputStream, GifDataSource> getSourceDecoder() {
        return this;
    }

    @Override
    public ResourceDecoder<File, GifDataSource> getFileDecoder() {
        return new FileToStreamDecoder<>(this);
    }
}
