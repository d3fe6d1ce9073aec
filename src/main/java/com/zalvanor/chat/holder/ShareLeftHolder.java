/*
 * Parses the message content as a ShareItemBean and shows the bet, win and profit-or-loss on three
 * lines under the shared header. ShareRightHolder inherits this as it is.
 */
package com.zalvanor.chat.holder;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;
import com.zalvanor.chat.Message;
import com.zalvanor.chat.bean.ShareItemBean;

/** Another user's shared record of the day (分享今日战绩). */
public class ShareLeftHolder extends BaseHolder {

    @Override
    public void setHolder(Context ctx, BaseViewHolder helper, Message item) {
        super.setHolder(ctx, helper, item);
        ShareItemBean bean = JSON.parseObject(item.getChat().getContent(), ShareItemBean.class);
        helper.setText(R.id.content, "投注额: " + bean.getBet() + "\n中奖额: " + bean.getWin() + "\n盈亏: " + bean.getBunko());
    }
}
