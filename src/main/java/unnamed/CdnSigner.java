/*
 * Picks a URL signer by a case-insensitive provider key and passes it the URL, parameters, expiry,
 * key and sign type; an unrecognised or null key returns null.
 */
package unnamed;

import com.scorenet.sncomponent.loglib.Logan;

import java.util.Map;

public class CdnSigner {
    public static String signUrl(String url, Map<String, String> paramsMap, String expiredTs, String cdnType, String authKey, String signType) {
        // Logs the URL, provider and sign type but not authKey.
        Logan.d("url=" + url + ", cdn=" + cdnType + ", signType=" + signType);
        if ("aliyun".equalsIgnoreCase(cdnType)) {
            return new AliyunSigner().sign(url, authKey, paramsMap, expiredTs, signType);
        }
        if ("tencent".equalsIgnoreCase(cdnType)) {
            return new TencentSigner().sign(url, authKey, paramsMap, expiredTs, signType);
        }
        if ("hw".equalsIgnoreCase(cdnType)) {
            return new HuaweiSigner().sign(url, authKey, paramsMap, expiredTs, signType);
        }
        return null;
    }
}
