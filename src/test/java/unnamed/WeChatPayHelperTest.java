/*
 * Checks how a WeChat payment result reaches its PayCallback. With WeChat not installed under
 * Robolectric, pay fails at once through the callback and leaves nothing pending. Results given to
 * WXPayEntryActivity.onResp are matched by the key in extData to WeakReferences in
 * WeChatPayHelper's private static pendingCallbacks map, which the test reads and fills through
 * reflection.
 */
package unnamed;

import android.app.Activity;

import com.pelrezo.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A payment's result: with no WeChat app the payment is not made and ends unpaid; a result that
 * WeChat sends back to WXPayEntryActivity reaches its request's callback once.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatPayHelperTest {

    /**
     * Each callback adds one string, so both the order and the number of calls are checked.
     */
    private final List<String> results = new ArrayList<>();
    private final PayCallback callback = new PayCallback() {
        @Override
        public void onSuccess(int payType) {
            results.add("paid");
        }

        @Override
        public void onFailure(int payType, int code, String msg) {
            results.add(code + " " + msg);
        }
    };

    @SuppressWarnings("unchecked")
    private static Map<String, WeakReference<PayCallback>> pending() throws Exception {
        // The field is private and static, so it is opened with setAccessible and read with a null
        // instance.
        Field field = WeChatPayHelper.class.getDeclaredField("pendingCallbacks");
        field.setAccessible(true);
        return (Map<String, WeakReference<PayCallback>>) field.get(null);
    }

    private static PayResp resp(String key, int errCode) {
        PayResp resp = new PayResp();
        resp.extData = key;
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void withoutWeChatThePaymentEndsUnpaid() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new WeChatPayHelper().pay(activity, new WeChatPayRequest(), callback);
        // Failure code -110 with its message, delivered once through onFailure.
        assertEquals("[-110 未安装微信]", results.toString());
        assertTrue(pending().isEmpty());
    }

    @Test
    public void resultReachesItsCallbackOnce() throws Exception {
        WXPayEntryActivity entry = new WXPayEntryActivity();
        // Two pending requests share the same callback, so the results list shows which keys
        // fired.
        pending().put("k1", new WeakReference<>(callback));
        pending().put("k2", new WeakReference<>(callback));
        // Trace: k1 cancelled gives "-2 支付失败" and removes k1. The later k1 success and the "other"
        // key then find no entry and do nothing. k2 succeeds with "paid".
        entry.onResp(resp("k1", BaseResp.ErrCode.ERR_USER_CANCEL));
        entry.onResp(resp("k1", BaseResp.ErrCode.ERR_OK));
        entry.onResp(resp("other", BaseResp.ErrCode.ERR_OK));
        entry.onResp(resp("k2", BaseResp.ErrCode.ERR_OK));
        assertEquals("[-2 支付失败, paid]", results.toString());
        // The map empties only because each handled key was removed on its first result.
        assertTrue(pending().isEmpty());
    }
}
