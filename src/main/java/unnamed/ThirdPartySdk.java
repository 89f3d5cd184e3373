package unnamed;

import android.app.Application;

/**
 * Entry of the third-party SDK the app starts with its main screen. The SDK is not served, so this
 * stands in for it: it keeps what it was started with and sends nothing.
 */
public final class ThirdPartySdk {
    static Application app;
    static Class<?> entryActivity;
    static String appId;
    static boolean debug;

    private ThirdPartySdk() {
    }

    public static void start(Application application, Class<?> activity, String id, boolean isDebug) {
        app = application;
        entryActivity = activity;
        appId = id;
        debug = isDebug;
    }
}
