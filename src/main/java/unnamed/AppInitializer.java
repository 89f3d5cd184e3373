/*
 * Runs app startup work. Most of the static initializers start an SDK or apply a config only when
 * the boolean stored under "init_thirdsdk_key" is true. setInitFlag writes that flag, and each
 * method reads it again on every call, so the gated ones do nothing until it has been stored as
 * true. startBackgroundInit splits instance work between a fixed thread pool, the calling thread
 * and delayed handler tasks, and fills shared singletons and cached config strings from callbacks.
 * initSettings copies cached user settings into the Constants companions before the match service
 * starts loading.
 */
package unnamed;

import android.app.Application;
import android.net.http.HttpResponseCache;
import android.os.Handler;

import com.galvarel.app.base.baselib.api.MatchHttpApi;
import com.galvarel.app.base.baselib.api.WorldCupDataManager;
import com.galvarel.app.base.baselib.api.data.WorldCupBean;
import com.galvarel.app.base.baselib.provider.ILiveProvider;
import com.galvarel.app.base.baselib.provider.IMatchProvider;
import com.galvarel.app.base.baselib.provider.ISettingProvider;
import com.galvarel.app.base.common.api.bean.NewLableBean;
import com.galvarel.app.base.common.baseapp.BaseApplication;
import com.galvarel.app.base.score.data.FollowedHttpApi;
import com.galvarel.app.base.score.utils.Constants;
import com.galvarel.app.xmsport.ui.main.MainNewActivity;

import java.io.File;
import java.util.List;

public class AppInitializer {
    private Handler handler = new Handler();
    private ApiRequests apiRequests = new ApiRequests();
    private CommunityApi communityApi = new CommunityApi();
    private MatchHttpApi matchHttpApi = new MatchHttpApi();
    private FollowedHttpApi followedHttpApi = new FollowedHttpApi();
    private FollowCache followCache = new FollowCache();
    private PrefetchHelper prefetchHelper = new PrefetchHelper();
    private LiveApi liveApi = new LiveApi();

    /**
     * Starts the community recommend fetch and hot-list load; startBackgroundInit calls this on
     * its own thread.
     */
    private void initDataManagers() {
        this.communityApi.fetchRecommend();
        this.communityApi.loadHotList();
    }

    /**
     * Returns {app key, channel} for the current environment. Test, pre and prod are checked in
     * that order, and any other environment falls back to the dev pair.
     */
    private static String[] getHostPair() {
        if (EnvConfig.isTestEnv()) {
            return new String[]{AppConstants.testAppKey, AppConstants.testChannel};
        } else if (EnvConfig.isPreEnv()) {
            return new String[]{AppConstants.preAppKey, AppConstants.preChannel};
        } else if (EnvConfig.isProdEnv()) {
            return new String[]{AppConstants.releaseAppKey, AppConstants.releaseChannel};
        } else {
            return new String[]{AppConstants.devAppKey, AppConstants.devChannel};
        }
    }

    public static void initSdkWithKey(Application app) {
        boolean hasPrivacyAgreed = CacheUtil.getBoolean("init_thirdsdk_key", Boolean.FALSE);
        if (hasPrivacyAgreed) {
            // The last argument is true in every environment except prod.
            ThirdPartySdk.start(app, MainNewActivity.class,  "YOUR_APP_ID", !EnvConfig.isProdEnv());
        }
    }

    public static void initChannelSdk(Application app) {
        String channel = BaseApi.getAppChannelValue();
        // Unlike the gated initializers, this always calls ChannelSdk.init and hands it the stored
        // flag as the third argument.
        ChannelSdk.init(app, channel, CacheUtil.getBoolean("init_thirdsdk_key", Boolean.FALSE));
    }

    public static void initPushSdk(Application app) {
        if (CacheUtil.getBoolean("init_thirdsdk_key", Boolean.FALSE)) {
            PushSdk.init(app);
        }
    }

    public static void checkInitFlag(Application app) {
        boolean flag = CacheUtil.getBoolean("init_thirdsdk_key", Boolean.FALSE);
    }

    public static void initAnalytics(Application app) {
        if (CacheUtil.getBoolean("init_thirdsdk_key", Boolean.FALSE)) {
            AnalyticsHelper.init(app);
        }
    }

    public static void initMonitorSdk(BaseApplication app) {
        if (CacheUtil.getBoolean("init_thirdsdk_key", Boolean.FALSE)) {
            // Both calls share one try, so if the monitor init throws, enterRoom is skipped and
            // the exception is only printed.
            try {
                MonitorSdk.getInstance().init(SdkKeys.getMonitorKey(), app);
                RyMessageManager.getInstance().enterRoom(SdkKeys.getUserId(app), app);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void init(Application app) {
        if (CacheUtil.getBoolean("init_thirdsdk_key", Boolean.FALSE)) {
            ChannelManager.getInstance().init(app);
        }
    }

    public static void initStatSdk(BaseApplication app) {
        if (CacheUtil.getBoolean("init_thirdsdk_key", Boolean.FALSE)) {
            // A failing StatSdk init is printed and ignored; StatCollector.init below still runs
            // because it is outside the try.
            try {
                StatSdk.getInstance().init(SdkKeys.getStatKey(), String.valueOf(SdkKeys.getUserId(app)), app);
            } catch (Exception e) {
                e.printStackTrace();
            }
            StatCollector.init(app);
        }
    }

    public static void initWeiboConfig(Application app) {
        if (CacheUtil.getBoolean("init_thirdsdk_key", Boolean.FALSE)) {
            WeiboAuthConfig config;
            // The test environment gets the dev config, the same one used for any unrecognized
            // environment.
            if (EnvConfig.isTestEnv()) {
                config = WeiboConfigProvider.getDevConfig();
            } else if (EnvConfig.isPreEnv()) {
                config = WeiboConfigProvider.getPreConfig();
            } else if (EnvConfig.isProdEnv()) {
                config = WeiboConfigProvider.getReleaseConfig();
            } else {
                config = WeiboConfigProvider.getDevConfig();
            }
            WeiboConfigProvider.apply(config);
        }
    }

    public static void installHttpCache(Application app) {
        if (CacheUtil.getBoolean("init_thirdsdk_key", Boolean.FALSE)) {
            try {
                // The cache is capped at 134217728 bytes, which is 128 MiB. It lives in a
                // cache-dir subfolder named by AppConstants.httpCacheFolder. An install failure is
                // logged and ignored.
                HttpResponseCache.install(new File(app.getCacheDir(), AppConstants.httpCacheFolder), 134217728);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initHostConfig(Application app) {
        if (CacheUtil.getBoolean("init_thirdsdk_key", Boolean.FALSE)) {
            String[] pair = getHostPair();
            if (EnvConfig.isDevEnv() || EnvConfig.isTestEnv()) {
            }
        }
    }

    public static void applyThirdSdkSwitch(Application app) {
        // Unlike the other flag checks, both branches act. Calling this after the flag changes
        // therefore brings ThirdSdkSwitch in line with it.
        if (CacheUtil.getBoolean("init_thirdsdk_key", Boolean.FALSE)) {
            ThirdSdkSwitch.enable();
        } else {
            ThirdSdkSwitch.disable();
        }
    }

    private void initLiveService() {
        // Runs on the pool thread. Five factories are registered, each wrapping one provider call,
        // and the provider is called only when a factory's create() runs, not here. Each returned
        // id goes to its own LiveManager binding, and start() follows only after all five are
        // bound.
        ILiveProvider liveService = Router.getService(ILiveProvider.class, "/LIVE/live_service");

        int infoId = ServiceRegistry.register(new ValueFactory<ServiceResult>() {
            @Override
            public ServiceResult create() {
                return liveService.fetchAnchors();
            }
        });
        LiveManager.getInstance().bindInfo(infoId);

        int chatId = ServiceRegistry.register(new ValueFactory<ServiceResult>() {
            @Override
            public ServiceResult create() {
                return liveService.fetchBanners();
            }
        });
        LiveManager.getInstance().bindChat(chatId);

        int giftId = ServiceRegistry.register(new ValueFactory<ServiceResult>() {
            @Override
            public ServiceResult create() {
                return liveService.fetchHotMatches();
            }
        });
        LiveManager.getInstance().bindGift(giftId);

        int rankId = ServiceRegistry.register(new ValueFactory<ServiceResult>() {
            @Override
            public ServiceResult create() {
                return liveService.fetchAnchorPage();
            }
        });
        LiveManager.getInstance().bindRank(rankId);

        int recordId = ServiceRegistry.register(new ValueFactory<ServiceResult>() {
            @Override
            public ServiceResult create() {
                return liveService.emptyResult();
            }
        });
        LiveManager.getInstance().bindRecord(recordId);

        LiveManager.getInstance().start();
    }

    private void initMatchService() {
        // Settings are read from cache before the match provider starts its list, extension and
        // odds loads.
        initSettings();
        IMatchProvider matchService = Router.getService(IMatchProvider.class, "/MATCH/match_service");
        matchService.loadMatchList();
        matchService.loadMatchExtends();
        matchService.loadMatchOdds();

        // As in initLiveService, the registry gets a factory, and getTodayMatches runs only when
        // that factory creates a value; the id is then registered with AppSettings.
        int matchId = ServiceRegistry.register(new ValueFactory<ServiceResult>() {
            @Override
            public ServiceResult create() {
                return matchService.getTodayMatches();
            }
        });
        AppSettings.getInstance().register(matchId);
    }

    /**
     * Persists the flag the gated initializers read; they act only when called after it has been
     * stored as true.
     */
    public static void setInitFlag(boolean applyPrivacy) {
        CacheUtil.putBoolean("init_thirdsdk_key", applyPrivacy);
    }

    /**
     * Live and match service setup, and the SDK and label fetches, run on FixedThreadPoolManager.
     * Everything else runs on the calling thread. The delayed tasks run on the looper that was
     * current when this object was built, because Handler() binds to it.
     */
    public void startBackgroundInit() {
        // Live setup runs on the pool and may still be in progress while the steps below run on
        // this thread.
        FixedThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AppInitializer.this.initLiveService();
            }
        });
        this.apiRequests.prepare();
        this.apiRequests.setContext(AppUtils.getContext());
        // Both strings are cached only when a non-null config arrives; a failure leaves the
        // earlier cached values.
        this.apiRequests.getEchatConfig(new ActionTarget<EchatConfig>() {
            @Override
            public void onSuccess(EchatConfig config) {
                if (config != null) {
                    CacheUtil.putString("riskFlag", config.getRiskFlag());
                    CacheUtil.putString("showLiveCover", config.getShowLiveCover());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        initDataManagers();
        new StatReporter().start();
        this.matchHttpApi.queryOddsBook(null);
        FixedThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AppInitializer.this.initMatchService();
            }
        });
        // Runs after one second. The sort argument is read when the task runs: 1 if the
        // ScoreSetConstant match sort is on, otherwise 2. That value comes from whatever
        // initSettings, run on the pool by initMatchService, has stored by then.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //关注赛事
                AppInitializer.this.followedHttpApi.matchAttention(1, 1, Constants.ScoreSetConstant.Companion.getMatch_sort() ? 1 : 2);
            }
        }, 1000);
        // Collector start is delayed three seconds, and any exception is printed rather than
        // thrown on the handler's thread.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    StatCollector.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 3000);
        FixedThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The context must be an Application, or this cast throws before any label request
                // is sent.
                SdkInitializer.init(AppUtils.getContext().getPackageName(), (Application) AppUtils.getContext());
                AppInitializer.this.matchHttpApi.getMatchLableList(1, new ActionTarget<List<WorldCupBean>>() {
                    @Override
                    public void onSuccess(List<WorldCupBean> list) {
                        // A null or empty list is stored as null, so readers see null rather than
                        // an empty list. A failure leaves the stored list untouched.
                        if (list == null || list.size() <= 0) {
                            WorldCupDataManager.getInstance().setWorldCupBeans(null);
                        } else {
                            WorldCupDataManager.getInstance().setWorldCupBeans(list);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                    }
                });
                AppInitializer.this.matchHttpApi.getMatchLableList(2, new ActionTarget<List<WorldCupBean>>() {
                    @Override
                    public void onSuccess(List<WorldCupBean> list) {
                        // Type 2 fills the materials list under the same empty-to-null rule as
                        // type 1.
                        if (list == null || list.size() <= 0) {
                            WorldCupDataManager.getInstance().setWorldCupBeanMaterials(null);
                        } else {
                            WorldCupDataManager.getInstance().setWorldCupBeanMaterials(list);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                    }
                });
                AppInitializer.this.matchHttpApi.getNewLableList(new ActionTarget<List<NewLableBean>>() {
                    @Override
                    public void onSuccess(List<NewLableBean> list) {
                        // The new-label list follows the same empty-to-null rule.
                        if (list == null || list.size() <= 0) {
                            NewLabelManager.getInstance().setNewLabels(null);
                        } else {
                            NewLabelManager.getInstance().setNewLabels(list);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                    }
                });
            }
        });
    }

    /**
     * Loads the push settings of sports 1, 2, 5 and 3 in that order. Each sport's options are
     * then read from CacheUtil, with the defaults given here applying on first run, e.g. odds
     * company 31 and index type "1".
     */
    void initSettings() {
        ISettingProvider service = Router.getService(ISettingProvider.class, "/MATCH/setting");
        service.loadPushSettings(1);
        service.loadPushSettings(2);
        service.loadPushSettings(5);
        service.loadPushSettings(3);

        //设置初始化
        //棒球
        Constants.ScoreBaseballSet.Companion baseballSet = Constants.ScoreBaseballSet.Companion;
        // Baseball and tennis default to sort off and language 1; basketball defaults to sort on
        // with rank display off.
        baseballSet.setMatch_sort(CacheUtil.getBoolean("base_t_matchSort_Base", false));
        baseballSet.setMatch_language(CacheUtil.getInt("base_t_language_Base", 1));
        //网球
        Constants.ScoreTennisballSet.Companion tennisballSet = Constants.ScoreTennisballSet.Companion;
        tennisballSet.setMatch_sort(CacheUtil.getBoolean("t_matchSort_tenis", false));
        tennisballSet.setMatch_language(CacheUtil.getInt("t_language_tenis", 1));
        //篮球
        Constants.ScoreBasketballSet.Companion basketballSet = Constants.ScoreBasketballSet.Companion;
        basketballSet.setMatch_sort(CacheUtil.getBoolean("b_matchSort_basket", true));
        basketballSet.setMatch_language(CacheUtil.getInt("b_language_basket", 1));
        basketballSet.setMatch_rank_show(CacheUtil.getBoolean("b_matchRankShow_basket", false));

        //足球
        Constants.ScoreSetConstant.Companion setConstant = Constants.ScoreSetConstant.Companion;
        String key = "f_score_model";
        // ScoreSetConstant defaults on first run: score model 0, sort on, rank display off,
        // red/yellow display on, match reminder 0.
        int score_model = CacheUtil.getInt(key, 0);
        setConstant.setScore_model(score_model);
        setConstant.setMatch_sort(CacheUtil.getBoolean("f_matchSort", true));
        setConstant.setMatch_rank_show(CacheUtil.getBoolean("f_matchRankShow", false));
        setConstant.setMatch_redyellow_show(CacheUtil.getBoolean("f_matchRedYellowShow", true));
        setConstant.setMatch_language(CacheUtil.getInt("f_language", 1));
        setConstant.setRedcard_popups(CacheUtil.getBoolean("f_redcardPopups", true));
        setConstant.setScore_voice(CacheUtil.getBoolean("f_scoreVoice", true));
        setConstant.setScore_prompt_range(CacheUtil.getBoolean("f_scorePromptRange", true));
        setConstant.setFootball_cornerkick_warn(CacheUtil.getBoolean("f_cornerkick_warn", true));
        setConstant.setFootball_match_remaind(CacheUtil.getInt("f_football_match_remind", 0));
        setConstant.setFootball_index_type(CacheUtil.getString("f_index_type", "1"));
        setConstant.setFootball_odds_company_id(CacheUtil.getInt("f_odd_company_id", 31));
        // The flag uses the key held by FeatureFlags itself and defaults to off.
        FeatureFlags.enabled = CacheUtil.getBoolean(FeatureFlags.key, false);
    }

    public void refreshAttention() {
        // Calls run in this order on the caller's thread: refresh the follow cache, reload the
        // prefetch helper, then sync and flush the cache.
        this.followCache.refresh();
        this.prefetchHelper.reload();
        this.followCache.sync();
        this.followCache.flush();
    }
}
