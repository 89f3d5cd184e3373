/*
 * Collects four parameters describing the app and its platform into a map.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class DefaultParams {

    private DefaultParams() {
    }

    /**
     * The app's package, version and channel, and its system.
     */
    public static Map<String, String> build(Context context) {
        // A new map is built on each call, so a caller can add its own keys without touching
        // another caller's map.
        Map<String, String> params = new HashMap<>();
        params.put("pkg", context.getPackageName());
        params.put("version", AppUtils.getVersionName());
        params.put("channel", BaseApi.getAppChannelValue());
        params.put("os", "android");
        return params;
    }
}
