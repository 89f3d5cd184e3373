package unnamed;

import android.graphics.Bitmap;

/**
 * Helpers of the image loader.
 */
public final class ThreadUtils {
    private ThreadUtils() {
    }

    /**
     * The bytes the bitmap's pixels take in memory.
     */
    public static int getBitmapByteSize(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
