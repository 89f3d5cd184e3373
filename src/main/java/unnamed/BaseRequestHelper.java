/*
 * Base for helpers that submit record lists and query domain settings. Subclasses do the network
 * work, while this class supplies common parameters from a RequestConfig and builds a signed body
 * map around a Gson JSON payload.
 */
package unnamed;

import com.google.gson.Gson;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 远程相关请求api封装
 */
public abstract class BaseRequestHelper {

    private RequestConfig config;
    protected Gson gson = new Gson();

    public BaseRequestHelper(RequestConfig config) {
        this.config = config;
    }

    public abstract void submitRecords(String url,
                                       List<RecordItem> defaultList,
                                       List<RecordItem> additionalList);

    /**
     * A non-empty external map wins; a null or empty map falls back to defaults built from the
     * config's app info.
     */
    protected Map<String, String> getCommonParams() {
        // 直接使用外部的参数
        if (config.getCommonParams() != null && config.getCommonParams().size() > 0) {
            return config.getCommonParams();
        } else {
            // 不传则以默认值进行上报
            return DefaultParams.build(config.getAppInfo());
        }
    }

    public abstract void queryDomains(String url,
                                      String domain,
                                      ActionTarget<List<DomainConfig>> callback);

    /**
     * Serializes the request once and signs that exact string. The "h2" value is MD5 of a fixed
     * prefix, the JSON and "h1", the time in whole seconds. For example, 12345678 ms gives "h1" =
     * "12345". A receiver must hash the identical body string.
     */
    protected Map<String, String> buildSignedParams(List<RecordItem> defaultList,
                                                    List<RecordItem> additionalList) {
        long timestamp = System.currentTimeMillis() / 1000;
        String jsonBody = gson.toJson(ReportDomainRequest.create(config.getAppInfo(),
                "",
                defaultList,
                additionalList));
        Logan.d(jsonBody);
        String sign = Md5Util.md5("YOUR_SIGN_SALT" + jsonBody + timestamp);
        Map<String, String> result = new HashMap<>();
        result.put("body", jsonBody);
        result.put("h2", sign);
        result.put("h1", String.valueOf(timestamp));
        return result;
    }

    public RequestConfig getConfig() {
        return config;
    }

    public abstract boolean checkCode(String domain, String code);
}
