/*
 * Adds tab data, lottery entries and other-category entries to the ITabBaseView callbacks, so one
 * view handles all of them.
 */
package com.zalvanor.mvp.home.baseView;

import com.zalvanor.mvp.home.bean.BesidesLotteryBean;
import com.zalvanor.mvp.home.bean.LoctteryBean;
import com.zalvanor.mvp.home.bean.TabBean;

import java.util.List;

public interface IThreeTabBaseView extends ITabBaseView{
    void getTabSuccess(TabBean tab);
    void onLotterySuccess(List<LoctteryBean.ContentBean> bean);
    void onBesidesSuccess(List<BesidesLotteryBean.ContentBean> bean);
}
