/*
 * Loads a hard-coded chat address through BasePictureWebViewActivity and reuses the
 * betting-details layout with its progressbar and webview ids. getUrl ignores the saved state.
 */
package com.zalvanor.mvp.webview;

import android.os.Bundle;

import com.zalvanor.R;
import com.zalvanor.mvp.base.BasePictureWebViewActivity;

public class ChatWebViewActivity extends BasePictureWebViewActivity {



    @Override
    protected int getlayout() {
        return R.layout.betting_details_activity_layout;
    }

    @Override
    public int getProgressBarId() {
        return R.id.progressbar;
    }

    @Override
    public String getUrl(Bundle savedInstanceState) {
        return "http://chat.example/";
    }

    @Override
    public int getWebViewId() {
        return R.id.webview;
    }

}
