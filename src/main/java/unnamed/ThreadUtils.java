package unnamed;

import android.graphics.Bitmap;
import android.os.Looper;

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

    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
