/*
 * Every screen follows the same start-up order: layout, view binding, entry in the app's activity
 * list, then initView and then initdata. A screen leaves that list and closes its loading dialog
 * when it is destroyed. The chat button is shown and hidden in step with onResume and onPause. The
 * loading dialog is built once per screen on the first call and reused.
 */
package com.zalvanor.mvp.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.android.tu.loadingdialog.LoadingDailog;
import com.zalvanor.app.MyApplication;
import com.zalvanor.util.MethodUtils;
import com.zalvanor.utilcode.util.KeyboardUtils;
import com.zalvanor.utilcode.util.ScreenUtils;
import com.zalvanor.view.floatview.ShowChatBtnUtil;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: shows getlayout(), binds its views, then runs initView and initdata.
 * Each screen is tracked by MyApplication so exit() can close it. Screens that set
 * ishowChatButton show the floating chat button while they are in front.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public static View chatParentView;

    protected Context mContext;
    /**
     * The flag is read in onResume, so a subclass must set it no later than initView or initdata
     * for the button to show.
     */
    public boolean ishowChatButton;
    private LoadingDailog loadingDailog;

    protected abstract int getlayout();

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initdata() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it; binding an empty window would leave the fields null.
        setContentView(getlayout());
        ButterKnife.bind(this);
        // The screen joins the list before initView runs, so exit() can close it even when it
        // finishes early.
        MyApplication.getInstance().addActivity(this);
        // initView runs before initdata, so data loading can rely on views that are already set
        // up.
        initView(savedInstanceState);
        initdata();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is paired with removeView in onPause, so the chat button exists only while a
        // flagged screen is in front.
        if (ishowChatButton) ShowChatBtnUtil.chackshow(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (ishowChatButton) ShowChatBtnUtil.removeView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is closed before the screen goes away, so a dialog left open cannot outlive
        // its window.
        dismiloading();
        MyApplication.getInstance().getActivities().remove(this);
    }

    public void showloading() {
        // The dialog is built only on the first call and reused after that; it can be cancelled by
        // back or by a touch outside it.
        if (loadingDailog == null) {
            loadingDailog = new LoadingDailog.Builder(this).setMessage("加载中...").setCancelable(true).setCancelOutside(true).create();
        }
        loadingDailog.show();
    }

    public void dismiloading() {
        // The guard makes this a no-op when showloading never ran or the dialog is already closed,
        // so calling it twice is harmless.
        if (loadingDailog != null && loadingDailog.isShowing()) {
            loadingDailog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public int getMobileWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public int getStatusBarHeight() {
        return MethodUtils.getStatusBarHeight();
    }

    public void hideInput() {
        KeyboardUtils.hideSoftInput(this);
    }
}
