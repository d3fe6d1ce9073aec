/*
 * Binds lottery entries with a static icon, an optional animated overlay and a name; the entry
 * whose code is vr always uses the fixed Url.vrpng image instead of its own imgUrl.
 */
package com.zalvanor.mvp.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.mvp.home.bean.LoctteryBean;

import java.util.List;

public class BettingTypeAdapter2 extends BaseQuickAdapter<LoctteryBean.ContentBean, BaseViewHolder> {
    Context context;
    public BettingTypeAdapter2(Context context, List<LoctteryBean.ContentBean> data) {
        super(R.layout.bettting_type_item_layout,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LoctteryBean.ContentBean item) {
        if("vr".equals(item.getCode())) {
            String url = Url.vrpng;
            Glide.with(context).load(url).into((ImageView) helper.getView(R.id.icon));
        }else{
            // Here imgUrl is loaded as given, with no host prefix.
            Glide.with(context).load(item.getImgUrl()).into((ImageView) helper.getView(R.id.icon));
        }
        ImageView iv = (ImageView) helper.getView(R.id.gif_icon);
        // The gif overlay loads only when a URL exists; otherwise an empty load replaces any
        // request left on the recycled view from an earlier row.
        if(!TextUtils.isEmpty(item.getGifUrl())){
            Glide.with(context).load(item.getGifUrl()).into(iv);
        }else{
            Glide.with(context).load("").into(iv);
        }
        helper.setText(R.id.name,item.getName());

    }
}
