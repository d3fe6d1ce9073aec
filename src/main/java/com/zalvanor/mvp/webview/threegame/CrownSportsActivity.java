/*
 * Opens the Url.Crown_Sports page in a web view screen, gated by a login check and a short guard
 * against repeated launches.
 */
package com.zalvanor.mvp.webview.threegame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.mvp.base.BaseThreeWebViewActivity;
import com.zalvanor.mvp.login.LoginActivity;
import com.zalvanor.single.UserInfo;

public class CrownSportsActivity extends BaseThreeWebViewActivity {

    public static void start(Context context, String flag) {
        // Calls within 500 ms of the last accepted one are dropped. For example, a tap at 1000 ms
        // then 1300 ms gives 300, so the second tap is ignored. The time is stored before the
        // login check, so a redirect to login also starts the window.
        long temp = System.currentTimeMillis();//重复点击的问题
        if (temp - startitme < 500) {
            return;
        }
        startitme = temp;

        if (!UserInfo.getInstance().isLogin()) {
            LoginActivity.startLogin(context);
            return;
        }
        Intent intent = new Intent(context, CrownSportsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getUrl(Bundle savedInstanceState) {
        return Url.Crown_Sports;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back key event with action ACTION_UP closes the screen here; all other events go
        // to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getProgressBarId() {
        return R.id.progressbar;
    }

    @Override
    protected int getlayout() {
        return R.layout.betting_details_activity_layout;
    }

    @Override
    public int getWebViewId() {
        return R.id.webview;
    }

    /**
     * Static, so one timestamp is shared by all start calls; it starts at zero, so the first call
     * always passes.
     */
    public static long startitme;
}
