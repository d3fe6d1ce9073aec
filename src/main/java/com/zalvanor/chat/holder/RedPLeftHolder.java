/*
 * Draws the shared header, then puts the packet's greeting, which is the message content, into the
 * content view; tapping to open the packet is handled outside this holder.
 */
package com.zalvanor.chat.holder;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;
import com.zalvanor.chat.Message;

/** A red packet of another user, showing its greeting; ChatAdapter opens it on a tap. */
public class RedPLeftHolder extends BaseHolder {

    @Override
    public void setHolder(Context ctx, BaseViewHolder helper, Message item) {
        super.setHolder(ctx, helper, item);
        helper.setText(R.id.content, item.getChat().getContent());
    }
}
