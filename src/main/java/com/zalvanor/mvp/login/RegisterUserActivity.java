/*
 * Shows the member registration form. On start it asks the presenter for the type 1 field config.
 * The answer either fills the list and loads a captcha, or shows the error state, whose retry asks
 * again. Submit hands the adapter's items, which hold what the user typed, plus the captcha text
 * to the presenter. A successful registration comes back as registerSuccess and starts a login
 * with the same account and password, and a successful login closes the page. Free play logs in as
 * a guest and is answered through the same loginSuccess and LoginonError callbacks.
 */
package com.zalvanor.mvp.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import com.classic.common.MultipleStatusView;
import com.zalvanor.R;
import com.zalvanor.app.MyApplication;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.login.BaseView.IRegisterView;
import com.zalvanor.mvp.login.adapter.RegisterAdapter;
import com.zalvanor.mvp.login.bean.RegisterItemBean;
import com.zalvanor.mvp.login.presenter.LoginPresenter;
import com.zalvanor.mvp.login.presenter.RegisterPresenter;
import com.zalvanor.mvp.webview.CustomerServiceActivity;
import com.zalvanor.view.CustomToolbar;

import java.util.List;

/**
 * 会员注册 on one page: the server's fields, the captcha and submit; on success the user is
 * logged in and the page closes.
 */
public class RegisterUserActivity extends BaseActivity implements IRegisterView {
    CustomToolbar customtoolbar;
    RecyclerView recyclerView;
    TextView registerUser;
    TextView onlineCustomer;
    MultipleStatusView multipleStatusView;
    TextView freePlay;
    EditText vcode;
    ImageView imgCode;
    /**
     * Created in initView before any request; every request goes through it and every answer comes
     * back through the IRegisterView methods below.
     */
    RegisterPresenter presenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RegisterUserActivity.class));
    }

    @Override
    protected int getlayout() {
        return R.layout.register_user_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.lt_main_title)).setText("会员注册");
        // Must exist before the retry listener and the first getRegconfig below use it.
        presenter = RegisterPresenter.newInstance(this);
        // Retry from the error state shows loading again and repeats the same type 1 config
        // request.
        multipleStatusView.setOnRetryClickListener(v -> {
            multipleStatusView.showLoading();
            presenter.getRegconfig(this, 1);
        });
        imgCode.setOnClickListener(v -> updateCode());
        // The loading state stays until setRegconfig or setRegconfigError answers.
        multipleStatusView.showLoading();
        presenter.getRegconfig(this, 1);
        LoginActivity.showFreePlay(this, freePlay);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestory();
    }

    /**
     * Dispatches the page's clicks by view id; any id not listed simply closes the page.
     */
    void click(View view) {
        switch (view.getId()) {
            case R.id.register_user:
                // The adapter only exists once setRegconfig has run, so a submit before the config
                // arrived does nothing.
                if (recyclerView.getAdapter() != null) {
                    // Type 1 matches the config request, so the server reads the same set of
                    // fields it sent.
                    presenter.register(this, ((RegisterAdapter) recyclerView.getAdapter()).getData(), vcode.getText().toString(), 1);
                }
                break;
            case R.id.free_play:
                // This loading is dismissed by loginSuccess or LoginonError, which the guest login
                // answers with.
                showloading();
                presenter.getFreeUser(this);
                break;
            case R.id.online_customer:
                CustomerServiceActivity.start(this);
                break;
            case R.id.back_login:
            case R.id.go_login:
                // finish closes this page, so going back from the login page does not return here.
                LoginActivity.startLogin(this);
                finish();
                break;
            case R.id.back_home:
                MyApplication.startHome(this);
                finish();
                break;
            default:
                finish();
        }
    }

    /**
     * Called only when the config answer succeeded with content; a new adapter replaces any
     * earlier list, and its items are the same objects register later reads the typed values from.
     */
    @Override
    public void setRegconfig(List<RegisterItemBean.ContentBean> list) {
        multipleStatusView.showContent();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(new RegisterAdapter(this, list));
    }

    @Override
    public void setRegconfigError() {
        multipleStatusView.showError();
    }

    /**
     * The presenter passes back the account and password that were submitted; logging in with them
     * keeps the loading shown until loginSuccess or LoginonError.
     */
    @Override
    public void registerSuccess(String account, String password) {
        showloading();
        presenter.login(this, account, password);
    }

    @Override
    public void registerError(String error) {
        showToast(error);
    }

    /** Loads a new captcha for the session cookie the config answer gave. */
    @Override
    public void updateCode() {
        // The typed answer belonged to the image being replaced, so it is cleared first.
        vcode.setText("");
        GlideUrl url = LoginPresenter.captchaUrl();
        // Without a session cookie no image is loaded and the previous one stays on screen.
        if (url != null) {
            // Both caches are skipped so every tap fetches a fresh image from the server.
            Glide.with(this).load(url)
                    .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(imgCode);
        }
    }

    @Override
    public void loginSuccess() {
        dismiloading();
        finish();
    }

    @Override
    public void LoginonError(String error) {
        dismiloading();
        // An empty message shows no toast; the presenter's login callbacks always pass a non-empty
        // one.
        if (!TextUtils.isEmpty(error)) showToast(error);
    }
}
