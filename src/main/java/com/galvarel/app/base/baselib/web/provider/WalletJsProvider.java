package com.galvarel.app.base.baselib.web.provider;

import android.content.Context;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * A JavaScript object a web page of the app gets: attach gives it the page's screen and view,
 * and the page reaches it under getName().
 */
public interface WalletJsProvider extends IProvider {

    void attach(Context context, WebView webView);

    String getName();

    void showTitle(String title);
}
