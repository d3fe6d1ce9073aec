/*
 * Callbacks for paging PerDrawBean records into the view, with first-load and load-more results
 * each ending in success, empty or error; hasNext says whether a later page exists.
 */
package com.zalvanor.mvp.agent.baseview;

import com.zalvanor.mvp.agent.bean.PerDrawBean;
import com.zalvanor.mvp.base.IBaseView;

import java.util.List;

public interface IPerformceDrawView extends IBaseView {
    void onSuccess(List<PerDrawBean.ListBean> betRecordBeanList, boolean hasNext);

    void onEmpty(boolean isRefresh);

    void onError(String msg);

    /**
     * 加载更多
     *
     * @param betRecordBeanList
     * @param hasNext
     */
    void onMoreSuccess(List<PerDrawBean.ListBean> betRecordBeanList, boolean hasNext);

    void onMoreEmpty(boolean isRefresh);

    void onMoreError(String msg);
}
