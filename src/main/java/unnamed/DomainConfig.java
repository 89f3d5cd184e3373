package unnamed;

/**
 * Which API server the app talks to: its host (or URL), under the name of its domain. A config
 * with no domain is not used.
 */
public class DomainConfig {

    private final String apiHost;
    private final String domain;

    public DomainConfig(String apiHost, String domain) {
        this.apiHost = apiHost;
        this.domain = domain;
    }

    public String getApiHost() {
        return apiHost;
    }

    public String getDomain() {
        return domain;
    }
}
