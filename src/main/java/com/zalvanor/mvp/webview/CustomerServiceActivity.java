/*
 * Opens the shared WebActivity on the site's customer service address with a fixed title, through
 * its inherited start helper.
 */
package com.zalvanor.mvp.webview;

import android.content.Context;

import com.zalvanor.app.Url;

/**
 * The site's online customer service page.
 */
public class CustomerServiceActivity extends WebActivity {

    public static void start(Context context) {
        start(context, CustomerServiceActivity.class, Url.BASE_URL + Url.customerService, "在线客服");
    }
}
