/*
 * Draws the shared header, then loads the content address into the image view; ImgRightHolder
 * reuses this unchanged.
 */
package com.zalvanor.chat.holder;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;
import com.zalvanor.chat.Message;

/** An image bubble of another user; the content is the image's address ("" while uploading). */
public class ImgLeftHolder extends BaseHolder {

    @Override
    public void setHolder(Context ctx, BaseViewHolder helper, Message item) {
        super.setHolder(ctx, helper, item);
        // Loading into the same view on each bind replaces any earlier request, so a recycled row
        // shows the new image.
        Glide.with(ctx).load(item.getChat().getContent()).into((ImageView) helper.getView(R.id.img));
    }
}
