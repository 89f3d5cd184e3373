package unnamed;

import android.app.Application;

/**
 * The keys the monitor and statistics SDKs start with (manifest meta-data), and the user they
 * count for.
 */
public final class SdkKeys {

    private SdkKeys() {
    }

    public static String getMonitorKey() {
        return ConfigStore.getString("monitor_key", AppUtils.getContext());
    }

    public static String getStatKey() {
        return ConfigStore.getString("stat_key", AppUtils.getContext());
    }

    /**
     * The signed-in user's id; 0 when no one is signed in.
     */
    public static long getUserId(Application app) {
        return ParamUtil.parseLong(BaseApi.loadUserId());
    }
}
