/*
 * Turns null or empty strings into "" and returns all others unchanged.
 */
package unnamed;

import android.text.TextUtils;

public class NullSafeStrings {

    public static String nullToEmpty(String string) {
        return TextUtils.isEmpty(string) ? "" : string;
    }
}
