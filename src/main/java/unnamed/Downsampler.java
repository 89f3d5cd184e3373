package unnamed;

import com.hpplay.glide.load.DecodeFormat;

/**
 * The image loader's downsampler: it keeps the caches and the decode format it would size bitmaps
 * into; nothing in the app asks it to decode.
 */
public class Downsampler {
    private final MemoryCache memoryCache;
    private final ReusableBitmapPool bitmapPool;
    private final DecodeFormat decodeFormat;

    public Downsampler(MemoryCache memoryCache, ReusableBitmapPool bitmapPool, DecodeFormat decodeFormat) {
        this.memoryCache = memoryCache;
        this.bitmapPool = bitmapPool;
        this.decodeFormat = decodeFormat;
    }
}
