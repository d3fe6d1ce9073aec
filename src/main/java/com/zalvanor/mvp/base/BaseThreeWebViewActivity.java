/*
 * Extends the web screen with a JavaScript bridge. Script injected into the page routes image taps
 * back to openImage, which opens the tapped picture alone in the picture preview. syncCookie
 * writes a cookie into the WebView's cookie store.
 */
package com.zalvanor.mvp.base;

import android.os.Bundle;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

/**
 * Base of the web screens of third-party games and ads: the session cookie can be handed to the
 * page, and a tapped picture of the page opens in the picture preview.
 */
public abstract class BaseThreeWebViewActivity extends BaseWebViewActivity {
    public static long startitme;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The bridge name must match window.imagelistner in the script from addImageClickListner,
        // or taps reach nothing.
        webView.addJavascriptInterface(this, "imagelistner");
    }

    /**
     * setCookie applies to later requests for url, so this must run before that page is loaded;
     * flush writes the cookie to storage on API 21 and above.
     */
    public void syncCookie(String url, String cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
        if (Build.VERSION.SDK_INT >= 21) cookieManager.flush();
    }

    public void addImageClickListner(WebView webView) {
        // The script binds only the img elements present when it runs, so call it after the page
        // has finished loading; images added later get no handler.
        webView.loadUrl("javascript:(function(){var objs=document.getElementsByTagName('img');"
                + "for(var i=0;i<objs.length;i++){objs[i].onclick=function(){window.imagelistner.openImage(this.src);}}})()");
    }

    /**
     * The annotation is required for the page to be able to call this method through the bridge.
     */
    @JavascriptInterface
    public void openImage(String img) {
        // The preview gets a one-item list starting at position 0, so only the tapped picture is
        // shown.
        startActivity(new BGAPhotoPreviewActivity.IntentBuilder(this)
                .previewPhotos(new ArrayList<>(Collections.singletonList(img))).currentPosition(0).build());
    }
}
