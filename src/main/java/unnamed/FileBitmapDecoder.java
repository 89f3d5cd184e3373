/*
 * A single object that serves as both loader and decoder for ParcelFileDescriptor sources. decode
 * reads the descriptor with BitmapFactory, using options built for the decode format, and wraps
 * the bitmap with the pool through PooledBitmapResource. The loader methods give this object as
 * the source decoder, a source encoder that does nothing, and a file decoder that reads cached
 * files as streams through StreamBitmapDecoder with the same pool and format.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import com.hpplay.glide.load.DecodeFormat;

import java.io.File;
import java.io.OutputStream;

/**
 * Loads bitmaps from file descriptors with the platform decoder. A descriptor's data is not
 * copied to the disk cache; cached files decode as streams.
 */
public class FileBitmapDecoder implements ModelLoaders<ParcelFileDescriptor, Bitmap>, ResourceDecoder<ParcelFileDescriptor, Bitmap> {
    private final ReusableBitmapPool bitmapPool;
    private final DecodeFormat decodeFormat;

    public FileBitmapDecoder(ReusableBitmapPool bitmapPool, DecodeFormat decodeFormat) {
        this.bitmapPool = bitmapPool;
        this.decodeFormat = decodeFormat;
    }

    /**
     * Null when the file holds no image; the image keeps its own size.
     */
    @Override
    public Resource<Bitmap> decode(ParcelFileDescriptor source, int width, int height) {
        // width and height are not used; only decodeFormat shapes the options.
        return PooledBitmapResource.create(BitmapFactory.decodeFileDescriptor(source.getFileDescriptor(), null,
                StreamBitmapDecoder.options(decodeFormat)), bitmapPool);
    }

    @Override
    public String getId() {
        // The format is part of the id, for example "FileBitmapDecoder.PREFER_RGB_565", so
        // decoders set to different formats are told apart.
        return "FileBitmapDecoder." + decodeFormat;
    }

    @Override
    public SourceEncoder<ParcelFileDescriptor> getSourceEncoder() {
        return new SourceEncoder<ParcelFileDescriptor>() {
            @Override
            public boolean encode(ParcelFileDescriptor data, OutputStream os) {
                // Writes nothing and returns false, so no descriptor data is copied.
                return false;
            }

            @Override
            public String getId() {
                return "";
            }
        };
    }

    @Override
    public ResourceEncoder<Bitmap> getEncoder() {
        return null;
    }

    @Override
    public ResourceDecoder<ParcelFileDescriptor, Bitmap> getSourceDecoder() {
        return this;
    }

    @Override
    public ResourceDecoder<File, Bitmap> getFileDecoder() {
        return new FileToStreamDecoder<>(new StreamBitmapDecoder(bitmapPool, decodeFormat));
    }
}
