/*
 * Loads match push settings per sport through the ISettingProvider registered at route
 * /MATCH/setting. loadPushSettings maps the sport id (1, 2, 3 or 5) to a cache key and reads a
 * flag that defaults to true. If the flag is set, the list is fetched from the server and written
 * through savePushSettings; otherwise the settings MatchPushSettings already holds for that sport
 * are copied into a list and saved back. init does nothing.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import android.content.Context;

import androidx.collection.SimpleArrayMap;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galvarel.app.base.baselib.api.MatchHttpApi;
import com.galvarel.app.base.baselib.data.SettingData;
import com.galvarel.app.base.baselib.provider.ISettingProvider;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/MATCH/setting")
public class MatchPushSettingService implements ISettingProvider {

    /**
     * One HTTP helper per service instance, reused by every loadPushSettings call.
     */
    MatchHttpApi matchApi = new MatchHttpApi();

    public static void acceptSubscription(Disposable disposable) {
        try {
            handleEmpty(disposable);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void handleEmpty(Disposable disposable) throws Exception {
    }

    /**
     * Uses the same sport ids as the cache keys in loadPushSettings; for any other id the received
     * list is dropped without saving.
     */
    private static void savePushSettings(int sportId, List settings) throws Exception {
        if (sportId == 1) {
            MatchPushSettings.saveFootball(settings);
        } else if (sportId == 2) {
            MatchPushSettings.saveBasketball(settings);
        } else if (sportId == 5) {
            MatchPushSettings.saveTennis(settings);
        } else if (sportId == 3) {
            MatchPushSettings.saveBaseball(settings);
        }

    }

    @Override
    public void loadPushSettings(int sportId) {
        String cacheKey = "";
        if (sportId == 1) {
            cacheKey = "f_attMatchPush";
        } else if (sportId == 2) {
            cacheKey = "b_attMatchPush_basket";
        } else if (sportId == 5) {
            cacheKey = "t_attMatchPush_tenis";
        } else if (sportId == 3) {
            cacheKey = "base_t_attMatchPush_Base";
        }

        // When no value is stored the default true applies, so the remote list is fetched.
        boolean pushEnabled = CacheUtil.getBoolean(cacheKey, true);
        if (pushEnabled) {
            // When push is enabled, the list for this sportId is requested. userId is the
            // logged-in user's id, or the Android ID when no user is logged in. Results go to
            // savePushSettings and errors to ErrorConsumer.
            this.matchApi.getApi(HttpRequestBuilder.forUrl(BaseApi.getBaseUrl() + "/qiutx-score/v1/match/push/set/list"))
                    .addParam("sportId", sportId).addParam("userId", UserManager.isLogin() ? UserManager.getUserId() : AppUtils.getAndroidId())
                    .getBeanList(SettingData.class).subscribeOn(IoSchedulerProvider.io()).observeOn(MainSchedulerProvider.mainThread())
                    .subscribe(settings -> savePushSettings(sportId, settings), new ErrorConsumer());
        } else {
            // The stored map's values are copied in index order, e.g. a map of three entries
            // yields a three-element list in keyAt order 0, 1, 2; for other ids the list stays
            // empty and nothing is saved.
            List<SettingData> settingList = new ArrayList<>();
            int index;
            if (sportId == 1) {
                SimpleArrayMap<String, SettingData> footballMap = MatchPushSettings.getFootball();

                for (index = 0; index < footballMap.size(); ++index) {
                    settingList.add(footballMap.get(footballMap.keyAt(index)));
                }
                MatchPushSettings.saveFootball(settingList);
            } else if (sportId == 2) {
                SimpleArrayMap<String, SettingData> basketballMap = MatchPushSettings.getBasketball();

                for (index = 0; index < basketballMap.size(); ++index) {
                    settingList.add(basketballMap.get(basketballMap.keyAt(index)));
                }
                MatchPushSettings.saveBasketball(settingList);
            } else if (sportId == 5) {
                SimpleArrayMap<String, SettingData> tennisMap = MatchPushSettings.getTennis();

                for (index = 0; index < tennisMap.size(); ++index) {
                    settingList.add(tennisMap.get(tennisMap.keyAt(index)));
                }
                MatchPushSettings.saveTennis(settingList);
            } else if (sportId == 3) {
                SimpleArrayMap<String, SettingData> baseballMap = MatchPushSettings.getBaseball();

                for (index = 0; index < baseballMap.size(); ++index) {
                    settingList.add(baseballMap.get(baseballMap.keyAt(index)));
                }
                MatchPushSettings.saveBaseball(settingList);
            }
        }

    }

    /**
     * Needs nothing from the Context: matchApi is created at field initialization.
     */
    @Override
    public void init(Context context) {
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
