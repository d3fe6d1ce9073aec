/*
 * Callbacks for paging a member's subordinates into the view, split into first-load and load-more
 * outcomes.
 */
package com.zalvanor.mvp.agent.baseview;

import com.zalvanor.mvp.agent.bean.AgentMemberBean;
import com.zalvanor.mvp.base.IBaseView;

import java.util.List;

public interface INextMemberView extends IBaseView {
    /**
     * The first page also carries the queried account and the agent name.
     */
    void onSuccess(String account, String agentName, List<AgentMemberBean.ListBean> list, boolean hasNext);

    void onEmpty(boolean isRefresh);

    void onError();

    void onMoreSuccess(List<AgentMemberBean.ListBean> list, boolean hasNext);

    void onMoreEmpty(boolean isRefresh);

    void onMoreError();
}
