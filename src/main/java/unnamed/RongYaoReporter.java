/*
 * Sends a report request carrying an action type, a device oaid, a timestamp, the package name and
 * the app version, then logs the answer. reportInfo first checks the params. It then either uses
 * the oaid cached in preferences, or fetches one, caches it and sends. Request errors go to
 * logError, which rethrows anything its logging throws.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.scorenet.sncomponent.loglib.Logan;

public class RongYaoReporter extends BaseReporter {

  private String logTag = "上传数据 回传数据 荣耀 honor ";

  private void logReportResult(HonorParams params, String result) throws Exception {
    Logan.d(logTag, params.actType + result);
  }

  private void logErrorDetails(ResponseError error) throws Exception {
    Logan.d(logTag, "erroCode:" + error.getErrorCode() + ", errorMsg:" + error.getErrorMsg());
  }

  @SuppressLint("CheckResult")
  private void sendReport(
      final Context context,
      final String baseUrl,
      final HonorParams params,
      final String oaId) {
    Logan.d(logTag, params.actType + "     " + oaId);
    // oaid is added only when it is non-empty, and ts is the send time in milliseconds. The
    // Disposable returned by subscribe is not kept.
    applyCommonParams(HttpRequestBuilder.forUrl(baseUrl + "/qiutx-support/anonymous/rongyao/report"), params.extraParams)
        .addParam("actType", params.actType)
        .addParamIf("oaid", oaId, !TextUtils.isEmpty(oaId))
        .addParam("ts", System.currentTimeMillis())
        .addParam("pkg", context.getPackageName())
        .addParam("version", AppUtils.getVersionName())
        .getSerialBean(String.class).subscribe(result -> logReportResult(params, result)
        , (ErrorInfoConsumer) error -> logError(this, error));
  }

  public void reportInfo(final Context context, final String baseUrl, final HonorParams params) {
    // A null params object or an empty actType stops the request. A null params is logged as
    // "null" through string concatenation.
    if (params == null || TextUtils.isEmpty(params.actType)) {
      Logan.e(logTag, " 因为必传字段为空中断请求" + params);
      return;
    }
    Logan.d(logTag, "对象信息 ===>>>  " + params.toString());
    final String oaId = PrefsHelper.getString(OAID_KEY, "");
    if (TextUtils.isEmpty(oaId)) {
      // The fetched id arrives through this callback and is cached before sending, even when it is
      // empty. An empty id simply leaves out the oaid parameter.
      OaidFetcher iGetter = new OaidFetcher(params.oaidConfig, new StringCallback() {
        @Override
        public void onResult(String advertisingId) {
          PrefsHelper.putString(OAID_KEY, advertisingId);
          sendReport(context, baseUrl, params, advertisingId);
        }
      });

      iGetter.fetch(context);
    } else {
      sendReport(context, baseUrl, params, oaId);
    }
  }

  public static void logError(RongYaoReporter rongYaoReporter, ResponseError reportResponse) {
    try {
      rongYaoReporter.logErrorDetails(reportResponse);
    } catch (Throwable thr) {
      // sneakyThrow never returns normally; the throw keyword here only satisfies the compiler.
      throw sneakyThrow(thr);
    }
  }

  // Rethrows the throwable unchanged without declaring its checked type.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
