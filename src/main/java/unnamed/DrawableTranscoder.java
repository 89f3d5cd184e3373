package unnamed;

/**
 * Makes drawables with the bitmap pool from what its source part gives (a DiskCacheFactory or a
 * GifBitmapProvider); the image loader keeps two, and nothing in the app asks them for one.
 */
public class DrawableTranscoder {
    private final BitmapPool2 bitmapPool;
    private final Object source;

    public DrawableTranscoder(BitmapPool2 bitmapPool, Object source) {
        this.bitmapPool = bitmapPool;
        this.source = source;
    }
}
