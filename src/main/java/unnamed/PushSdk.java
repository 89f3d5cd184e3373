package unnamed;

import android.app.Application;

/**
 * Entry of the push SDK. Push is not served here, so this stands in for it: it keeps that the app
 * registered; no push ever arrives.
 */
public final class PushSdk {
    static Application app;

    private PushSdk() {
    }

    public static void init(Application application) {
        app = application;
    }
}
