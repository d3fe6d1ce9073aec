/*
 * Loads pages of members linked to a chosen account, hides that account itself, and labels
 * first-page results with a title built from the account name. Each request uses the fixed search
 * type 2, the given agentId and agentParentId, and curpagpe. After a successful response the next
 * page number comes from the server, and a failure leaves it unchanged. Results and failures go to
 * the first-page or load-more callbacks of INextMemberView, depending on whether curpagpe is 1.
 */
package com.zalvanor.mvp.agent.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.model.Response;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.agent.AgentMode;
import com.zalvanor.mvp.agent.baseview.INextMemberView;
import com.zalvanor.mvp.agent.bean.AgentMemberBean;
import com.zalvanor.mvp.base.BasePresenter;

import java.util.Iterator;

public class NextMenberPresenter extends BasePresenter {
    INextMemberView mRootView;
    public int curpagpe = 1;

    public static NextMenberPresenter newInstance() {
        return new NextMenberPresenter();
    }

    public INextMemberView getmRootView() {
        return mRootView;
    }

    public void setmRootView(INextMemberView mRootView) {
        this.mRootView = mRootView;
    }

    /**
     * acount serves two roles: it is filtered out of the list, and it starts the first-page title.
     */
    public void getRember(Context context, String acount, String agentId, String agentParentId) {
        addNet(AgentMode.getMember(context,
                agentId,
                agentParentId,
                2, curpagpe, new OkGoCallback<AgentMemberBean>() {
                    @Override
                    public void onSuccess(AgentMemberBean agentMemberBean) {
                        // Writes a separator line at error level under tag "TAG" for every
                        // successful response.
                        Log.e("TAG", "---------------------------");

                        //从列表中移除与该账号相同的成员
                        if (agentMemberBean.getList() != null) {
                            Iterator<AgentMemberBean.ListBean> it = agentMemberBean.getList().iterator();
                            while (it.hasNext()) {
                                AgentMemberBean.ListBean x = it.next();
                                // An empty acount skips the filter. Otherwise, every entry with
                                // the same account is removed from the page.
                                if (!TextUtils.isEmpty(acount) && acount.equals(x.getAccount())) {
                                    it.remove();
                                }
                            }
                        }

                        if (agentMemberBean.getList() != null && agentMemberBean.getList().size() > 0) {
                            if (curpagpe == 1) {
                                // agentId is checked first. For acount "A" and agentId "7", the
                                // title is "A上级列表". With only agentParentId set, the title uses
                                // "下级列表". When both are empty, no first-page success callback runs
                                // even though the list has data.
                                if (!TextUtils.isEmpty(agentId)) {
                                    mRootView.onSuccess(acount + "上级列表", acount, agentMemberBean.getList(), agentMemberBean.isHasNext());

                                } else if (!TextUtils.isEmpty(agentParentId)) {
                                    mRootView.onSuccess(acount + "下级列表", acount, agentMemberBean.getList(), agentMemberBean.isHasNext());

                                }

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
                        // Taken from the response for both data and empty pages.
                        curpagpe = agentMemberBean.getNextPage();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The first-page error callback carries no message, and neither error
                        // handler calls super.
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

    public int getCurpagpe() {
        return curpagpe;
    }

    public void setCurpagpe(int curpagpe) {
        this.curpagpe = curpagpe;
    }
}
