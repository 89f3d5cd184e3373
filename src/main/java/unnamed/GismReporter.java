/*
 * Sends app launch, exit and registration events to the Gism SDK, using an app id and name read
 * from ConfigStore. Launch reports are gated by privacy consent and by preference flags, so at
 * most two go out per install: the first launch and one launch on a later day. reportLaunch must
 * succeed in the running process before reportExit will send anything.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.gism.sdk.GismConfig;
import com.gism.sdk.GismEventBuilder;
import com.gism.sdk.GismSDK;
import com.gism.sdk.callback.onOaidGetCallback;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.Date;

class GismReporter {
    private static String logTag = "上传数据 回传数据  uc 汇川 神马 GISM-LOGGER  ";
    /**
     * Static, so it starts false in each process; reportLaunch sets it only after its checks pass,
     * and reportExit does nothing until then.
     */
    private static boolean sdkEnabled;

    /**
     * Always returns a new object; missing keys surface as fields that TextUtils.isEmpty rejects,
     * since it treats null and empty alike.
     */
    public static GismAppInfo loadConfig(Context context) {
        GismAppInfo appInfo = new GismAppInfo();
        appInfo.appId = ConfigStore.getString("uc_huichuan_appId", context);
        appInfo.appName = ConfigStore.getString("uc_huichuan_appname", context);
        return appInfo;
    }

    /**
     * Stops when either id or name is empty. SDK debug mode is switched on before init, and the
     * OAID request ignores the value it gets back.
     */
    public static void init(Application application, GismAppInfo appInfo, String channel) {
        if (appInfo == null || TextUtils.isEmpty(appInfo.appName) || TextUtils.isEmpty(appInfo.appId)) {
            Logan.e(logTag, " 因为必传字段为空中断请求" + appInfo);
            return;
        }
        Logan.d(logTag, " 初始化 " + appInfo.toString());
        GismSDK.debug();
        GismSDK.init(GismConfig.newBuilder(application).appID(appInfo.appId).appName(appInfo.appName).appChannel(channel).build());
        GismSDK.getOaid(new onOaidGetCallback() {
            @Override
            public void onGetOaid(String oaid) {
            }
        });
    }

    /**
     * Reads true until reportDailyActivation writes false on the first reported launch.
     */
    protected static boolean isFirstLaunch() {
        return PrefsHelper.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }

    /**
     * Privacy consent is required in every case. Example: first launch on day D gives true; a
     * second launch on D gives false, because the stored date equals today; a launch on D+1 gives
     * true, since retention is unset; from then on the retention flag makes it false.
     */
    private static boolean canReportLaunch() {
        boolean isPrivacyAndAgrement = PrivacyHelper.isAgreed();
        String todayStr = DateUtils.formatDate(new Date());
        String openDate = PrefsHelper.getString("SP_IS_OPEN_TODAY", "");
        boolean alreadyReport = PrefsHelper.getBoolean("SP_IS_LAUNCHED_FIRST2", Boolean.FALSE);
        if ((isFirstLaunch() || (!openDate.equals(todayStr) && !alreadyReport)) && isPrivacyAndAgrement) {
            return true;
        }
        return false;
    }

    public static void reportExit(Context context) {
        if (!sdkEnabled) {
            Logan.e(logTag, " onExitApp 本地控制不上传");
            return;
        }
        GismAppInfo appInfo = loadConfig(context);
        if (appInfo == null || TextUtils.isEmpty(appInfo.appName) || TextUtils.isEmpty(appInfo.appId)) {
            Logan.e(logTag, " onExitApp 因为必传字段为空中断请求" + appInfo.toString());
            return;
        }
        Logan.d(logTag, " onExitApp ");
        GismSDK.onExitApp();
    }

    /**
     * Gate and config are checked before sdkEnabled is set. reportDailyActivation runs after the
     * SDK call because it writes the flags canReportLaunch reads; writing them first would block
     * this report.
     */
    public static void reportLaunch(Context context) {
        if (!canReportLaunch()) {
            Logan.e(logTag, " onLaunchApp 本地控制不上传");
            return;
        }
        GismAppInfo appInfo = loadConfig(context);
        if (appInfo == null || TextUtils.isEmpty(appInfo.appName) || TextUtils.isEmpty(appInfo.appId)) {
            Logan.e(logTag, " onLaunchApp 因为必传字段为空中断请求" + appInfo.toString());
            return;
        }
        sdkEnabled = true;
        Logan.d(logTag, " onLaunchApp ");
        GismSDK.onLaunchApp();
        reportDailyActivation();
    }

    /**
     * Not gated by consent or sdkEnabled; it reports a successful registration with a fixed
     * register type.
     */
    public static void reportRegister(Context context) {
        GismAppInfo appInfo = loadConfig(context);
        if (appInfo == null || TextUtils.isEmpty(appInfo.appName) || TextUtils.isEmpty(appInfo.appId)) {
            Logan.e(logTag, " onRegisterEvent 因为必传字段为空中断请求" + appInfo.toString());
            return;
        }
        Logan.d(logTag, " onRegisterEvent ");
        GismSDK.onEvent(GismEventBuilder.onRegisterEvent().isRegisterSuccess(true).registerType("短信").build());
    }

    /**
     * Always returns true. key and obj pick which preference gets written: the date string under
     * the open-date key, or Boolean true under the retention key.
     */
    private static boolean reportDailyActivation() {
        // first launch stores today's date; later launches mark retention as reported
        String key = "SP_IS_OPEN_TODAY";
        Object obj;
        if (isFirstLaunch()) {
            PrefsHelper.put("SP_IS_LAUNCHED_FIRST", Boolean.FALSE);
            obj = DateUtils.formatDate(new Date());
        } else {
            String todayStr = DateUtils.formatDate(new Date());
            String openDate = PrefsHelper.getString("SP_IS_OPEN_TODAY", "");
            Logan.d(logTag + " 已经上报激活  ");
            // Launching again on the first day writes nothing, so the retention report waits for a
            // later day.
            if (openDate.equals(todayStr)) {
                return true;
            }
            key = "SP_IS_LAUNCHED_FIRST2";
            boolean alreadyReport = PrefsHelper.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
            Logan.d(logTag + " 开始上报留存 需要判断 留存有没有上报过  " + alreadyReport);
            if (alreadyReport) {
                return true;
            }
            Logan.d(logTag + " 开始 上报留存  ");
            obj = true;
        }
        PrefsHelper.put(key, obj);
        return true;
    }
}
