package unnamed;

/**
 * Whether the user agreed to the privacy terms: the consent flag AppInitializer.setInitFlag stores.
 */
public final class PrivacyHelper {

    private PrivacyHelper() {
    }

    public static boolean isAgreed() {
        return CacheUtil.getBoolean("init_thirdsdk_key", false);
    }
}
