package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.scorenet.sncomponent.loglib.Logan;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends one xiaomi conversion to the API server. Its record (time, hashed IMEI, extra parameters)
 * is signed with the event's sign key (md5 of key and encoded record), XORed with the encrypt key
 * and sent Base64-encoded as info, beside the app id, customer id and event.
 */
public class XiaomiUploader extends BaseReporter {
    private static final String TAG = "上传数据 回传数据  xiaomi ";

    @SuppressLint("CheckResult")
    public void upload(Context context, String domainUrl, XiaomiParams params) {
        String imei = AppUtils.getImei(0);
        StringBuilder record = new StringBuilder("conv_time=").append(System.currentTimeMillis());
        if (!TextUtils.isEmpty(imei)) {
            record.append("&imei=").append(Md5Util.md5(imei.toLowerCase()));
        }
        if (params.paramMap != null) {
            for (Map.Entry<String, String> entry : params.paramMap.entrySet()) {
                record.append('&').append(entry.getKey()).append('=').append(Uri.encode(entry.getValue()));
            }
        }
        String sign = Md5Util.md5(params.signKey + "&" + Uri.encode(record.toString()));
        byte[] data = (record + "&sign=" + Uri.encode(sign)).getBytes(StandardCharsets.UTF_8);
        byte[] key = String.valueOf(params.encryptKey).getBytes(StandardCharsets.UTF_8);
        for (int i = 0; key.length > 0 && i < data.length; i++) {
            data[i] ^= key[i % key.length];
        }
        getApi(HttpRequestBuilder.forUrl(domainUrl + "/qiutx-support/anonymous/xiaomiSystem/report"))
                .addParam("appId", params.appId)
                .addParam("customerId", params.customerId)
                .addParam("convType", params.eventType)
                .addParam("info", Base64.encodeToString(data, Base64.NO_WRAP))
                .getSerialBean(String.class)
                .subscribe(result -> Logan.d(TAG, params.eventType + result),
                        (ErrorInfoConsumer) error -> Logan.d(TAG, params.eventType + error.getErrorCode() + "  " + error.getErrorMsg()));
    }
}
