package unnamed;

import com.galvarel.app.xmsport.ui.main.MainNewActivity;

/**
 * What the score pop-ups ask of the app: its main screen, and whether it shows now.
 */
public final class AppConfig {
    private static final AppConfig config = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getConfig() {
        return config;
    }

    public Class<?> getMainActivity() {
        return MainNewActivity.class;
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
