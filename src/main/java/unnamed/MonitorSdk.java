package unnamed;

import android.app.Application;

/**
 * Entry of the performance monitor SDK. The SDK is not served, so this stands in for it: it keeps
 * the key it was started with and sends nothing.
 */
public final class MonitorSdk {
    private static final MonitorSdk INSTANCE = new MonitorSdk();
    String key;

    public static MonitorSdk getInstance() {
        return INSTANCE;
    }

    public void init(String appKey, Application app) {
        key = appKey;
    }
}
