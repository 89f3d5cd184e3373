/*
 * Sends conversion events through YoudaoConversionReporter. Registration is reported on demand.
 * reportActivate sends either a one-time activation or a single retention event, tracked by two
 * boolean flags and a date string in PrefsHelper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.scorenet.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

/**
 * 有道广告跟踪注册相关
 *
 */
class RegisterActivateReporter {
    private static String logPrefix = "上传数据 回传数据  youdao 有道  ";

    /**
     * The Context is not used; the event name and the caller's map go straight into
     * ConversionInfo.
     */
    public static ConversionInfo buildReportParams(String event, Map<String, String> parmas,
                                                   Context context) {
        ConversionInfo info = new ConversionInfo();
        info.extras = parmas;
        info.action = event;
        return info;
    }


    /**
     * 上报有道注册
     *
     * @param params   需要额外上报的参数
     */
    protected static void reportRegister(Activity activity, String appKey,
                                         Map<String, String> params) {
        YoudaoConversionReporter reporter = new YoudaoConversionReporter();
        Logan.d(logPrefix + " 开始上报注册 ");
        reporter.reportConversion(activity, appKey, buildReportParams("android_register",
                params, activity));
    }

    /**
     * 是否第一次打开应用激活
     */
    protected boolean isFirstLaunch() {
        // Defaults to true, so a device with no stored flag counts as a first launch until
        // reportActivate writes false.
        return PrefsHelper.getBoolean("SP_IS_LAUNCHED_FIRST", Boolean.TRUE);
    }

    /**
     * 上报有道激活
     *
     * @param context 上下文
     * @param params  需要额外上报的参数
     */
    protected void reportActivate(Context context, String appKey,
                                  Map<String, String> params) {
        YoudaoConversionReporter reporter = new YoudaoConversionReporter();

        // The first-launch branch sends activation, clears the flag and stores today's date, so
        // every later call takes the retention branch.
        if (isFirstLaunch()) {//首次 app激活
            Logan.d(logPrefix + " 开始上报激活 ");
            reporter.reportConversion(context, appKey, buildReportParams("android_activate",
                    params, context));
            PrefsHelper.put("SP_IS_LAUNCHED_FIRST", Boolean.FALSE);
            //首次打开程序 记录当前日期
            PrefsHelper.put("SP_IS_OPEN_TODAY", DateUtils.formatDate(new Date()));
        } else {
            Logan.d(logPrefix + " 已经上报激活  ");
            //当天首次打开程序且留存未上报过 才上报留存
            String today = DateUtils.formatDate(new Date());
            String spTime = PrefsHelper.getString("SP_IS_OPEN_TODAY", "");
            // A relaunch on the stored date returns early. SP_IS_OPEN_TODAY is written only at
            // first launch, so any later day passes this check.
            if (spTime.equals(today)) {
                // 等于 证明不是首次打开 那就不再上报
                return;
            }
            boolean isSrcRetention2 = PrefsHelper.getBoolean("SP_IS_LAUNCHED_FIRST2", Boolean.FALSE);

            Logan.d(logPrefix + " 开始上报留存 需要判断 留存有没有上报过  " + isSrcRetention2);
            // Once retention has been sent, SP_IS_LAUNCHED_FIRST2 is true and this return blocks
            // any repeat.
            if (isSrcRetention2) {
                return;
            }
            Logan.d(logPrefix + " 开始 上报留存  ");
            reporter.reportConversion(context, appKey, buildReportParams("android_day1retention",
                    params, context));
            //记录留存已上报
            PrefsHelper.put("SP_IS_LAUNCHED_FIRST2", Boolean.TRUE);
        }
    }
}
