package unnamed;

/**
 * A feature switch kept in the preferences under key, off until switched on; loaded at start.
 */
public final class FeatureFlags {
    public static final String key = "feature_flag";
    public static volatile boolean enabled;

    private FeatureFlags() {
    }
}
