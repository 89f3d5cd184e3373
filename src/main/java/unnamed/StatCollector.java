package unnamed;

import android.app.Application;

/**
 * The statistics SDK's collector: set up with the app, then started. The SDK is not served, so
 * this stands in for it: it keeps its state and collects nothing.
 */
public final class StatCollector {
    static Application app;
    static boolean started;

    private StatCollector() {
    }

    public static void init(Application application) {
        app = application;
    }

    public static void start() {
        started = app != null;
    }
}
