/*
 * Draws the shared header, then writes the message text into the content view through
 * SimpleCommonUtils, which shows emoji as plain Unicode; TextRightHolder reuses this unchanged.
 */
package com.zalvanor.chat.holder;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;
import com.zalvanor.chat.Message;
import com.zalvanor.chat.common.SimpleCommonUtils;

/** A text bubble of another user. */
public class TextLeftHolder extends BaseHolder {

    @Override
    public void setHolder(Context ctx, BaseViewHolder helper, Message item) {
        super.setHolder(ctx, helper, item);
        SimpleCommonUtils.spannableEmoticonFilter(helper.getView(R.id.content), item.getChat().getContent());
    }
}
