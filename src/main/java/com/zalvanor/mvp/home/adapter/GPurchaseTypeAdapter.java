/*
 * Binds lottery entries for a purchase-type list, each with an icon, a name and the text returned
 * by getDownTime.
 */
package com.zalvanor.mvp.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.mvp.home.bean.LoctteryBean;

import java.util.List;

public class GPurchaseTypeAdapter extends BaseQuickAdapter<LoctteryBean.ContentBean, BaseViewHolder> {
    Context context;
    int curPosition=0;
    public GPurchaseTypeAdapter(Context context, List<LoctteryBean.ContentBean> data,int curPosition) {
        super(R.layout.g_purchase_type_adapter_item,data);
        this.context=context;
        this.curPosition=curPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, LoctteryBean.ContentBean item) {
        // Entries with code vr ignore imgUrl and load the fixed Url.vrpng image.
        if("vr".equals(item.getCode())) {
            String url = Url.vrpng;
            Glide.with(context).load(url).into((ImageView) helper.getView(R.id.icon));
        }else{
            Glide.with(context).load(item.getImgUrl()).into((ImageView) helper.getView(R.id.icon));
        }
        helper.setText(R.id.name,item.getName());
        // The time text from getDownTime is shown as given, with no formatting.
        helper.setText(R.id.time,item.getDownTime());
    }
}
