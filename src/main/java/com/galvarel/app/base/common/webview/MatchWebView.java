package com.galvarel.app.base.common.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvarel.app.score.R;

/**
 * A match's live animation page, with a loading mark, an error view that retries on a tap, and a
 * transparent layer over the page that takes taps on the animation.
 */
public class MatchWebView extends FrameLayout {

    private final WebView webView;
    private final ProgressBar loading;
    private final View clickLayer;
    private View errorView;
    private boolean loadingEnabled = true;
    private boolean loadSuccess;
    private boolean loadFailed;
    private View.OnClickListener retryListener;

    public MatchWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loadSuccess = !loadFailed;
                loading.setVisibility(GONE);
                errorView.setVisibility(loadFailed ? VISIBLE : GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    loadFailed = true;
                }
            }
        });
        addView(webView);
        clickLayer = new View(context);
        addView(clickLayer);
        loading = new ProgressBar(context);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        setErrorView(false, null);
    }

    /**
     * Shows or hides the error view; a given view replaces the default one ("加载失败，点击重试").
     */
    public void setErrorView(boolean show, View view) {
        if (view == null && errorView == null) {
            TextView text = new TextView(getContext());
            text.setText(R.string.score_anim_error);
            text.setGravity(android.view.Gravity.CENTER);
            view = text;
        }
        if (view != null) {
            removeView(errorView);
            errorView = view;
            errorView.setOnClickListener(v -> {
                if (retryListener != null) {
                    retryListener.onClick(v);
                }
            });
            addView(errorView);
        }
        errorView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setLoadingEnabled(boolean enabled) {
        loadingEnabled = enabled;
        loading.setVisibility(GONE);
    }

    public void setPageErrorRetryListener(View.OnClickListener listener) {
        retryListener = listener;
    }

    public void setClickViewListener(View.OnClickListener listener) {
        clickLayer.setOnClickListener(listener);
    }

    /**
     * Stops what is loading and forgets the last load's result.
     */
    public void reset() {
        webView.stopLoading();
        loadSuccess = false;
        loadFailed = false;
        errorView.setVisibility(GONE);
    }

    /**
     * Loads a match's animation page; the page itself draws the sport's pitch or court and its
     * size, so the sport and the full-screen flag only go with the URL.
     */
    public void loadAnimUrl(String url, int sportType, boolean fullScreen) {
        loadSuccess = false;
        loadFailed = false;
        errorView.setVisibility(GONE);
        loading.setVisibility(loadingEnabled ? VISIBLE : GONE);
        webView.loadUrl(url);
    }

    public boolean isLoadSuccess() {
        return loadSuccess;
    }
}
