/*
 * List adapter that treats each string in its data as an image source and loads it with Glide into
 * the ivHeadItem view of every row. The Context passed in is the one each Glide load is tied to.
 */
package com.zalvanor.mvp.usercenter.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;

import java.util.List;

public class HeadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public HeadAdapter(List<String> data, Context context) {
        super(R.layout.layout_headlist_item, data);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView ivHeadItem = helper.getView(R.id.ivHeadItem);
        // Glide.with(context) ties the request to that context's lifecycle and cancels any earlier
        // load into this recycled ImageView.
        Glide.with(context).load(item).into(ivHeadItem);
    }
}
