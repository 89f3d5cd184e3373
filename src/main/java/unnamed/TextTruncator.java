package unnamed;

/**
 * Shortens text for narrow places.
 */
public final class TextTruncator {

    private TextTruncator() {
    }

    /**
     * The text's first max characters and "..." when it is longer; null gives "".
     */
    public static String truncate(String text, int max) {
        if (text == null) {
            return "";
        }
        return text.length() > max ? text.substring(0, max) + "..." : text;
    }
}
