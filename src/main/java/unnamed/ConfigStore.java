package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.net.NetworkInterface;

/**
 * The reporters' settings, from the manifest's meta-data, and the device values they send.
 */
public final class ConfigStore {

    private ConfigStore() {
    }

    /**
     * The meta-data value of the key as text; "" when the manifest has none.
     */
    public static String getString(String key, Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The Wi-Fi interface's hardware address as "AA:BB:..."; "" when the device shows none.
     */
    public static String getMacAddress(Context context) {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            StringBuilder text = new StringBuilder();
            for (int i = 0; mac != null && i < mac.length; i++) {
                text.append(i == 0 ? "" : ":").append(String.format("%02X", mac[i]));
            }
            return text.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * An MD5 hex digest in the form the report services take: uppercase.
     */
    public static String digest(String md5) {
        return md5.toUpperCase();
    }

    public static String getUserAgent() {
        return System.getProperty("http.agent", "");
    }
}
