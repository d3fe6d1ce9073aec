/*
 * Shows a web page on the shared web view screen, taking the address and title from the launching
 * intent. start packs the two extras. initView puts the title on the bar and wires the back arrow.
 * getUrl, getProgressBarId and getWebViewId give the base class what it needs to load the page.
 * The subclasses only add typed start methods.
 */
package com.zalvanor.mvp.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.mvp.base.BaseWebViewActivity;

/**
 * Web page at the "url" extra under the "title" extra (trend chart, rules); the base of the app's
 * other plain web pages.
 */
public class WebActivity extends BaseWebViewActivity {

    /**
     * Package-private so each subclass's own start can pass its class. cls picks which screen
     * opens, while the extras keep the "url" and "title" keys that getUrl and initView read.
     */
    static void start(Context context, Class<?> cls, String url, String title) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getlayout() {
        // The same layout as RealGameActivity, so both screens find the title bar ids used in
        // initView.
        return R.layout.real_game_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ((TextView) findViewById(R.id.lt_main_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.lt_main_title_left).setOnClickListener(v -> finish());
    }

    @Override
    public String getUrl(Bundle savedInstanceState) {
        return getIntent().getStringExtra("url");
    }

    @Override
    public int getProgressBarId() {
        return R.id.progressbar;
    }

    @Override
    public int getWebViewId() {
        return R.id.webview;
    }
}
