/*
 * Starts WeChat payments through the WeChat Open SDK and routes the asynchronous result back to
 * the caller. pay stores the callback in a static map under a generated key, and sendPayRequest
 * sends that key to WeChat in the request's extData. When the result arrives, the static
 * onPayResult looks the key up and answers the callback. Calls must go in that order: onPayResult
 * only answers keys created by pay and not yet removed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Objects;

public class WeChatPayHelper implements PayProvider {

    private IWXAPI wxApi;
    /**
     * Shared across instances and keyed by the generated order key. Values are weak references, so
     * an entry stops answering once its callback is garbage collected. The instance field callback
     * keeps the latest one strongly reachable while the helper lives.
     */
    private static HashMap<String, WeakReference<PayCallback>> pendingCallbacks = new HashMap<>();
    private PayCallback callback;

    /**
     * The event must be the key created in pay(); each key is answered once. Unknown, empty or
     * collected keys are ignored. A null response fails with code -100, and SDK errors pass
     * through errCode with a default message.
     */
    public static void onPayResult(String event, BaseResp baseResp) {
        try {
            if (TextUtils.isEmpty(event)) {
                return;
            }

            // The entry is removed before the callback runs, so a repeated result for the same key
            // finds nothing.
            if (pendingCallbacks.containsKey(event)) {
                WeakReference<PayCallback> ref = pendingCallbacks.remove(event);
                if (ref != null && ref.get() != null) {
                    PayCallback callback = ref.get();

                    if (baseResp == null) {
                        callback.onFailure(1, -100, "支付失败");
                        return;
                    }


                    if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                        callback.onSuccess(1);
                    } else {
                        String errMsg = baseResp.errStr;
                        if (TextUtils.isEmpty(errMsg)) {
                            errMsg = "支付失败";
                        }
                        callback.onFailure(1, baseResp.errCode, errMsg);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When WeChat is not installed and a callback exists, the pending key is dropped and the
     * callback fails with -110. With a null callback the request is still built and sent.
     * packageValue is the fixed value the SDK's pay request uses.
     */
    private void sendPayRequest(Context context, String orderNo, PayRequest req) {
        wxApi = WXAPIFactory.createWXAPI(context, WeChatConfig.Companion.getAppId());
        wxApi.registerApp(WeChatConfig.Companion.getAppId());

        if (!wxApi.isWXAppInstalled()) {
            if (callback != null) {
                pendingCallbacks.remove(orderNo);
                callback.onFailure(1, -110, "未安装微信");
                return;
            }
        }
        PayReq payReq = new PayReq();
        // The cast is valid only because pay has already rejected any other request type.
        WeChatPayRequest wxReq = (WeChatPayRequest) req;
        payReq.appId = wxReq.getAppId();
        payReq.partnerId = wxReq.getPartnerId();
        payReq.prepayId = wxReq.getPrepayId();
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = wxReq.getNonceStr();
        payReq.timeStamp = wxReq.getTimeStamp();
        payReq.sign = wxReq.getSign();
        payReq.extData = orderNo;
        wxApi.sendReq(payReq);
    }

    @Override
    public void pay(Activity activity, PayRequest payRequest, PayCallback callback) {
        try {
            if (!(payRequest instanceof WeChatPayRequest)) {
                if (callback != null) {
                    callback.onFailure(1, -100, "支付失败");
                }
                return;
            }

            // Key is the current millisecond time followed by the callback's hash code (0 for a
            // null callback). Two payments started in the same millisecond with the same callback
            // produce the same key, and the later entry replaces the earlier one in the map.
            String key = System.currentTimeMillis() + "" + Objects.hashCode(callback);

            pendingCallbacks.put(key, new WeakReference<>(callback));
            this.callback = callback;
            sendPayRequest(activity, key, payRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
