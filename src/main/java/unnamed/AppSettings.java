package unnamed;

/**
 * The app's running choices the score pop-ups read: the sport the score tab shows (1 football),
 * and the app mode (1 the full app, where pop-ups follow the user across screens); and the
 * ServiceRegistry id of the match service's stream of today's matches.
 */
public final class AppSettings {
    private static final AppSettings instance = new AppSettings();
    private volatile int selectedMatchType = 1;
    private volatile int appMode = 1;
    private volatile int matchStreamId = -1;

    public static AppSettings getInstance() {
        return instance;
    }

    public int getSelectedMatchType() {
        return selectedMatchType;
    }

    public void setSelectedMatchType(int selectedMatchType) {
        this.selectedMatchType = selectedMatchType;
    }

    public int getAppMode() {
        return appMode;
    }

    public void register(int matchStreamId) {
        this.matchStreamId = matchStreamId;
    }
}
