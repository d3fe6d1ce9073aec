/*
 * Binds the parts shared by every bubble type; subclasses call this first and then fill their own
 * content view.
 */
package com.zalvanor.chat.holder;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;
import com.zalvanor.chat.Message;
import com.zalvanor.chat.SendUtil;

/**
 * What every chat bubble shows: the sender's head image and name, the time, and on one's own
 * bubbles (the status view) whether it is still sending or failed.
 */
public class BaseHolder {

    public void setHolder(Context ctx, BaseViewHolder helper, Message item) {
        Message.ChatBean chat = item.getChat();
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(6)).error(R.mipmap.userlmg);
        // An empty head image loads the placeholder directly, and error() uses the same
        // placeholder when the address fails to load. The Object cast lets the ternary mix a
        // resource id with a String.
        Glide.with(ctx).load(TextUtils.isEmpty(chat.getHeadImg()) ? (Object) R.mipmap.userlmg : chat.getHeadImg())
                .apply(options).into((ImageView) helper.getView(R.id.icon));
        helper.setText(R.id.nick, TextUtils.isEmpty(chat.getForm()) ? chat.getName() : chat.getForm());
        // A time of 0 or less leaves the time blank.
        helper.setText(R.id.time, chat.getTime() > 0 ? SendUtil.getHMS(chat.getTime()) : "");
        TextView status = helper.getView(R.id.status);
        // Layouts without a status view skip this line. sending takes precedence over fail, and
        // when neither is set the status shows blank.
        if (status != null) status.setText(item.sending ? "发送中" : item.fail ? "发送失败" : "");
    }
}
