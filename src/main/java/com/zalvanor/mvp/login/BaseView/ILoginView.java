/*
 * Callbacks a login screen exposes: show a captcha bitmap, report the login result, and prefill
 * saved credentials and the remember-password state.
 */
package com.zalvanor.mvp.login.BaseView;

import android.graphics.Bitmap;

public interface ILoginView {

    void showCode(Bitmap bitmap);

    void loginSuccess();

    void LoginonError(String error);

    void setUserInfo(String account, String password);
    void setRemmberPwd(Boolean isCheck);

}
