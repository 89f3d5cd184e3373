package unnamed;

/**
 * A part of the image loader kept with the bitmap pool, handed to a DrawableTranscoder; nothing in
 * the app asks it for work.
 */
public class DiskCacheFactory {
    private final ReusableBitmapPool bitmapPool;

    public DiskCacheFactory(ReusableBitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }
}
