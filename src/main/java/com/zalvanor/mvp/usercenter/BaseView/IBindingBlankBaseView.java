/*
 * Two callbacks a view implements: success() with no payload, and error(String) carrying a
 * message.
 */
package com.zalvanor.mvp.usercenter.BaseView;

public interface IBindingBlankBaseView {

    void success();

    void error(String e);
}
