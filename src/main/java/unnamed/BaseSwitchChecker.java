package unnamed;

public class BaseSwitchChecker {
    /**
     * Returns SwitchHelper's on/off state for key. Nothing else is checked.
     */
    public static boolean isLoggedIn(String key) {
        SwitchHelper instance = SwitchHelper.getInstance();
        return instance.isSwitchOn(key);
    }
}
