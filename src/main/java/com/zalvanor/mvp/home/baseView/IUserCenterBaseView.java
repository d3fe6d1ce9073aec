/*
 * View callbacks for the user center, covering logout results, message count, switch
 * configuration, balance, VIP data or its error, user info and a general error.
 */
package com.zalvanor.mvp.home.baseView;

import com.zalvanor.mvp.home.bean.USerCenterOnOffBean;
import com.zalvanor.mvp.home.bean.VIPBean;

public interface IUserCenterBaseView {

    void LogoutSuccess();
    void LogoutonError();
    void upMsgCount(String msg);
    void setConfig(USerCenterOnOffBean bean);
    void updateBalance(String gold);
    void upVip(VIPBean vipBean);
    void upVipError();
    void setUserinfo(String userInfo);
    void error();
}
