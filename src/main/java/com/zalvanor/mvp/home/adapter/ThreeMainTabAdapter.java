/*
 * Binds home tab entries to a fixed item layout, setting each tab's title and choosing a bundled
 * icon from the entry's data code. Glide loads the icon into the row's image view using the
 * context passed in.
 */
package com.zalvanor.mvp.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;
import com.zalvanor.mvp.home.bean.TabBean;

import java.util.List;

public class ThreeMainTabAdapter extends BaseQuickAdapter<TabBean.ContentBean,BaseViewHolder> {
    private Context context;
    public ThreeMainTabAdapter(Context context,List<TabBean.ContentBean> data) {
        super(R.layout.layout_item_homethree_tab,data);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, TabBean.ContentBean item) {
        helper.setText(R.id.tvTabName,item.getTitle());
        ImageView imageView=helper.getView(R.id.ivTab);
        // Codes 0 to 4 map to the sports, live, games, chess and lottery icons. For example, a
        // code of 2 loads index_games. Any other code starts no load, so the ImageView is left
        // untouched.
        switch (item.getDataCode()){
            case 0:
                Glide.with(context).load(R.mipmap.index_sports).into(imageView);
                break;
            case 1:
                Glide.with(context).load(R.mipmap.index_live).into(imageView);
                break;
            case 2:
                Glide.with(context).load(R.mipmap.index_games).into(imageView);
                break;
            case 3:
                Glide.with(context).load(R.mipmap.index_chess).into(imageView);
                break;
            case 4:
                Glide.with(context).load(R.mipmap.index_lottery).into(imageView);
                break;
        }

    }
}
