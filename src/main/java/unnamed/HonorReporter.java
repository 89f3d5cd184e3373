/*
 * Sends events through RongYaoReporter to BaseApi's base URL. reportRegister always sends event
 * "10002". reportActivate uses two stored flags and the last-open day, so "10001" goes out on the
 * first launch and "10003" goes out at most once, on a later day. buildParams gives every event
 * the same stored config value plus the caller's extra map.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.scorenet.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

class HonorReporter{
    /**
     * Every event carries the config value stored under "rongyao_honor_certificate" as oaidConfig.
     */
    protected static  HonorParams buildParams(Context context, String event, Map<String, String> params) {
        HonorParams honorParams = new HonorParams();
        String pid = ConfigStore.getString("rongyao_honor_certificate", context);
        honorParams.oaidConfig = pid;
        honorParams.actType = event;
        honorParams.extraParams = params;
        return honorParams;
    }

    public static void initSdk(Context context,String pid){
        Logan.d("HonorDataManager 荣耀 honor  初始化");
        // System.loadLibrary throws UnsatisfiedLinkError if the msaoaidsec native library cannot
        // be found.
        System.loadLibrary("msaoaidsec");
    }

    protected boolean isFirstLaunch(){
        // A missing key counts as a first launch.
        return PrefsHelper.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }

    protected  void reportRegister(Activity activity, String pid, Map<String, String> exts){
        RongYaoReporter reporter = new RongYaoReporter();
        Logan.d( "HonorDataManager 荣耀 honor  开始上报注册 ");
        reporter.reportInfo(activity, BaseApi.getBaseUrl(), buildParams(activity, "10002", exts));
    }

    protected  void reportActivate(Context context, String pid, Map<String, String> exts){
        RongYaoReporter reporter = new RongYaoReporter();
        boolean firstLaunch = isFirstLaunch();
        String todayStr = DateUtils.formatDate(new Date());
        // Example: the first launch on day 1 sends 10001 and stores day 1. Another launch on day 1
        // stops at the date check. The first launch on day 2 sends 10003 and sets
        // SP_IS_LAUNCHED_FIRST2, so day 3 sends nothing. The days are compared as the strings
        // DateUtils.formatDate returns.
        if (firstLaunch) {
            Logan.d("HonorDataManager 荣耀 honor  开始上报激活 ");
            reporter.reportInfo(context, BaseApi.getBaseUrl(), buildParams(context, "10001", exts));
            PrefsHelper.put("SP_IS_LAUNCHED_FIRST", Boolean.FALSE);
            PrefsHelper.put("SP_IS_OPEN_TODAY", todayStr);
        } else {
            String lastDay = PrefsHelper.getString("SP_IS_OPEN_TODAY", "");
            Logan.d( "HonorDataManager 荣耀 honor  已经上报激活  ");
            if (lastDay.equals(todayStr)) {
                return;
            }
            //非激活当天，留存只上报一次
            boolean firstLaunch2 = PrefsHelper.getBoolean("SP_IS_LAUNCHED_FIRST2", Boolean.FALSE);
            Logan.d("HonorDataManager 荣耀 honor  开始上报留存 需要判断 留存有没有上报过  " + firstLaunch2);
            if (firstLaunch2) {
                return;
            }
            Logan.d("HonorDataManager 荣耀 honor  开始 上报留存  ");
            reporter.reportInfo(context, BaseApi.getBaseUrl(), buildParams(context, "10003", exts));
            PrefsHelper.put("SP_IS_LAUNCHED_FIRST2", Boolean.TRUE);
        }

    }
}
