/*
 * Lists online members in a single layout, showing the nickname or falling back to the name, and a
 * rounded avatar loaded from its URL or a placeholder. Only the row whose name equals the current
 * chat user's name opens ChatUserActivity when tapped.
 */
package com.zalvanor.chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;
import com.zalvanor.chat.ChatConnectUtil;
import com.zalvanor.chat.ChatUserActivity;
import com.zalvanor.chat.bean.OnlineBean;

import java.util.List;

public class OnlineMemberListAdapter extends BaseQuickAdapter<OnlineBean.DataBean, BaseViewHolder> {
    Context context;

    public OnlineMemberListAdapter(Context context, List<OnlineBean.DataBean> data) {
        super(R.layout.chat_member_list_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineBean.DataBean item) {
        if (!TextUtils.isEmpty(item.getNickname())) {
            helper.setText(R.id.name, item.getNickname());
        } else {
            helper.setText(R.id.name, item.getName());
        }
        // With a URL, the placeholder appears only if loading fails; without one, the placeholder
        // is loaded directly. Both paths apply 6-pixel rounded corners.
        if (!TextUtils.isEmpty(item.getHeadImg())) {
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(6))
                    .error(R.mipmap.userlmg);
            Glide.with(context)
                    .load(item.getHeadImg())
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.icon));
        } else {

            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(6));
            Glide.with(context)
                    .load(R.mipmap.userlmg)
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.icon));
        }

        // If chatUseInfoBean is null or its name is empty, no row opens the profile. Every other
        // row gets an empty listener so that a recycled view once bound to the current user does
        // not keep its old click action.
        if (ChatConnectUtil.chatUseInfoBean != null && !TextUtils.isEmpty(ChatConnectUtil.chatUseInfoBean.getData().getName())
                && ChatConnectUtil.chatUseInfoBean.getData().getName().equals(item.getName())) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ChatUserActivity.class);
                    context.startActivity(intent);
                }
            });
        } else {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

    }
}
