/*
 * Callbacks a registration screen implements: receive the form config or its failure, report
 * registration and login results, and refresh the captcha.
 */
package com.zalvanor.mvp.login.BaseView;

import com.zalvanor.mvp.login.bean.RegisterItemBean;

import java.util.List;

public interface IRegisterView {



    void setRegconfig(List<RegisterItemBean.ContentBean> list);
    void setRegconfigError();

    void registerSuccess(String account, String password);
    void registerError(String error);

    void updateCode();
    void loginSuccess();

    void LoginonError(String error);

}
