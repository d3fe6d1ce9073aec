/*
 * Opens the shared WebActivity at the given url with a fixed title, through its inherited start
 * helper.
 */
package com.zalvanor.mvp.webview;

import android.content.Context;

/**
 * Detail page of a home banner, at the banner's title link.
 */
public class LunboDetailActivity extends WebActivity {

    public static void start(Context context, String url) {
        start(context, LunboDetailActivity.class, url, "详情");
    }
}
