/*
 * Shows a title and a block of HTML text passed in through the intent extras "title" and
 * "content". start is the way in. initView puts the title in the header, wires the back button to
 * finish, and renders the content in the web view after HtmlFormat.getNewContent.
 */
package com.zalvanor.mvp.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.util.HtmlFormat;

/**
 * The HTML text of one promotion or help entry, under its title.
 */
public class ActDescActivity extends BaseActivity {
    WebView webView;

    public static void start(Context context, String title, String content) {
        Intent intent = new Intent(context, ActDescActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected int getlayout() {
        return R.layout.act_desc_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.lt_main_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.lt_main_title_left).setOnClickListener(v -> finish());
        // Url.APP_URL_HEAD is the base URL, so relative links and images in the HTML resolve
        // against it; the content is declared as UTF-8 HTML.
        webView.loadDataWithBaseURL(Url.APP_URL_HEAD, HtmlFormat.getNewContent(getIntent().getStringExtra("content")), "text/html", "utf-8", null);
    }
}
