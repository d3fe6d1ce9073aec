/*
 * Binds each game-list item to a row that shows its image, loaded by Glide into the icon view, and
 * its title text.
 */
package com.zalvanor.mvp.webview.adpater;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;
import com.zalvanor.mvp.webview.bean.CarGameListBean;

import java.util.List;

public class CarGameListAdapter extends BaseQuickAdapter<CarGameListBean.ContentBean, BaseViewHolder> {
    Context context;

    public CarGameListAdapter(Context context, @Nullable List<CarGameListBean.ContentBean> data) {
        super(R.layout.bettting_type_item_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarGameListBean.ContentBean item) {

        // Whatever getImgUrl returns goes straight to Glide, with no empty-URL branch, and the
        // title is then set on the name view.
        Glide.with(context).load(item.getImgUrl()).into((ImageView) helper.getView(R.id.icon));
        helper.setText(R.id.name, item.getTitle());

    }
}
