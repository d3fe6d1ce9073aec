/*
 * Opens one game in a web view. The launch intent carries a play code and a game id, which are
 * sent to Url.forwardReal to get the game's address. While that request runs, a MultipleStatusView
 * shows loading, then either content or an error whose retry repeats the request. On success,
 * initWeb configures the web view, copies the stored session cookie for the target url, and loads
 * it. Like the list screens, this screen posts ThreeIn on setup and ThreeBack on destroy with the
 * code, and its floating button opens RealExhangeDialog2 for that code.
 */
package com.zalvanor.mvp.webview.threegame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.classic.common.MultipleStatusView;
import com.lzy.okgo.model.Response;
import com.zalvanor.app.MyApplication;
import com.zalvanor.app.Url;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BaseThreeWebViewActivity;
import com.zalvanor.mvp.home.event.ThreeBack;
import com.zalvanor.mvp.home.event.ThreeIn;
import com.zalvanor.mvp.login.LoginActivity;
import com.zalvanor.mvp.webview.bean.TransUrlBean;
import com.zalvanor.single.UserInfo;
import com.zalvanor.view.dialog.RealExhangeDialog2;
import com.zalvanor.view.floatview.DragFloatActionButton;
import com.yinhecity.R;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;

//开元棋牌进入的游戏
public class KaiYuanActivity extends BaseThreeWebViewActivity {

    /**
     * Uses the same 500 ms repeat-tap guard as the other start methods; a rejected call opens
     * neither the login screen nor the game.
     */
    public static void start(Context context, String code, String gameId) {
        long temp = System.currentTimeMillis();//重复点击的问题
        if (temp - startitme < 500) {
            return;
        }
        startitme = temp;

        if (!UserInfo.getInstance().isLogin) {
            LoginActivity.startLogin(context);
            return;
        }
        Intent intent = new Intent(context, KaiYuanActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }

    @Override
    public String getUrl(Bundle savedInstanceState) {
        // Returns null because the address is only known after the getUrl() request finishes.
        return null;
    }


    String code;
    String gameId;
    MultipleStatusView multipleStatusView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This initView does not call super, so the progress bar and web view are looked up here
        // directly.
        progressBar = (ContentLoadingProgressBar) findViewById(getProgressBarId());
        webView = (WebView) findViewById(getWebViewId());
        multipleStatusView = (MultipleStatusView) findViewById(R.id.multipleStatusView);

        code = getIntent().getStringExtra("code");
        gameId = getIntent().getStringExtra("gameId");


        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the whole request, which also switches the status view back to
                // loading.
                getUrl();
            }
        });

        getUrl();

        dragFloatActionButton = (DragFloatActionButton) findViewById(com.zalvanor.R.id.dragFloatActionButton);
        dragFloatActionButton.setVisibility(View.VISIBLE);
        dragFloatActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RealExhangeDialog2 g2 = new RealExhangeDialog2(KaiYuanActivity.this, code);
                g2.show();
            }
        });

        EventBus.getDefault().post(new ThreeIn(code));

    }


    DragFloatActionButton dragFloatActionButton;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().post(new ThreeBack(code));
    }

    public void getUrl() {
        multipleStatusView.showLoading();

        // The address is built by plain concatenation. For code "ky" and gameId "620" the request
        // goes to Url.forwardReal + "ky&gameId=620", with neither value escaped.
        HttpManager.getObject(this, TransUrlBean.class, Url.forwardReal + code + "&gameId=" + gameId, null, new OkGoCallback<TransUrlBean>() {
            @Override
            public void onSuccess(TransUrlBean transUrlBean) {
                // Content is shown before the success flag is checked, so a failure reply leaves a
                // blank page with at most a toast and no retry button.
                multipleStatusView.showContent();
                if (transUrlBean.isSuccess()) {
                    initWeb(transUrlBean.getContent().getUrl());
                } else {
                    if (!TextUtils.isEmpty(transUrlBean.getMsg())) {
                        Toast.makeText(KaiYuanActivity.this, transUrlBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void parseError() {
                multipleStatusView.showError();
            }

            @Override
            public void onError(Response<String> response) {
                multipleStatusView.showError();
            }
        });
    }

    @Override
    public int getProgressBarId() {
        return com.zalvanor.R.id.progressbar;
    }

    @Override
    protected int getlayout() {
        return com.zalvanor.R.layout.three_game_activity_layout;
    }

    @Override
    public int getWebViewId() {
        return com.zalvanor.R.id.webview;
    }

    public void initWeb(String url) {
        // Makes the activity's JavaScript-interface methods callable from the page under the name
        // "android".
        webView.addJavascriptInterface(this, "android");
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        WebSettings webSettings = webView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        // No cache is used, so every load fetches the game page from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setDomStorageEnabled(true);

        //支持Flash
        webSettings.setPluginState(WebSettings.PluginState.ON);

        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);


        webSettings.setDefaultTextEncodingName("utf-8");

        // Must run before loadUrl so the first page request already carries the session cookie.
        setCookie(url);

        webView.loadUrl(url);
    }

    public void setCookie(String url) {
        // Cookies are looked up by the host of Url.BASE_URL, not of the game url, and only the
        // first stored cookie is passed on. With none stored, the page loads without one.
        HttpUrl httpUrl = HttpUrl.parse(Url.BASE_URL);
        List<Cookie> cookies = MyApplication.cookiesMap.get(httpUrl.host());
        if (cookies != null && cookies.size() > 0) {
            Cookie cookie = cookies.get(0);

            syncCookie(url, cookie.toString());

        }
    }

}
