/*
 * View callbacks that push display strings for account, tip, balance and integral, plus a
 * no-argument success signal.
 */
package com.zalvanor.mvp.usercenter.BaseView;

public interface IExchangeBaseView {

    void upDateAcount(String e);

    void upTip(String e);

    void updateBalance(String e);

    void upDateIntegral(String e);


    void success();

}
