/*
 * Reports connectivity from the active network's NetworkInfo. Both public methods go through
 * activeNetwork, which gives null when there is no connectivity service or no active network.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's current network, from ConnectivityManager.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected() {
        // Uses the application context from AppUtils, so it needs no caller context.
        NetworkInfo info = activeNetwork(AppUtils.getContext());
        return info != null && info.isConnected();
    }

    /**
     * "wifi", "mobile", another type's name in lower case, or "none" when offline.
     */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        int type = info.getType();
        // Other types use their name, so a type named "ETHERNET" gives "ethernet". A null name
        // becomes "null", and Locale.ROOT keeps the lower-casing the same on every device locale.
        return type == ConnectivityManager.TYPE_WIFI ? "wifi" : type == ConnectivityManager.TYPE_MOBILE ? "mobile"
                : String.valueOf(info.getTypeName()).toLowerCase(java.util.Locale.ROOT);
    }
}
