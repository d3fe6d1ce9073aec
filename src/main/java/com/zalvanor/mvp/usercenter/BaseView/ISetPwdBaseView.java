/*
 * Two callbacks a view implements: success() with no payload, and error(String) carrying a
 * message.
 */
package com.zalvanor.mvp.usercenter.BaseView;

public interface ISetPwdBaseView {

    void success();

    void error(String e);
}
