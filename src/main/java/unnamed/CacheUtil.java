/*
 * Every call fetches the "app_cache" preferences again through the app context. Writes use apply,
 * so a read sees them at once while they reach disk later.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store, kept in the application's shared preferences so values outlive a
 * restart.
 */
public final class CacheUtil {

    private static final String FILE = "app_cache";

    private CacheUtil() {
    }

    private static SharedPreferences prefs() {
        return AppUtils.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        // A key stored with another type throws ClassCastException here rather than returning the
        // default.
        return prefs().getInt(key, defaultValue);
    }

    public static String getString(String key) {
        // A missing key gives an empty string, not null.
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        // A null default gives null for a missing key.
        return prefs().getString(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
