package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * What a BaseRequestHelper reports with: the app's context, and the common parameters sent with
 * each report (none given: defaults from the app).
 */
public class RequestConfig {

    private final Context appInfo;
    private final Map<String, String> commonParams;

    public RequestConfig(Context appInfo, Map<String, String> commonParams) {
        this.appInfo = appInfo;
        this.commonParams = commonParams;
    }

    public Context getAppInfo() {
        return appInfo;
    }

    public Map<String, String> getCommonParams() {
        return commonParams;
    }
}
