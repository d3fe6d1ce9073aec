/*
 * Fetches the message list and posts read or delete requests for an IMesssageListBaseView, and
 * keeps the edit-mode flag that edit() toggles. getList sorts each reply into Error, empty or
 * success. It hands the presenter itself to success so the view side can read isEdit. update joins
 * the chosen items' ids, and one read flag picks both the endpoint and where the result is routed.
 */
package com.zalvanor.mvp.usercenter.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalvanor.app.Url;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BasePresenter;
import com.zalvanor.mvp.usercenter.BaseView.IMesssageListBaseView;
import com.zalvanor.mvp.usercenter.bean.MsgBean;
import com.zalvanor.mvp.usercenter.bean.ResultBean;

import java.util.List;

/**
 * Site messages: the list, the edit mode (isEdit, read by MsgAdapter), marking read and deleting.
 */
public class MessageListPresenter extends BasePresenter {

    /**
     * Public and mutable so code outside the presenter can check it; it starts false and changes
     * only through edit().
     */
    public boolean isEdit;
    IMesssageListBaseView contentView;

    public MessageListPresenter(IMesssageListBaseView contentView) {
        this.contentView = contentView;
    }

    public void getList(Context context) {
        addNet(HttpManager.getObject(context, MsgBean.class, Url.BASE_URL + Url.msgList, null, new OkGoCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean bean) {
                if (!bean.isSuccess()) {
                    contentView.Error(TextUtils.isEmpty(bean.getMsg()) ? "请求出错" : bean.getMsg());
                } else if (bean.getContent() == null || bean.getContent().getDatas() == null || bean.getContent().getDatas().isEmpty()) {
                    contentView.empty();
                } else {
                    contentView.success(MessageListPresenter.this, bean.getContent().getDatas());
                }
            }

            @Override
            public void parseError() {
                contentView.Error("请求出错");
            }

            @Override
            public void onError(Response<String> response) {
                contentView.Error("请求出错");
            }
        }));
    }

    public void edit() {
        // The flag is flipped first and the view told afterwards, so the layout always reflects
        // the new state.
        isEdit = !isEdit;
        contentView.ishowEditLayout(isEdit);
    }

    /** Marks the messages read (read true) or deletes them. */
    public void update(Context context, List<MsgBean.ContentBean.DatasBean> list, final boolean read) {
        // Ids are joined with commas and no trailing separator: items with ids 3, 7 and 9 give
        // "3,7,9", and an empty list sends an empty string.
        StringBuilder ids = new StringBuilder();
        for (MsgBean.ContentBean.DatasBean item : list) {
            ids.append(ids.length() > 0 ? "," : "").append(item.getId());
        }
        HttpParams params = new HttpParams();
        params.put("ids", ids.toString());
        // read true posts to Url.readMsg and false to Url.delMsg. The same final flag later
        // decides which view method hears the result.
        addNet(HttpManager.postObject(context, ResultBean.class, Url.BASE_URL + (read ? Url.readMsg : Url.delMsg), params, new OkGoCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean bean) {
                if (bean.isSuccess()) {
                    if (read) contentView.readSuccess(bean.getMsg());
                    else contentView.delSuccess(bean.getMsg());
                } else {
                    error(TextUtils.isEmpty(bean.getMsg()) ? "请求出错" : bean.getMsg());
                }
            }

            @Override
            public void parseError() {
                error("请求出错");
            }

            @Override
            public void onError(Response<String> response) {
                error("请求出错");
            }

            // Routes every failure, whether from the server, parsing or transport, to readError or
            // delError by the same read flag that chose the endpoint.
            private void error(String msg) {
                if (read) contentView.readError(msg);
                else contentView.delError(msg);
            }
        }));
    }
}
