/*
 * Callbacks for paging link codes into the view, plus the results of changing a code's status and
 * of deleting a code.
 */
package com.zalvanor.mvp.agent.baseview;

import com.zalvanor.mvp.agent.bean.AgentCodeNumBean;
import com.zalvanor.mvp.base.IBaseView;

import java.util.List;

public interface INextCodeView extends IBaseView {
    void onSuccess(List<AgentCodeNumBean.ListBean> datas, boolean hasNext);

    void onEmpty(boolean isRefresh);

    void onError(String msg);

    void onMoreSuccess(List<AgentCodeNumBean.ListBean> datas, boolean hasNext);

    void onMoreEmpty(boolean isRefresh);

    void onMoreError(String msg);

    /**
     * The position identifies the row whose status changed, so the view can update that row.
     */
    void onChangeSuccess(String account, int position);

    void onChangeError(String account);

    void onDelSuccess(String account);

    void ondeleError(String account);
}
