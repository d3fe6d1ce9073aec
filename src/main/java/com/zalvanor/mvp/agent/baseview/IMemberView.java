/*
 * Callbacks for loading member pages into the view, split into first-load and load-more outcomes
 * of success, empty or error.
 */
package com.zalvanor.mvp.agent.baseview;

import com.zalvanor.mvp.agent.bean.AgentMemberBean;
import com.zalvanor.mvp.base.IBaseView;

import java.util.List;

public interface IMemberView extends IBaseView {
    /**
     * The queried account is handed back with the first page.
     */
    void onSuccess(String account, List<AgentMemberBean.ListBean> list, boolean hasNext);

    void onEmpty(boolean isRefresh);

    void onError();

    void onMoreSuccess(List<AgentMemberBean.ListBean> list, boolean hasNext);

    void onMoreEmpty(boolean isRefresh);

    void onMoreError();
}
