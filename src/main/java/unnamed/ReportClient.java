package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.scorenet.sncomponent.loglib.Logan;

/**
 * Sends one oppo event (type "1" activation, "4" retention) of the package to the API server,
 * with the hashed IMEI and the stored OAID where the device has them.
 */
public class ReportClient extends BaseReporter {
    private static final String TAG = "上传数据 回传数据  oppo ";

    @SuppressLint("CheckResult")
    public void send(Context context, String packageName, ReportRequest request) {
        String imei = AppUtils.getImei(0);
        String oaid = PrefsHelper.getString(OAID_KEY, "");
        applyCommonParams(HttpRequestBuilder.forUrl(getBaseUrl() + "/qiutx-support/anonymous/oppoSystem/report"), request.params)
                .addParam("dataType", request.type)
                .addParam("pkg", packageName)
                .addParamIf("imei", TextUtils.isEmpty(imei) ? "" : Md5Util.md5(imei.toLowerCase()), !TextUtils.isEmpty(imei))
                .addParamIf("ouId", oaid, !TextUtils.isEmpty(oaid))
                .addParam("timestamp", System.currentTimeMillis())
                .getSerialBean(String.class)
                .subscribe(result -> Logan.d(TAG, request.type + result),
                        (ErrorInfoConsumer) error -> Logan.d(TAG, request.type + error.getErrorCode() + "  " + error.getErrorMsg()));
    }
}
