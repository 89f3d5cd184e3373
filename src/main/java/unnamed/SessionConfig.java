package unnamed;

/**
 * The app's settings its libraries ask for: the main screen's class.
 */
public class SessionConfig {
    private final Class<?> mainActivity;

    public SessionConfig(Class<?> mainActivity) {
        this.mainActivity = mainActivity;
    }

    public Class<?> getMainActivity() {
        return mainActivity;
    }
}
