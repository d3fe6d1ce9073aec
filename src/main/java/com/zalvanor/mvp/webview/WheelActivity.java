/*
 * Runs the lucky wheel screen. initView loads the wheel state without login, fills the prizes and
 * account lines, and starts a ticker that scrolls the winners list every 200 ms. A tap calls draw,
 * which checks login, locks the wheel and posts the draw. The index in the answer spins the wheel.
 * Only when the spin ends does the rotate listener show the new state held in drawn and unlock the
 * wheel.
 */
package com.zalvanor.mvp.webview;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.zalvanor.R;
import com.zalvanor.app.MyApplication;
import com.zalvanor.app.Url;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.login.LoginActivity;
import com.zalvanor.mvp.webview.bean.WheelBean;
import com.zalvanor.single.UserInfo;
import com.zalvanor.view.luckpan.WheelSurfView;
import com.zalvanor.view.pwdview.SmoothScrollLayout;

/**
 * Lucky wheel: the prizes, the account's points and winnings and a ticker of the winners. A tap
 * on the wheel draws (it costs points); the wheel stops on the prize the server drew.
 */
public class WheelActivity extends BaseActivity {
    WheelSurfView wheelSurfView2;
    SmoothScrollLayout smoothscroll;
    TextView prizeSum;
    TextView backHome;
    TextView acount;
    TextView integral;
    ScrollView scrollView;

    /**
     * Result of the last successful draw. It is kept until the spin finishes, because the rotate
     * listener shows it at that point rather than when the answer arrives.
     */
    WheelBean.ContentBean drawn;
    Handler handler = new Handler();
    /**
     * Reposts itself every 200 ms, so the winners list keeps scrolling until onDestroy removes it.
     */
    Runnable ticker = new Runnable() {
        @Override
        public void run() {
            smoothscroll.smoothScroll();
            handler.postDelayed(this, 200);
        }
    };

    @Override
    protected int getlayout() {
        return R.layout.wheel_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.lt_main_title)).setText("幸运大转盘");
        findViewById(R.id.lt_main_title_left).setOnClickListener(v -> finish());
        backHome.setOnClickListener(v -> {
            MyApplication.startHome(this);
            finish();
        });
        // Runs when the spin stops. It updates points and winnings from drawn and re-enables the
        // taps that draw disabled.
        wheelSurfView2.setRotateListener((position, des) -> {
            show(drawn);
            showToast("恭喜获得：" + des);
            wheelSurfView2.setEnabled(true);
        });
        wheelSurfView2.setOnClickListener(v -> draw());
        HttpManager.getObjectNoLogin(this, WheelBean.class, Url.BASE_URL + Url.luckDrawInfo, null, new OkGoCallback<WheelBean>() {
            @Override
            public void onSuccess(WheelBean bean) {
                if (bean.isSuccess()) {
                    wheelSurfView2.setPrizes(bean.getContent().getPrizes());
                    show(bean.getContent());
                    // The ticker starts only after a successful load, so a failed load leaves the
                    // list still.
                    handler.postDelayed(ticker, 200);
                }
            }
        });
    }

    void show(WheelBean.ContentBean content) {
        acount.setText(TextUtils.isEmpty(content.getAccount()) ? "未登录" : content.getAccount());
        integral.setText("积分：" + content.getScore());
        prizeSum.setText("累计中奖：" + content.getPrizeSum() + "元");
        smoothscroll.setData(content.getWins());
    }

    void draw() {
        // Drawing needs an account. A guest is sent to login and the wheel stays enabled.
        if (!UserInfo.getInstance().isLogin()) {
            LoginActivity.startLogin(this);
            return;
        }
        // Disabled before the request so repeated taps cannot post a second draw while one is in
        // flight or still spinning.
        wheelSurfView2.setEnabled(false);
        HttpManager.postObject(this, WheelBean.class, Url.BASE_URL + Url.luckDraw, null, new OkGoCallback<WheelBean>() {
            @Override
            public void onSuccess(WheelBean bean) {
                if (bean.isSuccess()) {
                    drawn = bean.getContent();
                    wheelSurfView2.startRotate(drawn.getIndex());
                } else {
                    // On a refused draw, and on a request error below, the wheel is unlocked here,
                    // since no spin will run the rotate listener.
                    wheelSurfView2.setEnabled(true);
                    showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                wheelSurfView2.setEnabled(true);
                showToast("请求出错");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the self-reposting ticker so it stops running on the handler once the screen is
        // gone.
        handler.removeCallbacks(ticker);
    }
}
