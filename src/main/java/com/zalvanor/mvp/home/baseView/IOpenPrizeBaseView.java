/*
 * View callbacks for open-prize results, covering a data list, an error and an empty result.
 */
package com.zalvanor.mvp.home.baseView;

import com.zalvanor.mvp.home.bean.OpenPrizeBean;

import java.util.List;

public interface IOpenPrizeBaseView {
    void onSuccess(List<OpenPrizeBean.DataBean> list);
    void onError();
    void onEmpty();
}
