/*
 * Fetches pages of members for an agent screen, removes the logged-in account from each page, and
 * sends results to the first-page or load-more callbacks of IMemberView. getRember reads the login
 * account from the UserInfo singleton. It then sends agentId, agentParentId, searchType and
 * curpagpe through AgentMode.getMember and registers the request via addNet. After a successful
 * response, the next page number is taken from the server's getNextPage. A failure leaves the page
 * number unchanged.
 */
package com.zalvanor.mvp.agent.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.model.Response;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.agent.AgentMode;
import com.zalvanor.mvp.agent.baseview.IMemberView;
import com.zalvanor.mvp.agent.bean.AgentMemberBean;
import com.zalvanor.mvp.base.BasePresenter;
import com.zalvanor.single.UserInfo;

import java.util.Iterator;

public class AgentMenberPresenter extends BasePresenter {
    IMemberView mRootView;
    public int curpagpe = 1;
    /**
     * Sent as-is to getMember and defaults to 1. Change it with setSearchType before calling
     * getRember.
     */
    private int searchType = 1;

    public static AgentMenberPresenter newInstance() {
        return new AgentMenberPresenter();
    }

    public IMemberView getmRootView() {
        return mRootView;
    }

    public void setmRootView(IMemberView mRootView) {
        this.mRootView = mRootView;
    }


    public void getRember(Context context, String agentId, String agentParentId) {

        // With no logged-in user the request is never sent. The view gets a plain onError,
        // whatever the current page is.
        if (UserInfo.getInstance().getLoginUserInfoBean() == null) {
            mRootView.onError();
            return;
        }
        // Read once before the request. The callback filters against this captured value, not
        // against any later login state.
        String acount1 = UserInfo.getInstance().getLoginUserInfoBean().getContent().getAccount();
        addNet(AgentMode.getMember(context,
                agentId,
                agentParentId,
                searchType, curpagpe, new OkGoCallback<AgentMemberBean>() {
                    @Override
                    public void onSuccess(AgentMemberBean agentMemberBean) {

                        //从列表中移除当前登录的账号
                        if (agentMemberBean.getList() != null) {
                            // Iterator.remove deletes entries during the walk. Calling List.remove
                            // inside a for-each loop would throw ConcurrentModificationException
                            // instead.
                            Iterator<AgentMemberBean.ListBean> it = agentMemberBean.getList().iterator();
                            while (it.hasNext()) {
                                AgentMemberBean.ListBean x = it.next();
                                // An empty account skips the filter. If acount1 is "A" and the
                                // page holds A and B, only B remains.
                                if (!TextUtils.isEmpty(acount1) && acount1.equals(x.getAccount())) {
                                    it.remove();
                                }
                            }
                        }

                        // This check runs after filtering, so a page that held only the logged-in
                        // account counts as empty.
                        if (agentMemberBean.getList() != null && agentMemberBean.getList().size() > 0) {
                            if (curpagpe == 1) {
                                // Only the first-page success callback also receives the logged-in
                                // account.
                                mRootView.onSuccess(acount1, agentMemberBean.getList(), agentMemberBean.isHasNext());
                            } else {
                                //下一页的数据
                                mRootView.onMoreSuccess(agentMemberBean.getList(), agentMemberBean.isHasNext());

                            }
                        } else {
                            if (curpagpe == 1) {
                                mRootView.onEmpty(agentMemberBean.isHasNext());
                            } else {
                                //没有下一页的数据
                                mRootView.onMoreEmpty(agentMemberBean.isHasNext());

                            }
                        }
                        // Taken from the response whether or not the page had data. If it returns
                        // 1, the next response is routed through the first-page callbacks again.
                        curpagpe = agentMemberBean.getNextPage();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (curpagpe == 1) {
                            mRootView.onError();
                        } else {
                            mRootView.onMoreError();

                        }
                    }

                    @Override
                    public void parseError() {
                        if (curpagpe == 1) {
                            mRootView.onError();
                        } else {
                            mRootView.onMoreError();

                        }
                    }
                }));
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public int getCurpagpe() {
        return curpagpe;
    }

    public void setCurpagpe(int curpagpe) {
        this.curpagpe = curpagpe;
    }
}
