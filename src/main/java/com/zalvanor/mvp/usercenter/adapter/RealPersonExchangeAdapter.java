/*
 * Adapter for rows that each show an icon, a title and a balance, with four tappable controls per
 * row. Row taps on those controls go to the list's child-click listener, which identifies the row
 * by position.
 */
package com.zalvanor.mvp.usercenter.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.mvp.usercenter.bean.RealExhangeBean;

import java.util.List;

public class RealPersonExchangeAdapter extends BaseQuickAdapter<RealExhangeBean.ContentBean, BaseViewHolder> {

    Context context;

    public RealPersonExchangeAdapter(Context context, List<RealExhangeBean.ContentBean> data) {
        super(R.layout.real_person_exchange_adapter_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RealExhangeBean.ContentBean item) {
        // Registering these ids routes taps on the four child views to the adapter's child-click
        // listener instead of the row click.
        helper.addOnClickListener(R.id.input).addOnClickListener(R.id.out).addOnClickListener(R.id.refresh).addOnClickListener(R.id.enter_game);
        //icon
        String icon = Url.APP_URL_HEAD + item.getImgUrl();
        // The icon URL is the fixed prefix joined to the item's relative image path.
        Glide.with(context).load(icon).into(((ImageView) helper.getView(R.id.icon)));
        //名称
        helper.setText(R.id.name, item.getTitle());
        // 余额
        helper.setText(R.id.balance_item, "" + item.getBalance());
        // A negative balance shows the refresh placeholder instead of a number; zero and above are
        // shown as the number, so 0 displays as a balance and -1 displays as the placeholder.
        if (item.getBalance() >= 0) {
            helper.setText(R.id.balance_item, "" + item.getBalance());
        } else {
            helper.setText(R.id.balance_item, "点击刷新");
        }
    }
}
