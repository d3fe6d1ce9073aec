/*
 * Replaces the parent's chrome client with one that also handles file inputs on the page. It
 * starts the picker and keeps the page's callback. When the result comes back, it hands the parsed
 * file list to the page and drops the callback.
 */
package com.zalvanor.mvp.base;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Base of the web screens whose page may ask for a picture: a file input of the page opens the
 * system picker and receives the chosen file.
 */
public abstract class BasePictureWebViewActivity extends BaseWebViewActivity {
    private static final int PICTURE_CODE = 1001;
    private ValueCallback<Uri[]> filePathCallback;

    {
        webChromeClient = new ProgressChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // The callback is kept until onActivityResult, because the page's chooser stays
                // open until it receives a value.
                filePathCallback = callback;
                startActivityForResult(params.createIntent(), PICTURE_CODE);
                // Returning true tells the WebView that the app will deliver the result through
                // the callback.
                return true;
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICTURE_CODE && filePathCallback != null) {
            // parseResult gives null when the picker was cancelled, which tells the page that
            // nothing was chosen.
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            // The callback is cleared so it is used only once, and later unrelated results with
            // this code are ignored.
            filePathCallback = null;
        }
    }
}
