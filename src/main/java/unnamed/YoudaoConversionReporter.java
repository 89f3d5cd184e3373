/*
 * Reports a conversion action to a report endpoint and logs the outcome. reportConversion rejects
 * an info without an action, then takes a stored OAID or fetches one asynchronously.
 * uploadConversion builds the request from common parameters, hashed device identifiers, client
 * IP, package name and a timestamp, then subscribes so success goes to logSuccess and failure to
 * ConversionErrorConsumer. The static report method only logs a failure.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.scorenet.sncomponent.loglib.Logan;

public class YoudaoConversionReporter extends BaseReporter {
   private static String logTag = "上传数据 回传数据  youdao 有道   ";

   public static void report(ConversionInfo info, ResponseError error) {
      try {
         logFailure(info, error);
      } catch (Throwable t) {
         // rethrow always throws, so this throw never runs; it only lets the compiler see the
         // catch block as ending abruptly.
         throw rethrow(t);
      }
   }

   private static void logSuccess(ConversionInfo info, String response) throws Exception {
      Logan.d(logTag, "请求成功   " + info.action + response);
   }

   private static void logFailure(ConversionInfo info, ResponseError error) throws Exception {
      Logan.d(logTag, "请求失败   " + info.action + error.getErrorCode() + "  " + error.getErrorMsg());
   }

   /**
    * The Disposable returned by subscribe is dropped, and the annotation silences the lint warning
    * about an ignored result.
    */
   @SuppressLint({"CheckResult"})
   private void uploadConversion(Context context, String baseUrl, String oaid, ConversionInfo info) {
      String deviceId = AppUtils.getImei(0);
      String androidId = AppUtils.getAndroidId();
      // The Android id (an empty one as "") is hashed and uppercased as androidId.
      androidId = Md5Util.md5(TextUtils.isEmpty(androidId) ? "" : androidId).toUpperCase();
      Logan.d(logTag, "oaid : " + oaid);
      Logan.d(logTag, "uniqueId : " + deviceId);
      // An empty id becomes "" and any other id is uppercased, so the MD5 below is taken of the
      // uppercase form.
      if (TextUtils.isEmpty(deviceId)) {
         deviceId = "";
      } else {
         deviceId = deviceId.toUpperCase();
      }

      String imeiMd5 = Md5Util.md5(deviceId);
      // imeiMd5 is passed through ConfigStore.digest and sent only when a device id exists. oaId
      // and pkg are sent only when non-empty, and the timestamp is milliseconds as a string.
      applyCommonParams(HttpRequestBuilder.forMediaUrl(baseUrl + "/qiutx-support/anonymous/youdaoSystem/report"), info.extras).addParam("androidId", androidId).addParam("clientIp", ClientIpHelper.getIpAddress(context)).addParam("convAction", info.action).addParamIf("imeiMd5", ConfigStore.digest(imeiMd5), !TextUtils.isEmpty(deviceId)).addParamIf("oaId", oaid, !TextUtils.isEmpty(oaid)).addParamIf("pkg", context.getPackageName(), !TextUtils.isEmpty(context.getPackageName())).addParam("timestamp", System.currentTimeMillis() + "").getSerialBean(String.class).subscribe((bean) -> {
         logSuccess(info, bean);
      }, new ConversionErrorConsumer(info));
   }

   public void reportConversion(Context context, String baseUrl, ConversionInfo info) {
      Logan.d(logTag, "对象信息 ===>>>  upUcShenMaStart ");
      // An info without an action is only logged, and no request is made.
      if (TextUtils.isEmpty(info.action)) {
         Logan.e(logTag, "对象信息 ===>>>  缺少信息 " + info.toString());
      } else {
         // A stored OAID is passed as the oaid; otherwise one is fetched asynchronously before
         // uploading.
         String oaid = PrefsHelper.getString(OAID_KEY, "");
         if (TextUtils.isEmpty(oaid)) {
            // The fetched id is used even if empty, in which case uploadConversion leaves oaId out
            // of the request.
            this.fetchOaid(context, new StringCallback() {
               public void onResult(String id) {
                  Logan.d(YoudaoConversionReporter.logTag, "UserId: " + id);
                  YoudaoConversionReporter.this.uploadConversion(context, baseUrl, id, info);
               }
            });
         } else {
            this.uploadConversion(context, baseUrl, oaid, info);
         }

      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to the type parameter is unchecked, so any throwable can be thrown without a
      // throws clause. The RuntimeException return type lets callers write throw rethrow(t).
      throw (T) thrown;
   }
}
