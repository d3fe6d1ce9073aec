/*
 * Shows a splash screen, decides whether to auto-login, and always ends by starting the home
 * screen and finishing. initView sets up the image and a fallback timer (runnable), then calls
 * getMainUrl. getMainUrl rewrites the shared Url.APP_URL_HEAD and then calls getServerConfig. In
 * getServerConfig, the "toLoginView" switch chooses either autoLogin → login → getUserInfo or a
 * direct jump home. TabPresenter.logIning is raised while logging in and cleared in every terminal
 * callback. Any path that takes over from the timer first removes the pending runnable so home is
 * not started a second time.
 */
package com.zalvanor.mvp.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalvanor.R;
import com.zalvanor.app.MyApplication;
import com.zalvanor.app.Url;
import com.zalvanor.betting.bean.ModelBean;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.home.bean.UrlBean;
import com.zalvanor.mvp.home.presenter.TabPresenter;
import com.zalvanor.mvp.login.LoginActivity;
import com.zalvanor.mvp.login.LoginSuccessEvent;
import com.zalvanor.mvp.login.bean.LoginBean;
import com.zalvanor.mvp.login.bean.LoginUserInfoBean;
import com.zalvanor.mvp.webview.AdDescActivity;
import com.zalvanor.single.UserInfo;
import com.zalvanor.util.DES;
import com.zalvanor.utilcode.util.SPUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class SplashActivity extends BaseActivity {
    TextView start;
    TextView vertsion;
    ImageView launch;
    Handler handler = new Handler();
    /**
     * Fallback that opens home when the splash delay runs out. The start button, an ad tap, the
     * auto-login switch and onDestroy all remove it from the handler.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            MyApplication.startHome(SplashActivity.this);
            finish();
        }
    };

    @Override
    protected void initView(Bundle mSavedInstanceState) {
        hideBottomUIMenu();
        // Both values come from the "app_set_name" preferences. start_ad_time is used as the delay
        // only when start_ad_flag is exactly "on".
        String time = SPUtils.getInstance("app_set_name").getString("start_ad_time");
        String start_flag = SPUtils.getInstance("app_set_name").getString("start_ad_flag");
        if (TextUtils.isEmpty(time) || TextUtils.isEmpty(start_flag) || !start_flag.equals("on")) {
            // Default delay of 3000 ms, used when the ad is off or no time is stored.
            int t = 3000;
            handler.postDelayed(runnable, t);
        } else {
            // The stored text must be a decimal integer of milliseconds. For example, "5000" keeps
            // the splash up 5 s before runnable fires.
            int t = Integer.parseInt(time);
            handler.postDelayed(runnable, t);
        }
        vertsion.setText("版本:" + getVerName(this));
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel the pending timer first; otherwise runnable would start home again after
                // this click already did.
                handler.removeCallbacks(runnable);
                MyApplication.startHome(SplashActivity.this);
                finish();
            }
        });
        String icon = SPUtils.getInstance("app_set_name").getString("start_ad");
        String content = SPUtils.getInstance("app_set_name").getString("start_ad_cotnent");
        if (TextUtils.isEmpty(icon) || TextUtils.isEmpty(start_flag) || !start_flag.equals("on")) {
            launch.setImageResource(R.mipmap.launch);
        } else {
            // The ad image is a file named by start_ad inside the cache directory. If the file is
            // absent, the bundled launch image is shown instead.
            File file = new File(getCacheDir().getAbsolutePath(), icon);
            if (file.exists()) {
                Glide.with(SplashActivity.this).load(file).into(launch);
                if (!TextUtils.isEmpty(content)) {
                    launch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping the ad cancels the timer so the splash does not jump home
                            // behind the ad detail screen. This activity is not finished here.
                            handler.removeCallbacks(runnable);
                            AdDescActivity.start(SplashActivity.this, content);
                        }
                    });
                }
            } else {
                launch.setImageResource(R.mipmap.launch);
            }
        }
        if (Build.BRAND.toLowerCase().equals("xiaomi")) {
        }
        // The network chain starts only after the UI and timer are set up, and the timer keeps
        // running alongside it.
        getMainUrl();
    }

    /**
     * Asks the server for the app's domain with a fixed folder parameter. Both success and error
     * go on to getServerConfig, so that request uses whatever APP_URL_HEAD holds by then.
     */
    public void getMainUrl() {
        HttpParams params = new HttpParams();
        params.put("folder", "b171");
        HttpManager.getObjectNoLogin(this, UrlBean.class, Url.THREE_MAIN, params, new OkGoCallback<UrlBean>() {
            @Override
            public void onSuccess(UrlBean mJsonBean) {

                super.onSuccess(mJsonBean);
                if (mJsonBean.isSuccess()) {
                    String url = mJsonBean.getDomain();
                    if (url.isEmpty()) {
                        Url.APP_URL_HEAD = "https://main.example";
                    } else {
                        if (url.startsWith("http")) {
                            Url.APP_URL_HEAD = url;
                        } else {
                            Url.APP_URL_HEAD = "https://" + url;
                        }
                    }
                    // Called only on a successful response; the failure branch below sets the head
                    // without it.
                    Url.updateAppUrl();
                } else {
                    Url.APP_URL_HEAD = "https://main.example";
                }
                SplashActivity.this.getServerConfig();

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network error keeps the previous APP_URL_HEAD and still continues to the
                // config request.
                SplashActivity.this.getServerConfig();
            }
        });
    }


    /**
     * Uses the credentials saved in "app_user_info_name". If either is missing, it opens
     * LoginActivity with jumpToMain set to true and finishes this screen.
     */
    private void autoLogin() {
        String name = SPUtils.getInstance("app_user_info_name").getString("login_user_name");
        String pwd = SPUtils.getInstance("app_user_info_name").getString("login_user_pwd");
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("jumpToMain", true);
            startActivity(intent);
            finish();
            return;
        }
        // The saved password is DES-decrypted with a fixed key. An empty result skips login and
        // goes straight home.
        String newPwd = DES.decryptDES(pwd, "88888888");
        if (!TextUtils.isEmpty(newPwd)) {
            login(name, newPwd);
        } else {
            jumpToMain();
        }
    }

    private void login(String name, final String pwd) {
        // An existing session needs no request.
        if (UserInfo.getInstance().isLogin()) {
            jumpToMain();
            return;
        }
        // Shared flag raised before the request. Failure branches reset it here; the success path
        // resets it in getUserInfo.
        TabPresenter.logIning = true;
        UserInfo.getInstance().login(SplashActivity.this, LoginBean.class, name, pwd, "", "1", new OkGoCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean mJsonBean) {
                // The login bean is stored before the success check, so a failed response is kept
                // as well.
                UserInfo.getInstance().setLoginBean(mJsonBean);
                if (mJsonBean.isSuccess()) {
                    getUserInfo(name, pwd);
                } else {
                    TabPresenter.logIning = false;
                    if (!TextUtils.isEmpty(mJsonBean.getMsg())) {
                        showToast(mJsonBean.getMsg());
                    } else {
                        showToast("登录失败");
                    }
                    jumpToMain();
                }
            }

            @Override
            public void parseError() {
                TabPresenter.logIning = false;
                showToast("请求出错");
                jumpToMain();
            }

            @Override
            public void onError(Response<String> response) {
                TabPresenter.logIning = false;
                showToast("自动登录失败");
                jumpToMain();
            }
        });
    }

    private void jumpToMain() {
        MyApplication.startHome(this);
        finish();
    }

    /**
     * Second step of auto-login, and the only place the user is marked logged in and
     * LoginSuccessEvent is posted. Every branch ends in jumpToMain.
     */
    private <T> void getUserInfo(final String name, final String pwd) {
        UserInfo.getInstance().getUserInfo(this, LoginUserInfoBean.class, new OkGoCallback<LoginUserInfoBean>() {
            @Override
            public void onSuccess(LoginUserInfoBean mJsonBean) {
                TabPresenter.logIning = false;
                if (mJsonBean.isSuccess()) {
                    UserInfo.getInstance().setLogin(true);
                    UserInfo.getInstance().setLoginUserInfoBean(mJsonBean);
                    EventBus.getDefault().post(new LoginSuccessEvent());
                } else {
                    if (!TextUtils.isEmpty(mJsonBean.getMsg())) {
                        Toast.makeText(SplashActivity.this, mJsonBean.getMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        showToast("登录失败");
                    }
                }
                jumpToMain();
            }

            @Override
            public void parseError() {
                TabPresenter.logIning = false;
                showToast("请求出错");
                jumpToMain();
            }

            @Override
            public void onError(Response<String> response) {
                TabPresenter.logIning = false;
                showToast("请求出错");
                jumpToMain();
            }
        });
    }

    /**
     * Stores the whole switch response in MyApplication.modelBean, even when it is unsuccessful.
     * It then acts on the first entry whose key is "toLoginView".
     */
    private void getServerConfig() {
        HttpManager.getObjectNoLogin(this, ModelBean.class, Url.getStationSwitch, null, new OkGoCallback<ModelBean>() {
            @Override
            public void onSuccess(ModelBean mJsonBean) {
                super.onSuccess(mJsonBean);
                MyApplication.modelBean = mJsonBean;
                if (mJsonBean.isSuccess()) {

                    boolean isFound = false;
                    for (ModelBean.ContentBean bean : mJsonBean.getContent()) {
                        if (bean.getSwitchKey().equals("toLoginView")) {
                            isFound = true;
                            if (bean.getOnFlag().equals("on")) {//开启了自动登录
                                // The timer is removed because login can outlast the splash delay.
                                // autoLogin itself ends in jumpToMain or LoginActivity.
                                handler.removeCallbacks(runnable);
                                autoLogin();
                            } else {
                                jumpToMain();
                            }
                            break;
                        }
                    }
                    if (!isFound) {
                        handler.postDelayed(runnable, 3000);
                        jumpToMain();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On an error, or on an unsuccessful response, nothing more happens here. The
                // timer posted in initView then takes the user home.
                super.onError(response);
            }
        });
    }

    @Override
    protected int getlayout() {
        return R.layout.splash_ativity_layout;
    }

    /**
     * Hides the status and navigation bars. On API 19 and above it uses sticky immersive flags and
     * a translucent navigation bar.
     */
    private void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            getWindow().addFlags(WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * 描述：获取版本名称.
     *
     * @param context the context
     * @return the ver name
     */
    public static String getVerName(Context context) {
        // Returns "" when the package info lookup throws NameNotFoundException.
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the runnable stops it from starting home or calling finish after this activity
        // is destroyed.
        handler.removeCallbacks(runnable);
    }
}
