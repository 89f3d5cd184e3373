/*
 * Builds the DomainConfig of each environment's server from a fixed host: test, pre, release, and
 * a backup for release.
 */
package unnamed;

/**
 * The fixed API servers of each environment.
 */
public final class DomainProvider {

    private DomainProvider() {
    }

    /**
     * The host is stored as the domain as it is, and as the API host after passing through
     * UrlBuilder.buildApiUrl.
     */
    private static DomainConfig of(String host) {
        return new DomainConfig(UrlBuilder.buildApiUrl(host), host);
    }

    public static DomainConfig getTestDomain() {
        return of("beta.example");
    }

    public static DomainConfig getPreDomain() {
        return of("gamma.example");
    }

    public static DomainConfig getReleaseDomain() {
        return of("delta.example");
    }

    public static DomainConfig getBackupDomain() {
        return of("backup.delta.example");
    }
}
