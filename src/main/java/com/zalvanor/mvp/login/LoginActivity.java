/*
 * Runs the login screen on top of LoginPresenter. initView creates the presenter and calls init,
 * which may answer through setUserInfo, setRemmberPwd or showCode, and then wires the buttons. The
 * login button checks input locally, shows the loading indicator and passes the request to the
 * presenter; loginSuccess and LoginonError both clear the indicator. The captcha row stays hidden
 * until showCode, and its visibility decides whether a code is required. showFreePlay asks the
 * server's guest switch without logging in.
 */
package com.zalvanor.mvp.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.app.MyApplication;
import com.zalvanor.app.Url;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.login.BaseView.ILoginView;
import com.zalvanor.mvp.login.adapter.LoginSelectAdapter;
import com.zalvanor.mvp.login.bean.GuestBean;
import com.zalvanor.mvp.login.presenter.LoginPresenter;
import com.zalvanor.mvp.webview.CustomerServiceActivity;
import com.zalvanor.view.CustomToolbar;

import java.util.List;

/**
 * 登录: account, password and, when the server asks, a captcha; remembers the password, offers
 * the saved account names, and links to register, free play, home and customer service. With the
 * extra "jumpToMain" (from the splash) it goes home after the login.
 */
public class LoginActivity extends BaseActivity implements ILoginView {
    /**
     * None of the view fields are assigned in this class; they must be set before initView, which
     * uses them at once.
     */
    FrameLayout verifyCodeLine;
    EditText verifyCode;
    ImageView verifyCodeImg;
    RelativeLayout verifyCodeLayout;
    ImageView selectName;
    EditText mName;
    TextView registerUser;
    TextView freePlay;
    TextView backHome;
    TextView onlineCustomer;
    TextView login;
    EditText mPassword;
    CheckBox checkboxPassword;
    CustomToolbar customToolbar;
    LoginPresenter presenter;

    public static void startLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected int getlayout() {
        return R.layout.login_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The presenter is created before any listener so the lambdas can use it; onDestroy
        // releases it.
        presenter = new LoginPresenter(this);
        presenter.init();
        ((TextView) findViewById(R.id.lt_main_title)).setText("登录");
        findViewById(R.id.lt_main_title_left).setOnClickListener(v -> finish());
        login.setOnClickListener(v -> {
            // Only the name is trimmed; the password and code are sent as typed, so spaces in them
            // count.
            String name = mName.getText().toString().trim();
            String pwd = mPassword.getText().toString();
            String code = verifyCode.getText().toString();
            // Checks run in order: name, then password, then the code only while the captcha row
            // is visible; the first failure shows a toast and no request is sent.
            if (TextUtils.isEmpty(name)) {
                showToast("请输入用户名");
            } else if (TextUtils.isEmpty(pwd)) {
                showToast("请输入密码");
            } else if (verifyCodeLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(code)) {
                showToast("请输入验证码");
            } else {
                // Cleared again in loginSuccess or LoginonError.
                showloading();
                presenter.login(this, name, pwd, code, checkboxPassword.isChecked());
            }
        });
        // Tapping the captcha image asks for a new one, which arrives through showCode.
        verifyCodeImg.setOnClickListener(v -> presenter.getCode(this));
        selectName.setOnClickListener(v -> showNames());
        registerUser.setOnClickListener(v -> RegisterUserActivity2.start(this));
        freePlay.setOnClickListener(v -> {
            showloading();
            // Free play also shows the loading indicator; its result comes back through the
            // presenter's callbacks.
            presenter.freePlay(this);
        });
        backHome.setOnClickListener(v -> {
            MyApplication.startHome(this);
            // Finishing here keeps Back from returning to the login screen.
            finish();
        });
        onlineCustomer.setOnClickListener(v -> CustomerServiceActivity.start(this));
        // The button keeps its layout visibility until the guest-switch answer arrives.
        showFreePlay(this, freePlay);
    }

    /** Shows free play when the server's guest switch is on, hides it when off. */
    static void showFreePlay(Context context, final View freePlay) {
        HttpManager.getObjectNoLogin(context, GuestBean.class, Url.getGuestSwitch, null, new OkGoCallback<GuestBean>() {
            @Override
            public void onSuccess(GuestBean bean) {
                // Only a successful answer with content changes visibility; otherwise the button
                // stays as it was.
                if (bean.isSuccess() && bean.getContent() != null) {
                    // Only an onFlag of exactly "on" shows the button; any other value, null
                    // included, hides it.
                    freePlay.setVisibility("on".equals(bean.getContent().getOnFlag()) ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /** Drop-down of the saved account names under the name field. */
    private void showNames() {
        final List<String> names = LoginPresenter.getNames();
        // With no saved names, tapping the arrow does nothing.
        if (names.isEmpty()) return;
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setBackgroundColor(Color.WHITE);
        LoginSelectAdapter adapter = new LoginSelectAdapter(names);
        list.setAdapter(adapter);
        // The popup matches the name field's width so the list lines up under it.
        final PopupWindow window = new PopupWindow(list, mName.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        adapter.setOnItemClickListener((a, view, position) -> {
            mName.setText(names.get(position));
            // The password is cleared so a password filled in for one account is not sent for
            // another.
            mPassword.setText("");
            window.dismiss();
        });
        window.showAsDropDown(mName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestory();
    }

    @Override
    public void showCode(Bitmap bitmap) {
        verifyCodeLine.setVisibility(View.VISIBLE);
        verifyCodeLayout.setVisibility(View.VISIBLE);
        verifyCodeImg.setImageBitmap(bitmap);
    }

    @Override
    public void loginSuccess() {
        dismiloading();
        // Without the jumpToMain extra the screen only finishes, which returns to whatever opened
        // it.
        if (getIntent().getBooleanExtra("jumpToMain", false)) {
            MyApplication.startHome(this);
        }
        finish();
    }

    @Override
    public void LoginonError(String error) {
        dismiloading();
        showToast(error);
    }

    @Override
    public void setUserInfo(String account, String password) {
        mName.setText(account);
        mPassword.setText(password);
    }

    @Override
    public void setRemmberPwd(Boolean isCheck) {
        // Boolean.TRUE.equals treats null as unchecked and avoids the NullPointerException that
        // unboxing would throw.
        checkboxPassword.setChecked(Boolean.TRUE.equals(isCheck));
    }
}
