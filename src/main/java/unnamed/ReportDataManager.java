package unnamed;

import android.content.Context;

import com.scorenet.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

/**
 * The yixiao and weibo channels' launch reports: the activation (10001) on the first launch, and
 * the retention (10003) once, on the first launch of a later day, with the first-launch flags the
 * other platforms' data managers share.
 */
class ReportDataManager {

    /**
     * The event of this launch, its flags then kept; null when there is nothing to report.
     */
    protected static String launchEvent() {
        String today = DateUtils.formatDate(new Date());
        if (PrefsHelper.getBoolean("SP_IS_LAUNCHED_FIRST", true)) {
            Logan.d("ReportDataManager 开始上报激活 ");
            PrefsHelper.put("SP_IS_LAUNCHED_FIRST", false);
            PrefsHelper.put("SP_IS_OPEN_TODAY", today);
            return "10001";
        }
        if (today.equals(PrefsHelper.getString("SP_IS_OPEN_TODAY", "")) || PrefsHelper.getBoolean("SP_IS_LAUNCHED_FIRST2", false)) {
            return null;
        }
        Logan.d("ReportDataManager 开始 上报留存  ");
        PrefsHelper.put("SP_IS_LAUNCHED_FIRST2", true);
        return "10003";
    }

    protected static void reportYixiao(Context context, String domainUrl, Map<String, String> params) {
        UploadInfo info = new UploadInfo();
        info.actType = launchEvent();
        info.data = params;
        if (info.actType != null) {
            new UploadReporter().report(context, domainUrl, info);
        }
    }

    /**
     * Weibo's reports need the channel the app was built for.
     */
    protected static void reportWeibo(Context context, String domainUrl, Map<String, String> params) {
        WeiboReportInfo info = new WeiboReportInfo();
        info.actType = launchEvent();
        info.extraParams = params;
        info.requiredParam = params.get("channel");
        if (info.actType != null) {
            new WeiboReportManager().report(context, domainUrl, info);
        }
    }
}
