/*
 * Parses the shared bet from the message content and writes it as a text block under the header.
 * It also wires the follow button to open ChatWithBettingActivity with a fresh copy of the bet and
 * the chat token read at tap time.
 */
package com.zalvanor.chat.holder;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;
import com.zalvanor.chat.ChatConnectUtil;
import com.zalvanor.chat.ChatWithBettingActivity;
import com.zalvanor.chat.Message;
import com.zalvanor.chat.bean.ThrowItemBean;

/** A shared bet of another user; "跟投" opens it to bet the same. */
public class ThrowLeftHolder extends BaseHolder {

    @Override
    public void setHolder(final Context ctx, BaseViewHolder helper, final Message item) {
        super.setHolder(ctx, helper, item);
        ThrowItemBean bean = JSON.parseObject(item.getChat().getContent(), ThrowItemBean.class);
        // For example, lotName A, qiHao 101 and playName B give "A 第101期" then "B", and a pick
        // named C with money 10 adds "C: 10.0元", because money is a double.
        StringBuilder text = new StringBuilder(bean.getLotName() + " 第" + bean.getQiHao() + "期\n" + bean.getPlayName());
        for (ThrowItemBean.DataBean data : bean.getData()) text.append("\n").append(data.getName()).append(": ").append(data.getMoney()).append("元");
        helper.setText(R.id.content, text);
        // A fresh copy each time: the follow screen edits and removes its picks.
        helper.getView(R.id.follow).setOnClickListener(v -> ChatWithBettingActivity.start(ctx,
                JSON.parseObject(item.getChat().getContent(), ThrowItemBean.class), ChatConnectUtil.token));
    }
}
