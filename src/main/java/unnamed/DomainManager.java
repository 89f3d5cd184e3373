/*
 * Chooses the host for the API, payment and push URLs, preferring a stored domain config over
 * per-environment defaults. The config lives in the singleton's field. setDomainConfig also saves
 * it as JSON under the NEW_DOMAIN cache key. getDomainConfig reads the field or, when the field
 * has no domain, the cached JSON, and most URL getters assign its result back to the field.
 * selectDomain produces a config separately, and the CDN, static and log URLs come straight from
 * UrlBuilder.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 域名管理类
 */
public class DomainManager {

    private static DomainManager instance;
    /**
     * Set only by setDomainConfig or by getters that reassign it from getDomainConfig, so it may
     * be null or hold a config without a domain.
     */
    private DomainConfig domainConfig = null;

    public DomainManager() {
    }

    /**
     * Lazily creates the shared instance; the second null check inside the lock stops two threads
     * that both saw null from creating two instances.
     */
    public static DomainManager getInstance() {

        if (instance == null) {
            synchronized (DomainManager.class) {
                if (instance == null) {
                    instance = new DomainManager();
                }
            }
        }

        return instance;
    }

    public String getApiUrl() {
        // Reloads the field first, so a config held only in the cache is used. The host is the
        // config's API host when its domain is non-empty. Otherwise it is the first matching
        // default among dev, test and pre, with the release host as the last case.
        domainConfig = getDomainConfig();
        String apiHost;

        // 检查域名配置
        if (domainConfig != null && !TextUtils.isEmpty(domainConfig.getDomain())) {
            apiHost = domainConfig.getApiHost();
        } else if (EnvConfig.isDevEnv()) {
            apiHost = "alpha.example";
        } else if (EnvConfig.isTestEnv()) {
            apiHost = "beta.example";
        } else if (EnvConfig.isPreEnv()) {
            apiHost = "gamma.example";
        } else {
            apiHost = "delta.example";
        }

        return UrlBuilder.buildApiUrl(apiHost);
    }

    public String getCdnUrl() {
        return UrlBuilder.getCdnUrl();
    }

    /**
     * 选择域名并返回域名配置
     * @return 域名配置
     */
    public DomainConfig selectDomain() {
        // For dev, the config is built locally from the dev API URL with an empty second argument;
        // test and pre delegate to DomainProvider.
        if (EnvConfig.isDevEnv()) {
            return new DomainConfig(UrlBuilder.buildApiUrl("alpha.example"), "");
        }

        if (EnvConfig.isTestEnv()) {
            return DomainProvider.getTestDomain();
        }

        if (EnvConfig.isPreEnv()) {
            return DomainProvider.getPreDomain();
        } else {
            // 随机选择域名
            if ((int) (Math.random() * 100) % 2 == 0) {
                // The truncated product is 0 to 99, and half of those values are even, so release
                // and backup are each picked about half the time.
                return DomainProvider.getReleaseDomain();
            } else {
                return DomainProvider.getBackupDomain();
            }
        }
    }

    public String getEncodedApiUrl() {
        // Uses the same host choice as getApiUrl; only the UrlBuilder method differs.
        domainConfig = getDomainConfig();
        String apiHost;

        if (domainConfig != null && !TextUtils.isEmpty(domainConfig.getDomain())) {
            apiHost = domainConfig.getApiHost();
        } else if (EnvConfig.isDevEnv()) {
            apiHost = "alpha.example";
        } else if (EnvConfig.isTestEnv()) {
            apiHost = "beta.example";
        } else if (EnvConfig.isPreEnv()) {
            apiHost = "gamma.example";
        } else {
            apiHost = "delta.example";
        }

        return UrlBuilder.buildEncodedApiUrl(apiHost);
    }

    public String getStaticUrl() {
        return UrlBuilder.getStaticUrl();
    }

    /**
     * 获取域名配置（优先使用内存缓存，其次从本地缓存读取）
     * @return 域名配置
     */
    public DomainConfig getDomainConfig() {
        // The field wins only when its domain is non-empty. Otherwise the cached JSON is parsed
        // and returned without being stored, and null is returned when nothing is cached.
        if (domainConfig != null && !TextUtils.isEmpty(domainConfig.getDomain())) {
            // 使用内存中的域名配置
        } else {
            String cached = CacheUtil.getString("NEW_DOMAIN", "");
            if (!TextUtils.isEmpty(cached)) {
                // 从本地缓存加载域名配置
                return GsonUtils.fromJson(cached, DomainConfig.class);
            }
            return null;
        }
        return domainConfig;
    }

    public String getPayUrl() {
        domainConfig = getDomainConfig();
        String apiHost;

        if (domainConfig != null && !TextUtils.isEmpty(domainConfig.getDomain())) {
            apiHost = domainConfig.getApiHost();
        } else if (EnvConfig.isDevEnv()) {
            apiHost = "alpha.example";
        } else if (EnvConfig.isTestEnv()) {
            apiHost = "beta.example";
        } else if (EnvConfig.isPreEnv()) {
            apiHost = "gamma.example";
        } else {
            apiHost = "delta.example";
        }

        return UrlBuilder.buildPayUrl(apiHost);
    }

    /**
     * 使用内存中的域名配置获取 API URL
     * @return API URL
     */
    public String getCachedApiUrl() {
        // Reads the field without calling getDomainConfig, so a config held only in the cache is
        // ignored and the environment default applies until the field is filled.
        String apiHost;

        if (domainConfig != null && !TextUtils.isEmpty(domainConfig.getDomain())) {
            apiHost = domainConfig.getApiHost();
        } else if (EnvConfig.isDevEnv()) {
            apiHost = "alpha.example";
        } else if (EnvConfig.isTestEnv()) {
            apiHost = "beta.example";
        } else if (EnvConfig.isPreEnv()) {
            apiHost = "gamma.example";
        } else {
            apiHost = "delta.example";
        }

        return UrlBuilder.buildApiUrl(apiHost);
    }

    public String getPushUrl() {
        domainConfig = getDomainConfig();
        String apiHost;

        if (domainConfig != null && !TextUtils.isEmpty(domainConfig.getDomain())) {
            apiHost = domainConfig.getApiHost();
        } else if (EnvConfig.isDevEnv()) {
            apiHost = "alpha.example";
        } else if (EnvConfig.isTestEnv()) {
            apiHost = "beta.example";
        } else if (EnvConfig.isPreEnv()) {
            apiHost = "gamma.example";
        } else {
            apiHost = "delta.example";
        }

        return UrlBuilder.buildPushUrl(apiHost);
    }

    public String getLogUrl() {
        return UrlBuilder.getLogUrl();
    }

    /**
     * 设置域名配置并保存到本地缓存
     * @param config 域名配置
     */
    public void setDomainConfig(DomainConfig config) {
        // Configs that are null or have no domain are dropped, so this method never stores one
        // that the getters would skip.
        if (config == null || TextUtils.isEmpty(config.getDomain())) {
            return;
        }
        this.domainConfig = config;
        CacheUtil.putString("NEW_DOMAIN", GsonUtils.toJson(domainConfig));
    }
}
