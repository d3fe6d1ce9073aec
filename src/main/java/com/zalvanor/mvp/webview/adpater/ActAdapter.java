/*
 * Fills each row of a quick-adapter list of activity content items with that item's title image,
 * or a fixed image when it has none.
 */
package com.zalvanor.mvp.webview.adpater;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;
import com.zalvanor.mvp.webview.bean.ActInfoBean;

import java.util.List;

public class ActAdapter extends BaseQuickAdapter<ActInfoBean.ContentBean, BaseViewHolder> {
    /**
     * Passed to Glide.with, so image loads are tied to this context's lifecycle.
     */
    Context context;

    public ActAdapter(Context context, @Nullable List<ActInfoBean.ContentBean> data) {
        super(R.layout.act_adapter_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActInfoBean.ContentBean item) {
        // A null or empty URL skips Glide and shows help_default instead; rows are recycled, so
        // each branch sets an image so that a previous row's picture does not linger.
        if (!TextUtils.isEmpty(item.getTitleImgUrl())) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_photo_black_24dp);

            // The placeholder shows while the image loads; setDefaultRequestOptions sets it on the
            // request manager for this context rather than on this single load.
            Glide.with(context)
                    .setDefaultRequestOptions(requestOptions)
                    .load(item.getTitleImgUrl())
                    .into((ImageView) helper.getView(R.id.img));

        } else {
            ((ImageView) helper.getView(R.id.img)).setImageResource(R.mipmap.help_default);
        }

    }
}
