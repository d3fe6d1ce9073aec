/*
 * Callback pair for a login password change: one signals success, the other carries an error text.
 */
package com.zalvanor.mvp.usercenter.BaseView;

public interface IUpPwdBaseView {

    void LoginPwdSuccess();

    void LoginPwdError(String s);
}
