/*
 * Sets out the callbacks a betting screen's view implements, covering balance, rotating list,
 * notice, login results, dialogs and switch state.
 */
package com.zalvanor.mvp.home.baseView;

import com.zalvanor.mvp.home.bean.HomeDialogBean;

import java.util.List;

public interface IBettingBaseView {
    void updateBalance(String gold);
    void setlunbo(List<String> list);
    void setNotice(String msg);
    void loginSuccess();
    void LoginonError(String msg);
    void showDialog(HomeDialogBean.ContentBean contentBean);
    void setSwith(boolean switchNo,boolean gotoCenter);
}
