/*
 * Opens an electronic game's own address in a web view on the electronic game screen. start packs
 * the address and play code. initView sets up the web view and posts ThreeIn with the code.
 * onDestroy posts ThreeBack with the same code, so each entry event is paired with one leave
 * event.
 */
package com.zalvanor.mvp.webview.threegame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalvanor.R;
import com.zalvanor.mvp.betting.ElectronicGameActivity;
import com.zalvanor.mvp.home.event.ThreeBack;
import com.zalvanor.mvp.home.event.ThreeIn;

import org.greenrobot.eventbus.EventBus;

/**
 * An electronic game at its own address, on the electronic game screen. Entering and leaving
 * tell the home screen, which moves the balance to and from the game's platform.
 */
public class EleGameActivity extends ElectronicGameActivity {

    public static void start(Context context, String openUrl, String playCode) {
        Intent intent = new Intent(context, EleGameActivity.class);
        intent.putExtra("url", openUrl);
        intent.putExtra("code", playCode);
        context.startActivity(intent);
    }

    /**
     * Does not call the parent's initView; the back arrow and web view are set up here directly.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        findViewById(R.id.lt_main_title_left).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
        EventBus.getDefault().post(new ThreeIn(getIntent().getStringExtra("code")));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The code is read again from the intent, so it is the same value posted on entry. This
        // happens after the parent's teardown.
        EventBus.getDefault().post(new ThreeBack(getIntent().getStringExtra("code")));
    }
}
