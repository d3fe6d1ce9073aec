/*
 * Opens the shared web page screen as its own activity class, with the given payment address and
 * the fixed recharge title.
 */
package com.zalvanor.mvp.webview;

import android.content.Context;

/**
 * Payment page of an online recharge whose pay type hands back the page link as JSON (type 5).
 */
public class WebReChargeActivity2 extends WebActivity {

    public static void start(Context context, String url) {
        start(context, WebReChargeActivity2.class, url, "充值");
    }
}
