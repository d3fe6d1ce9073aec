/*
 * The subclass supplies the URL and the view ids. initView finds the views, turns on JavaScript
 * and DOM storage, installs both clients and loads the page. A subclass can swap webChromeClient
 * or webViewClient before initView runs.
 */
package com.zalvanor.mvp.base;

import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Base of the screens that show one web page: the page of getUrl() in the layout's WebView, with
 * the progress bar following the load.
 */
public abstract class BaseWebViewActivity extends BaseActivity {
    protected ContentLoadingProgressBar progressBar;
    protected WebView webView;
    /**
     * Subclasses may replace this field before initView, as the picture subclass does; a later
     * change has no effect on the WebView.
     */
    protected WebChromeClient webChromeClient = new ProgressChromeClient();
    protected WebViewClient webViewClient = new WebViewClient();

    /** Shows the load progress on progressBar. */
    protected class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides; every other value shows the bar and moves it, so a reload
            // shows it again.
            if (newProgress == 100) {
                progressBar.hide();
            } else {
                progressBar.show();
                progressBar.setProgress(newProgress);
            }
        }
    }

    public abstract String getUrl(Bundle savedInstanceState);

    public abstract int getProgressBarId();

    public abstract int getWebViewId();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // No call to super here; that is harmless because BaseActivity.initView is empty.
        progressBar = findViewById(getProgressBarId());
        webView = findViewById(getWebViewId());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        // The URL is loaded only after both clients are set, so progress from the very first load
        // reaches the bar.
        webView.loadUrl(getUrl(savedInstanceState));
    }
}
