/*
 * Wraps android.util.Log under the VideoCache tag at four levels. Every call is gated by one flag.
 */
package unnamed;

import android.util.Log;

public final class VideoCacheLog {
    private static final String TAG = "VideoCache";
    /**
     * Private and initially false. Each method checks it and skips logging while it is false.
     */
    private static boolean enabled = false;

    public static void debug(String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }

    public static void info(String message) {
        if (enabled) {
            Log.i(TAG, message);
        }
    }

    public static void warn(String message) {
        if (enabled) {
            Log.w(TAG, message);
        }
    }

    public static void error(String message) {
        if (enabled) {
            Log.e(TAG, message);
        }
    }
}
