package unnamed;

import android.icu.text.Transliterator;

/**
 * The app's language: 1 simplified Chinese (the default), 2 traditional Chinese, 3 English, kept
 * under the key LanguageSelectDialog reads.
 */
public final class LanguageManager {

    private static final String KEY = "base_t_language_Base";
    private static final LanguageManager INSTANCE = new LanguageManager();

    public static LanguageManager getInstance() {
        return INSTANCE;
    }

    public static void setLanguage(int language) {
        CacheUtil.putInt(KEY, language);
    }

    /**
     * The text in traditional characters when that is the language; otherwise as given.
     */
    public String translate(String text) {
        if (text == null || CacheUtil.getInt(KEY, 1) != 2) {
            return text;
        }
        return Transliterator.getInstance("Hans-Hant").transliterate(text);
    }
}
