package unnamed;

import android.app.Application;

/**
 * The statistics SDK's collector: set up with the app, then started. It keeps its state and
 * collects nothing.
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
