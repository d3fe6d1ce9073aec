/*
 * Manages the invitation-code list: it loads pages of codes, changes a code's state, and deletes a
 * code, reporting every outcome to INextCodeView. getRember pages through codes by type and
 * curpagpe and takes the next page number from the server. change and del are single requests that
 * leave the page counter alone. On success they send the id, and for change also the states, back
 * to the view. All three requests go through addNet and use the view, so setmRootView must come
 * first.
 */
package com.zalvanor.mvp.agent.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.model.Response;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.agent.AgentMode;
import com.zalvanor.mvp.agent.baseview.INextCodeView;
import com.zalvanor.mvp.agent.bean.AgentCodeNumBean;
import com.zalvanor.mvp.base.BasePresenter;
import com.zalvanor.mvp.usercenter.bean.ResultBean;

public class InvitationCodePresenter extends BasePresenter {
    INextCodeView mRootView;
    /**
     * Page to request next. While it is 1, responses go to the first-page callbacks.
     */
    public int curpagpe = 1;
    /**
     * Sent unchanged to getgeneralizeLink as a filter and defaults to 1. Change it with setType
     * before paging.
     */
    private int type = 1;

    public static InvitationCodePresenter newInstance() {
        return new InvitationCodePresenter();
    }

    public INextCodeView getmRootView() {
        return mRootView;
    }

    public void setmRootView(INextCodeView mRootView) {
        this.mRootView = mRootView;
    }

    /**
     * Loads page curpagpe. Page 1 uses onSuccess, onEmpty and onError; later pages use the "more"
     * variants.
     */
    public void getRember(Context context) {
        addNet(AgentMode.getgeneralizeLink(context, type, curpagpe, new OkGoCallback<AgentCodeNumBean>() {
            @Override
            public void onSuccess(AgentCodeNumBean agentCodeNumBean) {
                // A null list and an empty list both take the empty branch.
                if (agentCodeNumBean.getList() != null && agentCodeNumBean.getList().size() > 0) {
                    if (curpagpe == 1) {
                        mRootView.onSuccess(agentCodeNumBean.getList(), agentCodeNumBean.isHasNext());
                    } else {
                        //下一页的数据
                        mRootView.onMoreSuccess(agentCodeNumBean.getList(), agentCodeNumBean.isHasNext());

                    }
                } else {
                    if (curpagpe == 1) {
                        mRootView.onEmpty(agentCodeNumBean.isHasNext());
                    } else {
                        //没有下一页的数据
                        mRootView.onMoreEmpty(agentCodeNumBean.isHasNext());

                    }
                }
                // Set from the server even when the page was empty. onError and parseError leave
                // it unchanged, so a retry asks for the same page.
                curpagpe = agentCodeNumBean.getNextPage();
            }

            @Override
            public void onError(Response<String> response) {
                if (curpagpe == 1) {
                    mRootView.onError("请求出错");
                } else {
                    mRootView.onMoreError("请求出错");

                }
            }

            @Override
            public void parseError() {
                if (curpagpe == 1) {
                    mRootView.onError("请求出错");
                } else {
                    mRootView.onMoreError("请求出错");

                }
            }
        }));
    }


    /**
     * On success, onChangeSuccess receives the id and states that were passed in, not values read
     * from the response.
     */
    public void change(Context context, String id, int states) {
        addNet(AgentMode.change(context, id, states, new OkGoCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                // When isSuccess is false and msg is empty, neither change callback runs.
                if (resultBean.isSuccess()) {
                    mRootView.onChangeSuccess(id, states);
                } else {
                    if (!TextUtils.isEmpty(resultBean.getMsg())) {
                        mRootView.onChangeError(resultBean.getMsg());
                    }
                }

            }

            @Override
            public void parseError() {
                // Parse failures and network failures both report the same fixed message.
                mRootView.onChangeError("请求出错");
            }

            @Override
            public void onError(Response<String> response) {
                mRootView.onChangeError("请求出错");
            }
        }));


    }


    /**
     * Deletes one code by id. On success, onDelSuccess receives the same id that was passed in.
     */
    public void del(Context context, String id) {
        addNet(AgentMode.del(context, id,
                new OkGoCallback<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean resultBean) {
                        if (resultBean.isSuccess()) {
                            mRootView.onDelSuccess(id);
                        } else {
                            // As in change, a failed result with an empty msg triggers no
                            // callback.
                            if (!TextUtils.isEmpty(resultBean.getMsg())) {
                                mRootView.ondeleError(resultBean.getMsg());
                            }
                        }

                    }

                    @Override
                    public void parseError() {
                        mRootView.ondeleError("请求出错");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        mRootView.ondeleError("请求出错");
                    }
                }));
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCurpagpe() {
        return curpagpe;
    }

    public void setCurpagpe(int curpagpe) {
        this.curpagpe = curpagpe;
    }
}
