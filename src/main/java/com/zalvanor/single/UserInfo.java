/*
 * Keeps one eagerly created session object, reached through getInstance() or the public userInfo
 * field. The login and user-info requests go through HttpManager against Url.BASE_URL and hand
 * their results to the caller's callback. Nothing here stores those results, so callers set
 * loginBean, loginUserInfoBean and the login flag themselves.
 */
package com.zalvanor.single;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.zalvanor.app.Url;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.login.bean.LoginBean;
import com.zalvanor.mvp.login.bean.LoginUserInfoBean;

/**
 * The logged-in user: login state, the login answer and the user's data, with the login and
 * user-info requests. isLogin is read both as a field and through isLogin().
 */
public class UserInfo {
    public static UserInfo userInfo = new UserInfo();

    public boolean isLogin;
    private LoginBean loginBean;
    private LoginUserInfoBean loginUserInfoBean;

    public static UserInfo getInstance() {
        return userInfo;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public LoginBean getLoginBean() {
        return loginBean;
    }

    public void setLoginBean(LoginBean loginBean) {
        this.loginBean = loginBean;
    }

    public LoginUserInfoBean getLoginUserInfoBean() {
        return loginUserInfoBean;
    }

    public void setLoginUserInfoBean(LoginUserInfoBean loginUserInfoBean) {
        this.loginUserInfoBean = loginUserInfoBean;
    }

    /**
     * Puts the four values into the request parameters of a POST to the login path and returns
     * whatever HttpManager.postObject returns; clazz types the callback's result.
     */
    public <T> Object login(Context context, Class<T> clazz, String account, String password, String verifyCode, String flag, OkGoCallback<T> callback) {
        HttpParams params = new HttpParams();
        params.put("account", account);
        params.put("password", password);
        params.put("verifyCode", verifyCode);
        params.put("flag", flag);
        return HttpManager.postObject(context, clazz, Url.BASE_URL + Url.login, params, callback);
    }

    /**
     * Sends a GET to the user-info path with no extra parameters.
     */
    public <T> Object getUserInfo(Context context, Class<T> clazz, OkGoCallback<T> callback) {
        return HttpManager.getObject(context, clazz, Url.BASE_URL + Url.userInfo, null, callback);
    }

    /**
     * Clears only local state; no request is sent.
     */
    public void logout() {
        isLogin = false;
        loginBean = null;
        loginUserInfoBean = null;
    }
}
