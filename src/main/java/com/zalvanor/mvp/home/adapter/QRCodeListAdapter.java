/*
 * Binds QR code link entries into list rows. Each row loads the link's image into its icon with
 * Glide, shows the entry's name, and registers a long-click on the icon, which the adapter reports
 * to its child long-click listener.
 */
package com.zalvanor.mvp.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;
import com.zalvanor.mvp.home.bean.QcodeQctionBean;

import java.util.List;

public class QRCodeListAdapter extends BaseQuickAdapter<QcodeQctionBean.ContentBean.QrcodelinkBean, BaseViewHolder>{

    Context context;

    public QRCodeListAdapter(Context context, List<QcodeQctionBean.ContentBean.QrcodelinkBean> data) {
        super(R.layout.qrcode_list_item_layout, data);
        this.context = context;
    }



    @Override
    protected void convert(final BaseViewHolder holder, final QcodeQctionBean.ContentBean.QrcodelinkBean item) {


        final ImageView ivQcode= holder.getView(R.id.icon);
        // Enabling the drawing cache lets callers read the rendered QR image back from the view
        // through getDrawingCache.
        ivQcode.setDrawingCacheEnabled(true);
        holder.addOnLongClickListener(R.id.icon);
        // The name is written only when the link is non-empty; otherwise the row's name view keeps
        // whatever it already held.
        if(!TextUtils.isEmpty(item.getQrcodelink())){
            holder.setText(R.id.name,item.getName());
        }

        Glide.with(context).load(item.getQrcodelink()).into(ivQcode);

    }
}
