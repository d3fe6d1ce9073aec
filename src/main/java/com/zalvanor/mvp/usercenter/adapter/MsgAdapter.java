/*
 * Binds message rows: the title, an optional radio button, and a formatted creation time. How a
 * row looks depends on the shared MessageListPresenter's isEdit flag and on each item's ischeck
 * and status fields. Because these values are read at bind time, a change to them is not shown
 * until the affected rows are bound again.
 */
package com.zalvanor.mvp.usercenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;
import com.zalvanor.mvp.usercenter.bean.MsgBean;
import com.zalvanor.mvp.usercenter.presenter.MessageListPresenter;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 描述：消息列表使用到的adater
 */
public class MsgAdapter extends BaseQuickAdapter<MsgBean.ContentBean.DatasBean, BaseViewHolder> {
    Context context;
    MessageListPresenter messageListPresenter;

    /**
     * One formatter per adapter, reused for every row; the pattern gives a 24-hour date and time.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //格式化时间


    public MsgAdapter(Context context, MessageListPresenter messageListPresenter, List<MsgBean.ContentBean.DatasBean> data) {
        super(R.layout.msg_adapter_item, data);
        this.context = context;
        this.messageListPresenter = messageListPresenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean.ContentBean.DatasBean item) {
        // An empty or null title skips setText, so a recycled row keeps whatever title text it
        // last showed.
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.title, item.getTitle());
        }
        // Read from the presenter on every bind; after isEdit changes, the list must be refreshed
        // so the radio buttons appear or disappear.
        if (messageListPresenter.isEdit) {
            helper.getView(R.id.radio).setVisibility(View.VISIBLE);
            ((RadioButton) helper.getView(R.id.radio)).setChecked(item.ischeck);
        } else {
            helper.getView(R.id.radio).setVisibility(View.GONE);
        }
        // Only status 1 gets the dark color; every other value, including 0 or any unexpected
        // code, is shown as read.
        if (item.getStatus() == 1) {
            // 未读 设置为深色
            helper.setTextColor(R.id.title, Color.parseColor("#171719"));
        } else {
            // 已读 设置为灰色
            helper.setTextColor(R.id.title, Color.parseColor("#888888"));

        }
        helper.setText(R.id.time, formatter.format(item.getCreateTime()));


    }
}
