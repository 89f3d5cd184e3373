package com.galvarel.app.base.common.baseapp;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galvarel.app.xmsport.ui.main.MainNewActivity;

import java.lang.reflect.Method;

import unnamed.ActivityTracker;
import unnamed.AppContextProvider;
import unnamed.AppInitializer;
import unnamed.ContextHolder;
import unnamed.SessionConfig;

/**
 * The app's Application: keeps the instance that AppContext resolves everything through, is the
 * ContextHolder that AppContextProvider hands on (the main screen), registers the route tables
 * before ARouter starts, then starts the app's services.
 */
public class BaseApplication extends Application implements ContextHolder {

    /**
     * The route tables of each module and of arouter-api itself. ARouter finds them by scanning the
     * APK's dex files, or through calls of LogisticsCenter.register that its build plugin writes;
     * this app makes those calls itself.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$lib_base",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$md_match",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$md_news",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$md_match",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$md_news",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$md_user",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$md_user",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$md_live",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$md_live",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$md_score",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$md_score",
    };

    private static BaseApplication instance;

    private final SessionConfig config = new SessionConfig(MainNewActivity.class);

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContextProvider.getInstance().setDelegate(this);
        registerActivityLifecycleCallbacks(new ActivityTracker());
        registerRouteTables();
        ARouter.init(this);
        initApp();
    }

    /**
     * The app's start: the SDKs (those that wait for consent start only once it was given, at a
     * start after it), then the services and prefetches in the background.
     */
    public void initApp() {
        AppInitializer.initSdkWithKey(this);
        AppInitializer.initChannelSdk(this);
        AppInitializer.initPushSdk(this);
        AppInitializer.checkInitFlag(this);
        AppInitializer.initAnalytics(this);
        AppInitializer.initMonitorSdk(this);
        AppInitializer.init(this);
        AppInitializer.initStatSdk(this);
        AppInitializer.initWeiboConfig(this);
        AppInitializer.installHttpCache(this);
        AppInitializer.initHostConfig(this);
        AppInitializer.applyThirdSdkSwitch(this);
        new AppInitializer().startBackgroundInit();
    }

    @Override
    public SessionConfig getConfig() {
        return config;
    }

    @Override
    public Context getContext() {
        return this;
    }

    private static void registerRouteTables() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Route tables could not be registered", e);
        }
    }
}
