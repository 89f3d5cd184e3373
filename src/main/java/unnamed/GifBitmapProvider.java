package unnamed;

/**
 * Gives the bitmaps of GIF frames from the bitmap pool; handed to a DrawableTranscoder, nothing in
 * the app asks it for one.
 */
public class GifBitmapProvider {
    private final ReusableBitmapPool bitmapPool;

    public GifBitmapProvider(ReusableBitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }
}
