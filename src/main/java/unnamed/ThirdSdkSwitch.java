package unnamed;

/**
 * Whether the third-party SDKs may run: on once the user agreed to the privacy terms.
 */
public final class ThirdSdkSwitch {
    static boolean enabled;

    private ThirdSdkSwitch() {
    }

    public static void enable() {
        enabled = true;
    }

    public static void disable() {
        enabled = false;
    }
}
