/*
 * Stores each sport's push settings as one JSON list under its own cache key and reads them back
 * as a map keyed by push type. The public savers and getters differ only in the sport number they
 * pass.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

import com.galvarel.app.base.baselib.data.SettingData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Each sport's push settings by push type, kept in the stored settings ("push_settings_" and the
 * sport: 1 football, 2 basketball, 3 baseball, 5 tennis).
 */
public final class MatchPushSettings {

    private MatchPushSettings() {
    }

    public static void saveFootball(List<SettingData> settings) {
        save(1, settings);
    }

    public static void saveBasketball(List<SettingData> settings) {
        save(2, settings);
    }

    public static void saveTennis(List<SettingData> settings) {
        save(5, settings);
    }

    public static void saveBaseball(List<SettingData> settings) {
        save(3, settings);
    }

    public static SimpleArrayMap<String, SettingData> getFootball() {
        return get(1);
    }

    public static SimpleArrayMap<String, SettingData> getBasketball() {
        return get(2);
    }

    public static SimpleArrayMap<String, SettingData> getTennis() {
        return get(5);
    }

    public static SimpleArrayMap<String, SettingData> getBaseball() {
        return get(3);
    }

    private static void save(int sportId, List<SettingData> settings) {
        // The whole list replaces the one stored before; saveTennis, for example, writes the key
        // "push_settings_5".
        CacheUtil.putString("push_settings_" + sportId, GsonUtils.toJson(settings));
    }

    private static SimpleArrayMap<String, SettingData> get(int sportId) {
        // A sport that was never saved falls back to "[]", so its map comes back empty rather than
        // null.
        List<SettingData> settings = GsonUtils.fromJson(CacheUtil.getString("push_settings_" + sportId, "[]"),
                new TypeToken<List<SettingData>>() { }.getType());
        SimpleArrayMap<String, SettingData> map = new SimpleArrayMap<>();
        for (SettingData setting : settings) {
            // When two settings share a push type, the later one in the list wins.
            map.put(setting.pushType, setting);
        }
        return map;
    }
}
