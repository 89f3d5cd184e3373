/*
 * Stores list filters as JSON strings in CacheUtil, keyed by sport and list status.
 */
package unnamed;

import com.galvarel.app.base.baselib.data.match.MatchFilterConfig;

/**
 * The list filters kept on the device, by sport and list status.
 */
public final class FilterConfigStore {

    private FilterConfigStore() {
    }

    public static String getSportKey(int sportType) {
        return "match_filter_" + sportType;
    }

    public static void saveFilterConfig(String sportKey, int status, MatchFilterConfig config) {
        // Key is the sport key plus the status, e.g. sport 1 and status 2 give "match_filter_1_2".
        CacheUtil.putString(sportKey + "_" + status, GsonUtils.toJson(config));
    }

    public static MatchFilterConfig getFilterConfig(String sportKey, int status) {
        String json = CacheUtil.getString(sportKey + "_" + status, "");
        // A missing key reads as the empty default and yields null.
        return json.isEmpty() ? null : GsonUtils.fromJson(json, MatchFilterConfig.class);
    }
}
