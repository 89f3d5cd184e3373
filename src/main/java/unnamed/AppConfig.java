package unnamed;

/**
 * What the score pop-ups ask of the app: whether it shows now. (Its main screen is
 * AppContextProvider's config.)
 */
public final class AppConfig {

    private AppConfig() {
    }

    /**
     * True while one of the app's screens is shown.
     */
    public static boolean isAppForeground() {
        return ActivityTracker.getTopActivity() != null;
    }

    /**
     * Score sounds and vibration play only while the app shows.
     */
    public static boolean isScoreAlertEnabled() {
        return isAppForeground();
    }
}
