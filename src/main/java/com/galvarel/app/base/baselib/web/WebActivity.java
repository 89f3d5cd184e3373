package com.galvarel.app.base.baselib.web;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A web page screen: shows the page of the "url" extra.
 */
public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        setContentView(web);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            web.loadUrl(url);
        }
    }
}
