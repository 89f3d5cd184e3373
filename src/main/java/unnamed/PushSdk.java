package unnamed;

import android.app.Application;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Entry of the push SDK. Push is not served here, so this stands in for it: it keeps that the app
 * registered and gives the install its registration id (made at the first registration and kept,
 * as the push service keeps one per install); no push ever arrives.
 */
public final class PushSdk {
    private static final String KEY_REGISTRATION_ID = "push_registration_id";
    static Application app;

    private PushSdk() {
    }

    public static void init(Application application) {
        app = application;
        if (TextUtils.isEmpty(CacheUtil.getString(KEY_REGISTRATION_ID))) {
            CacheUtil.putString(KEY_REGISTRATION_ID, UUID.randomUUID().toString().replace("-", "").substring(0, 19));
        }
    }

    /**
     * The install's registration id once the SDK started, else null.
     */
    public static String getRegistrationId() {
        String id = CacheUtil.getString(KEY_REGISTRATION_ID);
        return app == null || TextUtils.isEmpty(id) ? null : id;
    }
}
