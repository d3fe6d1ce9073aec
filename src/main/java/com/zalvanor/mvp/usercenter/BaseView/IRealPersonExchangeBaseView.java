/*
 * View callbacks for a list of RealExhangeBean.ContentBean entries: list load outcomes, balance
 * refreshes for one entry by name or for all entries at once, and outcomes of money transfers.
 */
package com.zalvanor.mvp.usercenter.BaseView;

import com.zalvanor.mvp.usercenter.bean.RealExhangeBean;

import java.util.List;

public interface IRealPersonExchangeBaseView {

    void success(List<RealExhangeBean.ContentBean> t);

    // 数据为空
    void empty();


    void error(String e);


    // 更新账号金额    单个平台
    void updateBalanceItem(String name, double amount);

    // 更新页面数据   全部平台的数据
    void updateBalance(String bean);

    //余额更新失败
    void updateBalanceError(String bean);


    //游戏转账失败
    void transMoneyError(String tip);


    //游戏转账成功
    void transMoneySuccess();
}
