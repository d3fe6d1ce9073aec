/*
 * View callbacks for a configuration load that yields a DrawMoneyInfoBean or an error text, and
 * for a draw request that yields success or an error text.
 */
package com.zalvanor.mvp.usercenter.BaseView;

import com.zalvanor.mvp.usercenter.bean.DrawMoneyInfoBean;

public interface IDrawingMoneyBaseView {

    //信息设置失败
    void setConfigError(String e);

    //信息设置成功
    void setConfigInfo(DrawMoneyInfoBean e);


    //取现失败
    void drawError(String e);

    //取现成功
    void drawSuccess();

}
