/*
 * Binds betting categories from BesidesLotteryBean.ContentBean, showing each item's icon and
 * title.
 */
package com.zalvanor.mvp.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.mvp.home.bean.BesidesLotteryBean;

import java.util.List;

public class BettingTypeAdapter extends BaseQuickAdapter<BesidesLotteryBean.ContentBean, BaseViewHolder> {
    Context context;
    public BettingTypeAdapter(Context context,List<BesidesLotteryBean.ContentBean> data) {
        super(R.layout.bettting_type_item_layout,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BesidesLotteryBean.ContentBean item) {
        // imgUrl is a relative path, so it is prefixed with Url.APP_URL_HEAD before loading.
        Glide.with(context).load(Url.APP_URL_HEAD+item.getImgUrl()).into((ImageView)helper.getView(R.id.icon));
        helper.setText(R.id.name,item.getTitle());

    }
}
