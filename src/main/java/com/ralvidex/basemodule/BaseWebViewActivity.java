/*
 * Single-page browser screen built on BaseActivity. init finds the WebView and ProgressBar by the
 * ids the subclass gives, enables JavaScript and keeps navigation inside the view. It mirrors load
 * progress onto the bar, then loads getUrl(). onBackPressed walks the page history before falling
 * back to BaseActivity's back handling.
 */
package com.ralvidex.basemodule;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * Screen that shows one web page. The subclass names the WebView, the progress bar and the
 * address; init() wires them and loads the page. Back goes back in the page history first.
 */
public abstract class BaseWebViewActivity extends BaseActivity {

    protected WebView webView;
    protected ProgressBar progressBar;

    public abstract int getProgressBarId();

    public abstract int getWebViewId();

    /**
     * Address to load.
     */
    public abstract String getUrl();

    @Override
    public void init() {
        // findViewById works here because BaseActivity sets the content view before calling init.
        webView = findViewById(getWebViewId());
        progressBar = findViewById(getProgressBarId());
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in the view itself, so back can return through them.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again when a new page reports
                // less.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.loadUrl(getUrl());
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // With no page history left, BaseActivity's back logic applies, including any
            // setBackToExit threshold.
            super.onBackPressed();
        }
    }
}
