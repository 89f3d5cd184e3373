/*
 * A JavaScript bridge, registered with ARouter under a route path, that lets page script set the
 * title of a WalletWebActivity. attach and init store the context as that activity, and showTitle
 * forwards to it only while it exists and is not finishing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galvarel.app.base.baselib.web.provider.WalletJsProvider;
import com.galvarel.app.user.ui.account.activity.WalletWebActivity;

@Route(path = "/USER/WalletJsInterface")
public class WalletJsInterface implements WalletJsProvider {

    private WalletWebActivity activity;

    @Override
    public void attach(Context context, WebView webView) {
        // The WebView argument is ignored; only the context is kept.
        init(context);
    }

    @Override
    public String getName() {
        return "KJPaymentJs";
    }

    @Override
    public void init(Context context) {
        try {
            // A context of another type throws ClassCastException, which is caught and printed and
            // leaves activity unchanged, null if never set.
            this.activity = (WalletWebActivity) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void showTitle(String title) {
        // Script may call before init succeeds or after the activity starts finishing, so both
        // cases return quietly.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.showTitle(title);
    }

}
