/*
 * View callbacks for a message list: a loaded page of MsgBean items with the MessageListPresenter
 * that produced it, an empty result, and outcomes for load, read and delete requests.
 * ishowEditLayout toggles edit mode, which MsgAdapter reads through the presenter's isEdit.
 */
package com.zalvanor.mvp.usercenter.BaseView;

import com.zalvanor.mvp.usercenter.bean.MsgBean;
import com.zalvanor.mvp.usercenter.presenter.MessageListPresenter;

import java.util.List;

public interface IMesssageListBaseView {
    void success(MessageListPresenter type, List<MsgBean.ContentBean.DatasBean> type2);

    //数据为空
    void empty();

    void Error(String err);

    void ishowEditLayout(boolean isshow);


    void readError(String err);

    void readSuccess(String all);

    void delError(String err);

    void delSuccess(String err);
}
