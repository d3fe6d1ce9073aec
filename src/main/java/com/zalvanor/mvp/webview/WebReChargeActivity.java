/*
 * Opens the shared web page screen for a recharge payment address, under the fixed recharge title.
 */
package com.zalvanor.mvp.webview;

import android.content.Context;

/**
 * Payment page of an online or virtual recharge.
 */
public class WebReChargeActivity extends WebActivity {

    public static void start(Context context, String url) {
        start(context, WebReChargeActivity.class, url, "充值");
    }
}
