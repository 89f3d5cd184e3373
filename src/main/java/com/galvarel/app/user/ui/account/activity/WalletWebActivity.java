/*
 * Loads the wallet web page named by the "url" extra in a full-screen WebView with JavaScript on.
 * It exposes the WalletJsProvider service, fetched through ARouter, to the page under the name the
 * provider gives. The provider is attached to this activity first, so the page can reach showTitle
 * through it to set the screen's title.
 */
package com.galvarel.app.user.ui.account.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.galvarel.app.base.baselib.web.provider.WalletJsProvider;

/**
 * A wallet web page (extra "url"), given the wallet's JavaScript object; the page sets the
 * screen's title through it.
 */
public class WalletWebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        WalletJsProvider bridge = ARouter.getInstance().navigation(WalletJsProvider.class);
        bridge.attach(this, webView);
        // Added before loadUrl so the object is present when the page first runs its scripts.
        webView.addJavascriptInterface(bridge, bridge.getName());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    public void showTitle(String title) {
        setTitle(title);
    }
}
