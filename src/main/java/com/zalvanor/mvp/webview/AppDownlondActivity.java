/*
 * Opens the fixed app-download address from Url in a web view. It supplies the layout, the
 * progress bar id and the web view id that the base web-view activity asks for.
 */
package com.zalvanor.mvp.webview;

import android.os.Bundle;

import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.mvp.base.BaseWebViewActivity;

public class AppDownlondActivity extends BaseWebViewActivity {


    @Override
    protected int getlayout() {
        return R.layout.betting_details_activity_layout;
    }

    @Override
    public String getUrl(Bundle savedInstanceState) {
        return Url.appDownload;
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
