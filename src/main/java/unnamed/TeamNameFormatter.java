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
     * falling back to the simplified name when that language's is missing. kind (0 a league, 1 a
     * team) and popup (1 in the score pop-ups) choose alike.
     */
    public static String getNameByLanguage(int language, String name, String tcName, String enName, int kind, int popup) {
        String chosen = language == 2 ? tcName : language == 3 ? enName : name;
        return TextUtils.isEmpty(chosen) ? name : chosen;
    }
}
