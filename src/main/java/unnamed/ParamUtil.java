package unnamed;

/**
 * Lenient conversions of server values: text that is not a number reads as the default, or 0.
 */
public final class ParamUtil {

    private ParamUtil() {
    }

    public static int getInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int parseInt(String value) {
        return getInt(value, 0);
    }

    public static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    public static float parseFloat(String value) {
        try {
            return Float.parseFloat(value.trim());
        } catch (Exception e) {
            return 0f;
        }
    }

    /**
     * A request parameter's text: null sends as empty.
     */
    public static String toParam(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
