/*
 * An ARouter provider contract for a bridge between a WebView page and the app. Methods marked
 * @JavascriptInterface can be called from the page's scripts; these cover navigation, login,
 * title, loading indicators, toasts, camera and album. attachWebView lacks the annotation, so only
 * native code can call it.
 */
package unnamed;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface WebBridge extends IProvider {
    String getName();


    @JavascriptInterface
    void back();


    /**
     * The one-argument form takes only the destination href, without a target.
     */
    @JavascriptInterface
    void forward(String href);

    /**
     * 跳转到指定的页面
     */
    @JavascriptInterface
    void forward(String href, String target);

    @JavascriptInterface
    void login();


    @JavascriptInterface
    void setPageTitle(String title);


    @JavascriptInterface
    void setOnBackPressed(String callback);


    @JavascriptInterface
    void showPageLoading();


    @JavascriptInterface
    void showDialogLoading();


    @JavascriptInterface
    void hideDialogLoading();


    @JavascriptInterface
    void hidePageLoading();


    @JavascriptInterface
    void showToastMsgShort(String message);


    @JavascriptInterface
    void showToastMsgLong(String message);


    void attachWebView(Context context, WebView webView);


    @JavascriptInterface
    void runCamera(String callback);


    @JavascriptInterface
    void runAlbum(String callback);


    /**
     * Returns a String to the calling JavaScript, since an interface method's return value goes
     * back to the page.
     */
    @JavascriptInterface
    String getAnchorApplySaveParams();

}
