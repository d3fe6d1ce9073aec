/*
 * Opens the shared web page screen with the address and title the caller chose, passed straight
 * through to WebActivity.start.
 */
package com.zalvanor.mvp.webview;

import android.content.Context;

/**
 * Web page under a title the caller gives (e.g. the USDT tutorial).
 */
public class WebViewWithTitleActivity extends WebActivity {

    public static void start(Context context, String url, String title) {
        start(context, WebViewWithTitleActivity.class, url, title);
    }
}
