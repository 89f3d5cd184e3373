package unnamed;

import android.graphics.Bitmap;

/**
 * Keeps released bitmaps for reuse.
 */
public interface BitmapPool2 {
    /**
     * Returns false when the pool did not take the bitmap, which the caller then recycles itself.
     */
    boolean put(Bitmap bitmap);
}
