package unnamed;

/**
 * The reporters' flags and cached values, in the app's preferences (CacheUtil).
 */
public final class PrefsHelper {

    private PrefsHelper() {
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return CacheUtil.getBoolean(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return CacheUtil.getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        CacheUtil.putString(key, value);
    }

    /**
     * Stores a Boolean as a boolean and anything else as its text.
     */
    public static void put(String key, Object value) {
        if (value instanceof Boolean) {
            CacheUtil.putBoolean(key, (Boolean) value);
        } else {
            CacheUtil.putString(key, String.valueOf(value));
        }
    }
}
