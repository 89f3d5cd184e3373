/*
 * Normalizes strings from data: null, empty or the literal "null" become a default. The float and
 * money variants also treat "0" as that default.
 */
package unnamed;

import android.text.TextUtils;

public class StringDefaults {

    public static String orZero(String str) {
        if (TextUtils.isEmpty(str)) {
            return "0";
        } else if ("null".equals(str)) {
            return "0";
        } else {
            return str;
        }
    }

    /**
     * For example, "0" becomes "0.0" and "null" becomes "0.0", while "5" or "0.00" are returned
     * unchanged, with no formatting applied.
     */
    public static String orZeroFloat(String str) {

        if (TextUtils.isEmpty(str)) {
            return "0.0";
        } else if ("null".equals(str)) {
            return "0.0";
        } else if ("0".equals(str)) {
            return "0.0";
        } else {
            return str;
        }
    }

    public static String orZeroMoney(String str) {
        if (TextUtils.isEmpty(str)) {
            return "0.00";
        } else if ("null".equals(str)) {
            return "0.00";
        } else if ("0".equals(str)) {
            return "0.00";
        } else {
            return str;
        }
    }

    public static String orEmpty(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        } else if ("null".equals(str)) {
            return "";
        } else {
            return str;
        }
    }

    /**
     * Same rule with the caller's default; "0" is returned unchanged here.
     */
    public static String orDefault(String str, String defaultValue) {
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        } else if ("null".equals(str)) {
            return defaultValue;
        } else {
            return str;
        }
    }

}
