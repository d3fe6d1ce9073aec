/*
 * Loads pages of commission records for a time range and sends them to the first-page or load-more
 * callbacks of IPerformceDrawView. The time range is a static field shared by every instance and
 * is read each time query runs. It is passed, together with a new TimeSwithUtil and the instance's
 * page counter, to AgentMode.commissionList through addNet. After a successful response the page
 * counter comes from the server, and a failure leaves it unchanged.
 */
package com.zalvanor.mvp.agent.presenter;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.agent.AgentMode;
import com.zalvanor.mvp.agent.TimeSwithUtil;
import com.zalvanor.mvp.agent.baseview.IPerformceDrawView;
import com.zalvanor.mvp.agent.bean.PerDrawBean;
import com.zalvanor.mvp.base.BasePresenter;

public class PerformanceDrawPresenter extends BasePresenter {
    IPerformceDrawView mRootView;

    /**
     * Static, so a value set from any screen applies to later queries from every instance. It
     * stays until it is changed again and defaults to "today".
     */
    public static String curTime = "today";
    /**
     * Page to request next. While it is 1, responses use the first-page callbacks. Use setCurpgae
     * to start over.
     */
    int curpgae = 1;


    public static PerformanceDrawPresenter newInstance() {
        return new PerformanceDrawPresenter();
    }

    public IPerformceDrawView getmRootView() {
        return mRootView;
    }

    public void setmRootView(IPerformceDrawView mRootView) {
        this.mRootView = mRootView;
    }

    public void query(Context context) {
        addNet(AgentMode.commissionList(context,
                new TimeSwithUtil(),
                curTime, curpgae, new OkGoCallback<PerDrawBean>() {

                    @Override
                    public void onSuccess(PerDrawBean perDrawBean) {

                        // A null list and an empty list both take the empty branch.
                        if (perDrawBean.getList() != null && perDrawBean.getList().size() > 0) {
                            if (curpgae == 1) {
                                mRootView.onSuccess(perDrawBean.getList(), perDrawBean.isHasNext());
                            } else {
                                //下一页的数据
                                mRootView.onMoreSuccess(perDrawBean.getList(), perDrawBean.isHasNext());

                            }
                        } else {
                            if (curpgae == 1) {
                                mRootView.onEmpty(perDrawBean.isHasNext());
                            } else {
                                mRootView.onMoreEmpty(perDrawBean.isHasNext());

                            }
                        }
                        // Set from the server whether or not the page had data.
                        curpgae = perDrawBean.getNextPage();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Reports a fixed message and does not call super.
                        if (curpgae == 1) {
                            mRootView.onError("请求出错");
                        } else {
                            mRootView.onMoreError("请求出错");

                        }
                    }

                    @Override
                    public void parseError() {
                        if (curpgae == 1) {
                            mRootView.onError("请求出错");
                        } else {
                            mRootView.onMoreError("请求出错");

                        }
                    }
                }));
    }



    public static String getCurTime() {
        return curTime;
    }

    /**
     * Static setter; the new range takes effect on the next query of any instance.
     */
    public static void setCurTime(String curTime) {
        PerformanceDrawPresenter.curTime = curTime;
    }

    public int getCurpgae() {
        return curpgae;
    }

    public void setCurpgae(int curpgae) {
        this.curpgae = curpgae;
    }
}
