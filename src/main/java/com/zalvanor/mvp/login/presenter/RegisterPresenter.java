/*
 * Talks to the server for the register screens and reports every outcome through IRegisterView.
 * getRegconfig fetches the fields, then asks the view to fill the list and load a captcha.
 * register checks and posts the fields with the captcha; on success it hands the typed account and
 * password back so the view can call login. Logins, including free play, reuse LoginPresenter's
 * chain. Unlike the login screen, they save no credentials and ask for no captcha.
 */
package com.zalvanor.mvp.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalvanor.app.Url;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BasePresenter;
import com.zalvanor.mvp.login.BaseView.IRegisterView;
import com.zalvanor.mvp.login.bean.LoginBean;
import com.zalvanor.mvp.login.bean.RegisterItemBean;
import com.zalvanor.mvp.usercenter.bean.ResultBean;

import java.util.List;

/**
 * Register screens' presenter: the server's field config (type 1 member, 2 agent), the
 * registration with the captcha, the free-play account and the login that follows.
 */
public class RegisterPresenter extends BasePresenter {

    IRegisterView contentView;

    /**
     * The factory sets contentView before any request can be made; every callback uses it without
     * a null check.
     */
    public static RegisterPresenter newInstance(IRegisterView contentView) {
        RegisterPresenter presenter = new RegisterPresenter();
        presenter.contentView = contentView;
        return presenter;
    }

    public void getRegconfig(Context context, int paramPostion) {
        HttpParams params = new HttpParams();
        // paramPostion is sent as type unchanged, e.g. 1 from the member page.
        params.put("type", paramPostion);
        addNet(HttpManager.getObjectNoLogin(context, RegisterItemBean.class, Url.BASE_URL + Url.regConfig, params, new OkGoCallback<RegisterItemBean>() {
            @Override
            public void onSuccess(RegisterItemBean bean) {
                // A success answer with null content still counts as an error.
                if (bean.isSuccess() && bean.getContent() != null) {
                    contentView.setRegconfig(bean.getContent());
                    // Loaded only after the config answer, the request that provides the session
                    // cookie the captcha needs.
                    contentView.updateCode();
                } else {
                    contentView.setRegconfigError();
                }
            }

            @Override
            public void parseError() {
                contentView.setRegconfigError();
            }

            @Override
            public void onError(Response<String> response) {
                contentView.setRegconfigError();
            }
        }));
    }

    /** Refuses an empty required field or captcha; the server checks the rest. */
    public void register(Context context, List<RegisterItemBean.ContentBean> data, String vcode, int paramPostion) {
        HttpParams params = new HttpParams();
        String account = "";
        String password = "";
        // Stops at the first empty required field in list order; values are trimmed and null
        // counts as empty, so "  " is refused.
        for (RegisterItemBean.ContentBean item : data) {
            String value = item.getValue() == null ? "" : item.getValue().trim();
            if (item.isRequired() && value.isEmpty()) {
                contentView.registerError("请输入" + item.getName());
                return;
            }
            // Empty optional fields are still sent, as empty strings.
            params.put(item.getKey(), value);
            // If no item has the key account or password, the login after registration gets empty
            // strings.
            if ("account".equals(item.getKey())) account = value;
            if ("password".equals(item.getKey())) password = value;
        }
        // The captcha is checked after the fields, so a missing field is reported first.
        if (TextUtils.isEmpty(vcode)) {
            contentView.registerError("请输入验证码");
            return;
        }
        params.put("verifyCode", vcode);
        params.put("type", paramPostion);
        final String name = account;
        final String pwd = password;
        addNet(HttpManager.postObject(context, ResultBean.class, Url.BASE_URL + Url.register, params, new OkGoCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean bean) {
                if (bean.isSuccess()) {
                    contentView.registerSuccess(name, pwd);
                } else {
                    contentView.registerError(TextUtils.isEmpty(bean.getMsg()) ? "注册失败" : bean.getMsg());
                    // After a refusal a new captcha is loaded and the typed one cleared, ready for
                    // the next try.
                    contentView.updateCode();
                }
            }

            @Override
            public void parseError() {
                contentView.registerError("请求出错");
            }

            @Override
            public void onError(Response<String> response) {
                contentView.registerError("请求出错");
            }
        }));
    }

    public void getFreeUser(Context context) {
        addNet(LoginPresenter.guest(context, loginBack()));
    }

    public void login(Context context, String account, String password) {
        // Sent with an empty captcha, so the new account logs in without one.
        addNet(LoginPresenter.login(context, account, password, "", loginBack()));
    }

    /**
     * Unlike LoginPresenter's back, this saves nothing and asks for no captcha when the login
     * fails.
     */
    private OkGoCallback<LoginBean> loginBack() {
        return new OkGoCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                if (bean.isSuccess()) {
                    contentView.loginSuccess();
                } else {
                    contentView.LoginonError(TextUtils.isEmpty(bean.getMsg()) ? "登录失败" : bean.getMsg());
                }
            }

            @Override
            public void parseError() {
                contentView.LoginonError("请求出错");
            }

            @Override
            public void onError(Response<String> response) {
                contentView.LoginonError("请求出错");
            }
        };
    }
}
