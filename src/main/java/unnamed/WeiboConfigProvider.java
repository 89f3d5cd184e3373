package unnamed;

/**
 * The weibo app key and secret of each environment (manifest meta-data weibo_app_key_dev,
 * weibo_app_secret_dev, ... _pre, _release), and the one in use.
 */
public final class WeiboConfigProvider {
    static WeiboAuthConfig current;

    private WeiboConfigProvider() {
    }

    public static WeiboAuthConfig getDevConfig() {
        return config("dev");
    }

    public static WeiboAuthConfig getPreConfig() {
        return config("pre");
    }

    public static WeiboAuthConfig getReleaseConfig() {
        return config("release");
    }

    public static void apply(WeiboAuthConfig config) {
        current = config;
    }

    private static WeiboAuthConfig config(String env) {
        return new WeiboAuthConfig()
                .setAppKey(ConfigStore.getString("weibo_app_key_" + env, AppUtils.getContext()))
                .setAppSecret(ConfigStore.getString("weibo_app_secret_" + env, AppUtils.getContext()));
    }
}
