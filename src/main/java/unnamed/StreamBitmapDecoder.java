package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.hpplay.glide.load.DecodeFormat;

import java.io.File;
import java.io.InputStream;

/**
 * Loads bitmaps from streams with the platform decoder, in the config the decode format asks for;
 * the stream's bytes are what goes to the disk cache, and decoded bitmaps are not written there.
 */
public class StreamBitmapDecoder implements ModelLoaders<InputStream, Bitmap>, ResourceDecoder<InputStream, Bitmap> {
    private final ReusableBitmapPool bitmapPool;
    private final DecodeFormat decodeFormat;

    public StreamBitmapDecoder(ReusableBitmapPool bitmapPool, DecodeFormat decodeFormat) {
        this.bitmapPool = bitmapPool;
        this.decodeFormat = decodeFormat;
    }

    /**
     * The platform keeps ARGB_8888 for an image with alpha even where RGB_565 is asked for.
     */
    static BitmapFactory.Options options(DecodeFormat decodeFormat) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = decodeFormat == DecodeFormat.PREFER_ARGB_8888 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        return options;
    }

    /**
     * Null when the stream holds no image; the image keeps its own size.
     */
    @Override
    public Resource<Bitmap> decode(InputStream source, int width, int height) {
        return PooledBitmapResource.create(BitmapFactory.decodeStream(source, null, options(decodeFormat)), bitmapPool);
    }

    @Override
    public String getId() {
        return "StreamBitmapDecoder." + decodeFormat;
    }

    @Override
    public SourceEncoder<InputStream> getSourceEncoder() {
        return new StreamEncoder();
    }

    @Override
    public ResourceEncoder<Bitmap> getEncoder() {
        return null;
    }

    @Override
    public ResourceDecoder<InputStream, Bitmap> getSourceDecoder() {
        return this;
    }

    @Override
    public ResourceDecoder<File, Bitmap> getFileDecoder() {
        return new FileToStreamDecoder<>(this);
    }
}
