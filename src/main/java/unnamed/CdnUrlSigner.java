package unnamed;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * URL authentication of a CDN, in its three forms. signType "B" puts the expiry time (yyyyMMddHHmm,
 * UTC+8) and md5(key + time + path) before the path; "C" puts md5(key + path + hexTime) and the
 * expiry in hex before it; any other type ("A") adds
 * {@code <queryKey>=expiry-rand-uid-md5(path-expiry-rand-uid-key)} to the query. rand and uid come
 * from paramsMap, "0" when absent. expiredTs is in seconds.
 */
abstract class CdnUrlSigner {

    private final String queryKey;

    CdnUrlSigner(String queryKey) {
        this.queryKey = queryKey;
    }

    public String sign(String url, String authKey, Map<String, String> paramsMap, String expiredTs, String signType) {
        URI uri = URI.create(url);
        String path = uri.getRawPath();
        String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
        String host = uri.getScheme() + "://" + uri.getRawAuthority();
        long expiry = ParamUtil.parseLong(expiredTs);
        if ("B".equalsIgnoreCase(signType)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            String time = format.format(new Date(expiry * 1000));
            return host + "/" + time + "/" + Md5Util.md5(authKey + time + path) + path + query;
        }
        if ("C".equalsIgnoreCase(signType)) {
            String time = Long.toHexString(expiry);
            return host + "/" + Md5Util.md5(authKey + path + time) + "/" + time + path + query;
        }
        String rand = param(paramsMap, "rand");
        String uid = param(paramsMap, "uid");
        String hash = Md5Util.md5(path + "-" + expiry + "-" + rand + "-" + uid + "-" + authKey);
        return url + (query.isEmpty() ? "?" : "&") + queryKey + "=" + expiry + "-" + rand + "-" + uid + "-" + hash;
    }

    private static String param(Map<String, String> paramsMap, String key) {
        String value = paramsMap == null ? null : paramsMap.get(key);
        return value == null ? "0" : value;
    }
}
