/*
 * Loads paged betting records for an agent screen and sends each result to either the first-page
 * or the next-page callbacks of the attached IAgentBettingView. query takes the account and time
 * filter from static fields of AgentBettingRecordActivity and combines them with this presenter's
 * status and page. It sends the request through AgentMode.query and registers it with addNet.
 * setmRootView must be called before query, because every callback uses the view. curpage also
 * picks the callback set: 1 selects onSuccess, onEmpty and onError, while any higher value selects
 * the "more" variants.
 */
package com.zalvanor.mvp.agent.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.model.Response;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.agent.AgentBettingRecordActivity;
import com.zalvanor.mvp.agent.AgentMode;
import com.zalvanor.mvp.agent.TimeSwithUtil;
import com.zalvanor.mvp.agent.baseview.IAgentBettingView;
import com.zalvanor.mvp.base.BasePresenter;
import com.zalvanor.mvp.record.bean.ResultLotteryRecordBean;

public class AgentBettingDetailPresenter extends BasePresenter {
    IAgentBettingView mRootView;
    /**
     * Sent unchanged as the status filter. Set it with setCurstatus before calling query.
     */
    public int curstatus = 0;
    /**
     * Starts at 1 and is never reset inside query, so set it back to 1 with setCurpage to reload
     * from the first page.
     */
    public int curpage = 1;

    public static AgentBettingDetailPresenter newInstance() {
        return new AgentBettingDetailPresenter();
    }

    public IAgentBettingView getmRootView() {
        return mRootView;
    }

    public void setmRootView(IAgentBettingView mRootView) {
        this.mRootView = mRootView;
    }

    public void query(Context context) {
        addNet(AgentMode.query(context,
                AgentBettingRecordActivity.cur_query_account,
                new TimeSwithUtil(),
                AgentBettingRecordActivity.curTime,
                curstatus, curpage, new OkGoCallback<ResultLotteryRecordBean>() {
                    @Override
                    public void onSuccess(ResultLotteryRecordBean agentBettingRecordBean) {
                        // A non-empty msg counts as a server-side failure. It goes to onError even
                        // for a later page, and the page counter does not move.
                        if (!TextUtils.isEmpty(agentBettingRecordBean.getMsg())) {
                            mRootView.onError(agentBettingRecordBean.getMsg());
                            return;
                        }
                        // A null list and an empty list both take the empty branch. Only a list
                        // with at least one entry counts as data.
                        if (agentBettingRecordBean.getPage().getList() != null && agentBettingRecordBean.getPage().getList().size() > 0) {
                            if (curpage == 1) {
                                mRootView.onSuccess(agentBettingRecordBean.getPage().getList(), agentBettingRecordBean.getPage().isHasNext());
                            } else {
                                //下一页的数据
                                mRootView.onMoreSuccess(agentBettingRecordBean.getPage().getList(), agentBettingRecordBean.getPage().isHasNext());

                            }
                        } else {
                            if (curpage == 1) {
                                mRootView.onEmpty(agentBettingRecordBean.getPage().isHasNext());
                            } else {
                                //没有下一页的数据
                                mRootView.onMoreEmpty(agentBettingRecordBean.getPage().isHasNext());

                            }
                        }
                        // The counter advances only when hasNext is true. For example, page 2 with
                        // hasNext true moves to 3. On the last page it stays put, so another query
                        // asks for the same page again.
                        if (agentBettingRecordBean.getPage().isHasNext()) {
                            curpage++;
                        }
                    }

                    @Override
                    public void parseError() {
                        super.parseError();
                        // A failure keeps curpage, so calling query again retries the same page.
                        if (curpage == 1) {
                            mRootView.onError("请求出错");
                        } else {
                            mRootView.onMoreError("请求出错");

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (curpage == 1) {
                            mRootView.onError("请求出错");
                        } else {
                            mRootView.onMoreError("请求出错");

                        }
                    }
                }));
    }

    public int getCurstatus() {
        return curstatus;
    }

    public void setCurstatus(int curstatus) {
        this.curstatus = curstatus;
    }

    public int getCurpage() {
        return curpage;
    }

    public void setCurpage(int curpage) {
        this.curpage = curpage;
    }

}
