package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * Base of the reporters that send attribution events to the API server: each request carries the
 * app's headers and the event's extra parameters, and the device's OAID once fetched is kept.
 */
public class BaseReporter extends BaseApi {
    public static final String OAID_KEY = "SP_OAID";

    protected HttpRequestBuilder applyCommonParams(HttpRequestBuilder builder, Map<String, String> extras) {
        getApi(builder);
        return extras == null ? builder : builder.addParams(extras);
    }

    /**
     * Fetches the OAID, stores it under OAID_KEY and hands it on.
     */
    protected void fetchOaid(Context context, StringCallback callback) {
        new OaidFetcher(null, oaid -> {
            PrefsHelper.putString(OAID_KEY, oaid);
            callback.onResult(oaid);
        }).fetch(context);
    }
}
