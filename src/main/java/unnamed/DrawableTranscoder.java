package unnamed;

/**
 * Makes drawables with the bitmap pool from what its source part gives (a DiskCacheFactory or a
 * GifBitmapProvider); the image loader keeps two, and nothing in the app asks them for one.
 */
public class DrawableTranscoder {
    private final ReusableBitmapPool bitmapPool;
    private final Object source;

    public DrawableTranscoder(ReusableBitmapPool bitmapPool, Object source) {
        this.bitmapPool = bitmapPool;
        this.source = source;
    }
}
