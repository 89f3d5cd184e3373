package unnamed;

import android.app.Application;

/**
 * Entry of the statistics SDK. The SDK is not served, so this stands in for it: it keeps the key
 * and user it was started with and sends nothing.
 */
public final class StatSdk {
    private static final StatSdk INSTANCE = new StatSdk();
    String key;
    String userId;

    public static StatSdk getInstance() {
        return INSTANCE;
    }

    public void init(String appKey, String user, Application app) {
        key = appKey;
        userId = user;
    }
}
