/*
 * Returns whether SwitchHelper's shared instance reports the given key as on.
 */
package unnamed;

public class BaseSwitchChecker {
    public static boolean check(String key) {
        SwitchHelper instance = SwitchHelper.getInstance();
        return instance.isSwitchOn(key);
    }
}
