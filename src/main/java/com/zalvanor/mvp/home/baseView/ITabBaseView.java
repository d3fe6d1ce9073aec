/*
 * View callbacks for a tab screen, covering balance, rotating banner entries, notice text or its
 * empty state, login results, and single or list dialogs.
 */
package com.zalvanor.mvp.home.baseView;

import com.zalvanor.mvp.home.bean.HomeDialogBean;
import com.zalvanor.mvp.home.bean.LunboBean;

import java.util.List;

public interface ITabBaseView {
    void updateBalance(String gold);
    void setlunbo(List<LunboBean.ContentBean> list);
    void setNotice(String msg);
    void setNoticeEmpty();
    void loginSuccess();
    void LoginonError(String msg);
    void showDialog(HomeDialogBean.ContentBean contentBean);
    /**
     * Receives a whole list of dialog entries, unlike showDialog, which takes one.
     */
    void showSpecialDialog(List<HomeDialogBean.ContentBean> list);
    void islogin(boolean login);
}
