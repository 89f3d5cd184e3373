package unnamed;

/**
 * The app's on/off switches, kept with its other settings in CacheUtil under their keys. A switch
 * nobody turned off is on, as the score pop-up settings are on their first run.
 */
public final class SwitchHelper {
    private static final SwitchHelper instance = new SwitchHelper();

    private SwitchHelper() {
    }

    public static SwitchHelper getInstance() {
        return instance;
    }

    public boolean isSwitchOn(String key) {
        return CacheUtil.getBoolean(key, true);
    }
}
