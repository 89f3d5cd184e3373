package unnamed;

import android.net.Uri;

/**
 * URLs of the API server's services on a host; a host given with its scheme keeps it, a bare
 * host is reached over https.
 */
public final class UrlBuilder {

    private UrlBuilder() {
    }

    public static String buildApiUrl(String host) {
        return host.contains("://") ? host : "https://" + host;
    }

    public static String buildEncodedApiUrl(String host) {
        return Uri.encode(buildApiUrl(host));
    }

    public static String buildPayUrl(String host) {
        return buildApiUrl(host) + "/pay";
    }

    public static String buildPushUrl(String host) {
        return buildApiUrl(host) + "/push";
    }

    public static String getCdnUrl() {
        return StringConstants.clientDomain;
    }

    public static String getStaticUrl() {
        return StringConstants.userDomain;
    }

    public static String getLogUrl() {
        return StringConstants.corePlat;
    }
}
