/*
 * Callbacks a presenter uses to hand betting-record pages to the view, with first-load results and
 * load-more results each ending in success, empty or error; hasNext says whether a later page
 * exists.
 */
package com.zalvanor.mvp.agent.baseview;

import com.zalvanor.mvp.base.IBaseView;
import com.zalvanor.mvp.record.bean.ResultLotteryRecordBean;

import java.util.List;

public interface IAgentBettingView  extends IBaseView {
    /**
     * 请求下级投注记录成功
     * @param betRecordBeanList
     * @param hasNext
     */
    void onSuccess(List<ResultLotteryRecordBean.PageBean.ListBean> betRecordBeanList, boolean hasNext);

    void onEmpty(boolean isRefresh);

    void onError(String msg);

    /**
     * 加载更多
     * @param betRecordBeanList
     * @param hasNext
     */
    void onMoreSuccess(List<ResultLotteryRecordBean.PageBean.ListBean> betRecordBeanList, boolean hasNext);

    /**
     * Called for the load-more case, in contrast to onEmpty, which covers the first load.
     */
    void onMoreEmpty(boolean isRefresh);
    void onMoreError(String msg);
}
