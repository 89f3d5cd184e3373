package unnamed;

/**
 * The dim colour shown behind popups, and how long it takes to fade in or out.
 */
public class ThemeColors {

    private static final int DEFAULT_COLOR = 0x9F000000;
    private static final long DURATION = 360L;

    public static int getDefaultColor() {
        return DEFAULT_COLOR;
    }

    public static long getDuration() {
        return DURATION;
    }
}
