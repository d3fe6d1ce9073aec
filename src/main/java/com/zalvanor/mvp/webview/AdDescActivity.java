/*
 * Shows a web page whose address arrives in the launching intent, using the base web-view
 * activity. start stores the URL under the "url" extra, and getUrl reads it back. After each page
 * load, the client adds the base class's image click handling. The title-bar left view and the
 * back key both leave by opening home and finishing.
 */
package com.zalvanor.mvp.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.app.MyApplication;
import com.zalvanor.mvp.base.BaseThreeWebViewActivity;

public class AdDescActivity  extends BaseThreeWebViewActivity {

    /**
     * These fields are package-private so the binding class in this package can assign them. That
     * binding throws if either view is missing from the layout.
     */
    WebView webView;
    TextView lt_main_title_left;

    @Override
    protected int getlayout() {
        return R.layout.real_game_activity_layout;
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, AdDescActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        webView.setWebViewClient(customClient);
        lt_main_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.startHome(AdDescActivity.this);
                finish();
            }
        });
    }


    /**
     * Field initializers run when the activity is constructed, so this client already exists when
     * initView installs it.
     */
    WebViewClient customClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            addImageClickListner(webView);
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            MyApplication.startHome(this);
            finish();
            return true;
        }
        // Other keys are reported as not handled.
        return false;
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
