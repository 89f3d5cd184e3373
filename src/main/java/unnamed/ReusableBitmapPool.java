package unnamed;

import android.graphics.Bitmap;

/**
 * Keeps released bitmaps for reuse.
 */
public interface ReusableBitmapPool {
    /**
     * Returns false when the pool did not take the bitmap, which the caller then recycles itself.
     */
    boolean put(Bitmap bitmap);

    void clearMemory();

    /**
     * Frees bitmaps as far as the system's trim level (ComponentCallbacks2) asks.
     */
    void trimMemory(int level);
}
