/*
 * Reads an app id from ConfigStore into an AppLogConfig, then uses that config with a channel name
 * to start the AppLog SDK. The object returned by loadConfig is what initAppLog expects.
 * initAppLog checks its inputs, builds an InitConfig with automatic tracking and logging on and
 * IMEI collection off, and finally calls AppLog.init.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.scorenet.sncomponent.loglib.Logan;

/**
 * AppLog 初始化配置类
 */
class AppLogInitializer {

    private static String TAG = "上传数据 回传数据  toutiao 头条 ";

    /** 读取appId**/
    public static AppLogConfig loadConfig(Context context) {
        AppLogConfig appConfig = new AppLogConfig();

        // The app id is stored under the key toutiao_appId; if nothing is stored there, initAppLog
        // will later reject the config.
        String appId = ConfigStore.getString("toutiao_appId", context);
        appConfig.appId = appId;

        return appConfig;

    }

    public static void initAppLog(final Context context, AppLogConfig appConfig, String channel) {
        // A null config, an empty app id or an empty channel only logs an error, and AppLog is not
        // started.
        if (appConfig == null || TextUtils.isEmpty(appConfig.appId) || TextUtils.isEmpty(channel)) {
            Logan.e(TAG, " 因为必传字段为空中断请求" + channel + "  appId: " + (appConfig == null ? null : appConfig.appId));
            return;
        }
        Logan.d(TAG, " 初始化 " + appConfig.appId);
        // channel 指渠道包标识
       final InitConfig config = new InitConfig(appConfig.appId, channel);
        // setUriConfig 用于设置上报 url 的服务端域名
        config.setUriConfig(0);

        config.setEnablePlay(true);

        //关闭IMEI获取
        config.setImeiEnable(false);
        config.setAutoTrackEnabled(true);
        config.setLogEnable(true);
        AppLog.setEncryptAndCompress(true);
        AppLog.init(context, config);

    }


}
