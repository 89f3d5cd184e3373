/*
 * Sends a Weibo event report to a server endpoint and logs the outcome with Logan. report checks
 * the required fields, then takes the OAID from preferences or fetches it asynchronously.
 * sendReport builds the request from the common and extra params, device details and hashed
 * identifiers. The response goes to logReportResult, and errors reach logErrorResult through
 * ReportErrorConsumer and the static onReportError bridge.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.scorenet.sncomponent.loglib.Logan;

public class WeiboReportManager extends BaseReporter {
    /**
     * Tag shared by every log line of this reporter.
     */
    private String logTag = "上传数据" + " 回传数据 " + " weibo" + " xinlang" + " 新浪" + " 微博 ";

    // Entry point for ReportErrorConsumer; rethrows checked exceptions unchecked
    public static void onReportError(WeiboReportManager manager, ResponseError errorResult) {
        // logErrorResult declares Exception, so any throwable is rethrown unchecked to fit this
        // static signature.
        try {
            manager.logErrorResult(errorResult);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Logs the act type followed directly by the raw response body, with no separator.
     */
    private void logReportResult(WeiboReportInfo reportInfo, String response) throws Exception {
        Logan.d(logTag, reportInfo.actType + response);
    }

    private void logErrorResult(ResponseError errorResult) throws Exception {
        Logan.d(logTag, "erroCode:" + errorResult.getErrorCode() + ", errorMsg:" + errorResult.getErrorMsg());
    }

    @SuppressLint("CheckResult")
    private void sendReport(final Context context, String domainUrl, WeiboReportInfo reportInfo, String oaid) {
        // The IMEI from slot 0 and the Android ID are read on every call; when either is empty,
        // its hash parameter is left out.
        String imei = AppUtils.getImei(0);
        ConfigStore.getMacAddress(context);
        //imeiMd5 md5(imei.toLowerCase()).toUpperCase()
        //androidIdMd5 md5(android_id).toUpperCase()
        final String androidId = AppUtils.getAndroidId();

        // Each md5 parameter is added only when its source is non-empty, and the ternary keeps md5
        // from running on an empty value; the IMEI is lowercased before hashing and every digest
        // is uppercased. The raw oaid is always added, even when empty, and ts is the current time
        // in milliseconds.
        applyCommonParams(HttpRequestBuilder.forUrl(domainUrl + "/qiutx-support/anonymous/weiboSystem/report"), reportInfo.extraParams)
                .addParam("actType", reportInfo.actType)
                .addParamIf("androidIdMd5", TextUtils.isEmpty(androidId) ? "" : Md5Util.md5(androidId).toUpperCase(), !TextUtils.isEmpty(androidId))
                .addParam("company", "qjxx")
                .addParamIf("imeiMd5", TextUtils.isEmpty(imei) ? "" : Md5Util.md5(imei.toLowerCase()).toUpperCase(), !TextUtils.isEmpty(imei))
                .addParam("ip", ClientIpHelper.getIpAddress(context))
                .addParam("model", Build.MODEL)
                .addParam("oaid", oaid)
                .addParamIf("oaidMd5", !TextUtils.isEmpty(oaid) ? Md5Util.md5(oaid).toUpperCase() : "", !TextUtils.isEmpty(oaid))
                .addParam("os", "android" + Build.VERSION.RELEASE)
                .addParam("ts", System.currentTimeMillis())
                .addParam("ua", ConfigStore.getUserAgent())
                .getSerialBean(String.class)
                .subscribe(s -> WeiboReportManager.this.logReportResult(reportInfo, s), new ReportErrorConsumer(WeiboReportManager.this));
    }

    public void report(final Context context, final String domainUrl, final WeiboReportInfo reportInfo) {
        // A null info, or an empty actType or requiredParam, stops the report; in the null case
        // the log text ends with null.
        if (reportInfo == null || TextUtils.isEmpty(reportInfo.actType) || TextUtils.isEmpty(reportInfo.requiredParam)) {
            Logan.e(logTag, " 因为必传字段为空中断请求" + reportInfo);
            return;
        }
        Logan.d(logTag, "对象信息 ===>>>  " + reportInfo.toString());

        // An empty cached OAID triggers fetchOaid, and sending waits for its callback; the string
        // it delivers is passed on unchecked.
        String oaid = PrefsHelper.getString(OAID_KEY, "");
        if (TextUtils.isEmpty(oaid)) {
            fetchOaid(context, new StringCallback() {
                @Override
                public void onResult(String s) {
                    sendReport(context, domainUrl, reportInfo, s);
                }
            });
        } else {
            sendReport(context, domainUrl, reportInfo, oaid);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
