package unnamed;

import java.util.Locale;

/**
 * Numbers as text.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /**
     * The value with the given count of decimals, rounded half up: 70f with 1 gives "70.0".
     */
    public static String formatFloat(float value, int scale) {
        return String.format(Locale.ROOT, "%." + scale + "f", value);
    }
}
