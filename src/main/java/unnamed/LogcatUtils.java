package unnamed;

import android.util.Log;

/**
 * Log lines of the cast beans, written to logcat under the tag each caller gives.
 */
public final class LogcatUtils {
    private LogcatUtils() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }

    public static void logException(String tag, Throwable e) {
        Log.w(tag, String.valueOf(e.getMessage()), e);
    }
}
