package unnamed;

import android.text.TextUtils;

/**
 * League and team names in the language the score settings choose.
 */
public final class TeamNameFormatter {

    private TeamNameFormatter() {
    }

    /**
     * The name in the given language (1 simplified Chinese, 2 traditional Chinese, 3 English),
     * falling back to the simplified name when that language's is missing. kind is 0 for a
     * league and 1 for a team, which choose alike; a maxLength above 0 cuts longer names.
     */
    public static String getNameByLanguage(int language, String name, String tcName, String enName, int kind, int maxLength) {
        String chosen = language == 2 ? tcName : language == 3 ? enName : name;
        if (TextUtils.isEmpty(chosen)) {
            chosen = name;
        }
        if (chosen != null && maxLength > 0 && chosen.length() > maxLength) {
            chosen = chosen.substring(0, maxLength);
        }
        return chosen;
    }
}
