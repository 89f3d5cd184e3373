/*
 * Reports an upload action to baseUrl plus the report path, together with hashed device
 * identifiers. report rejects a null UploadInfo, then gets the OAID from PrefsHelper or fetchOaid
 * and calls uploadDeviceInfo, which builds the request and subscribes. A String response is logged
 * by onUploadSuccess; failures go to UploadErrorConsumer, and logFailure is the static route into
 * logResult that rethrows anything it throws. Every log line uses reportText as its tag.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.scorenet.sncomponent.loglib.Logan;

public class UploadReporter extends BaseReporter {

    private String reportText = "上传数据 回传数据  yixiao wangyi  ";

    public static void logFailure(UploadReporter reporter, UploadInfo uploadInfo, ResponseError response) {
        try {
            reporter.logResult(uploadInfo, response);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private void onUploadSuccess(UploadInfo uploadInfo, String data) throws Exception {
        Logan.d(reportText, uploadInfo.actType + data );
    }

    private void logResult(UploadInfo uploadInfo, ResponseError response) throws Exception {
        Logan.d(reportText, uploadInfo.actType + response.getErrorCode() +"  "+response.getErrorMsg());
    }


    @SuppressLint("CheckResult")
    private void uploadDeviceInfo(Context context, String baseUrl,UploadInfo uploadInfo,String oaid){
        String imei =AppUtils.getImei(0);
        String macAddress = ConfigStore.getMacAddress(context);
        Logan.d(reportText,"oaid : " + oaid);
        Logan.d(reportText,"uniqueId : " + imei);

        // imeiMd5 is run again through ConfigStore.digest and sent as both imeiMd5 and uid, while
        // the MAC is uppercased before hashing. The ternaries turn a null or empty value into ""
        // before the case change, because each md5 argument is evaluated even when the addParamIf
        // condition is false.
        String imeiMd5 = Md5Util.md5(TextUtils.isEmpty(imei)?"":imei.toLowerCase());
        //imei与oaid先转小写再做MD5
        HttpRequestBuilder requestBuilder = applyCommonParams(HttpRequestBuilder.forUrl(baseUrl+"/qiutx-support/anonymous/yixiaoSystem/report"),uploadInfo.data)
                .addParamIf("imei", Md5Util.md5(TextUtils.isEmpty(imei)?"":imei.toLowerCase()), !TextUtils.isEmpty(imei))
                .addParamIf("imeiMd5", ConfigStore.digest(imeiMd5),!TextUtils.isEmpty(imei))
                .addParamIf("uid",ConfigStore.digest(imeiMd5),!TextUtils.isEmpty(imei))
                .addParamIf("oaid", Md5Util.md5(TextUtils.isEmpty(oaid)?"":oaid.toLowerCase()),!TextUtils.isEmpty(oaid))
                .addParam("actType",uploadInfo.actType)
                .addParam("ip", ClientIpHelper.getIpAddress(context))
                .addParamIf("macAddress",Md5Util.md5(TextUtils.isEmpty(macAddress)?"":macAddress.toUpperCase()),!TextUtils.isEmpty(macAddress))
                .addParam("os","android")
                .addParam("ts",System.currentTimeMillis())
                .addParam("ua",ConfigStore.getUserAgent());
        // The response is read as a String; ts was taken once when the builder was made, not when
        // the request goes out.
        requestBuilder.getBean(String.class)
                .subscribe(
                        (string) -> onUploadSuccess(uploadInfo, string),
                        new UploadErrorConsumer(this, uploadInfo)
                );
    }

    /**
     * A null uploadInfo only logs and stops. Otherwise the stored OAID, or a freshly fetched
     * one, is passed as the oaid argument. When it has to be fetched, the upload runs later inside
     * the callback.
     */
    public void report(Context context, String baseUrl, UploadInfo uploadInfo) {

        // A missing UploadInfo ends the call after an error log, so no OAID lookup or request
        // happens.
        if(uploadInfo==null) {
            Logan.e(reportText, " 因为必传字段为空中断请求"+uploadInfo);
            return;
        }
        Logan.d(reportText, "对象信息 ===>>>  "+uploadInfo.toString());

        String oaid = PrefsHelper.getString(BaseReporter.OAID_KEY, "");
        if (TextUtils.isEmpty(oaid)) {
            fetchOaid(context, new StringCallback() {
                @Override
                public void onResult(String value) {
                    Logan.d(reportText, "UserId: " + value);
                    // The fetched value is passed straight through; this callback does not store
                    // it under OAID_KEY.
                    uploadDeviceInfo(context, baseUrl, uploadInfo,value);
                }
            });
        } else {
            uploadDeviceInfo(context, baseUrl, uploadInfo,oaid);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
