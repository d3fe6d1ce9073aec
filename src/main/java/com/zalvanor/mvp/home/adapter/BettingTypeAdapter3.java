/*
 * Shows lottery entries as an expandable list with three levels chosen by each entry's getLevel:
 * level 0 rows get no binding, level 1 rows act as groups and level 2 rows are games. Tapping a
 * group that has children inserts them into the adapter's data right after the row of three
 * holding the group, first collapsing any other open group; tapping it again removes them. Tapping
 * a game, or a group with no children, opens a game screen. The open state is kept on each group
 * bean, so the yellow background survives rebinding.
 */
package com.zalvanor.mvp.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.mvp.home.bean.LoctteryBean;
import com.zalvanor.mvp.webview.BettingDetailsActivity;
import com.zalvanor.mvp.webview.threegame.ThreeGameActivity;

import java.util.List;

public class BettingTypeAdapter3 extends BaseQuickAdapter<LoctteryBean.ContentBean, BaseViewHolder> {
    Context context;
    public BettingTypeAdapter3(Context context, List<LoctteryBean.ContentBean> data) {
        super(data);
        this.context=context;
        setMultiTypeDelegate(new MultiTypeDelegate<LoctteryBean.ContentBean>() {
            @Override
            protected int getItemType(LoctteryBean.ContentBean entity) {
                //根据你的实体类来判断布局类型
                return entity.getLevel();
            }
        });
        // Each level maps to its own layout; a level outside 0 to 2 has no registered layout.
        getMultiTypeDelegate()
                .registerItemType(0, R.layout.bettting_type_item_level0_layout)
                .registerItemType(1, R.layout.bettting_type_item_level1_layout)
                .registerItemType(2, R.layout.bettting_type_item_level2_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LoctteryBean.ContentBean item) {
        switch (helper.getItemViewType()) {
            case 0:

                break;
            case 1:
                // The background follows the stored open flag because rows are recycled.
                if(item.isOpen()){
                    helper.setBackgroundRes(R.id.root_view,R.drawable.betting_type_item_yellow_bg);
                }else{
                    helper.setBackgroundRes(R.id.root_view,R.drawable.betting_type_item_white_bg);
                }
                if("vr".equals(item.getCode())) {
                    String url = Url.vrpng;
                    Glide.with(context).load(url).into((ImageView) helper.getView(R.id.icon));
                }else{
                    Glide.with(context).load(item.getImgUrl()).into((ImageView) helper.getView(R.id.icon));
                }
                helper.setText(R.id.name,item.getName());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A group with a null child list acts like a game: isThird equal to 2
                        // opens ThreeGameActivity with the code, and any other value opens
                        // BettingDetailsActivity with the code and lotGroup.
                        if(item.getContentBeans()==null){
                            if(item.getIsThird()==2) {
                                ThreeGameActivity.start(context,item.getCode());
                            }else {
                                BettingDetailsActivity.start(context,item.getCode(),item.getLotGroup());
                            }
                            return;
                        }

                        //先判断是否打开过其它类型
                        for(int i=0;i<getData().size();i++){
                            LoctteryBean.ContentBean contentBean=getData().get(i);
                            if(contentBean.getLevel()==1&&contentBean.getPostion()!=item.getPostion()&&contentBean.isOpen()){
                                //删除数据
                                int pos=(contentBean.getPostion()/3+1)*3;
                                // removeAll drops the children by equality; the removal notice
                                // starts at the computed index and covers as many rows as the
                                // child list holds.
                                getData().removeAll(contentBean.getContentBeans());
                                notifyItemRangeRemoved(pos,contentBean.getContentBeans().size());
                                contentBean.setOpen(false);
                                // getPostion is used directly as the adapter index of the group
                                // row.
                                notifyItemChanged(contentBean.getPostion());
                            }
                        }
                        if(item.isOpen()){
                            int pos=(item.getPostion()/3+1)*3;
                            getData().removeAll(item.getContentBeans());
                            notifyItemRangeRemoved(pos,item.getContentBeans().size());
                            item.setOpen(false);
                            // The bound holder is restyled at once instead of through
                            // notifyItemChanged.
                            helper.setBackgroundRes(R.id.root_view,R.drawable.betting_type_item_white_bg);
                        }else{
                            //插入数据
                            int pos=(item.getPostion()/3+1)*3;
                            // Inserts the whole child list at pos and notifies the insertion.
                            addData(pos,item.getContentBeans());
                            item.setOpen(true);
                            helper.setBackgroundRes(R.id.root_view,R.drawable.betting_type_item_yellow_bg);
                        }
                    }
                });
                break;
            case 2:
                if("vr".equals(item.getCode())) {
                    String url = Url.vrpng;
                    Glide.with(context).load(url).into((ImageView) helper.getView(R.id.icon));
                }else{
                    Glide.with(context).load(item.getImgUrl()).into((ImageView) helper.getView(R.id.icon));
                }

                helper.setText(R.id.name,item.getName());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same launch rule as for a group without children.
                        if(item.getIsThird()==2) {
                            ThreeGameActivity.start(context,item.getCode());
                        }else {
                            //跳转
                            BettingDetailsActivity.start(context,item.getCode(),item.getLotGroup());
                        }
                    }
                });
                ImageView iv = (ImageView) helper.getView(R.id.gif_icon);
                // An empty load replaces any overlay left on the recycled view when there is no
                // gif URL.
                if(!TextUtils.isEmpty(item.getGifUrl())){
                    Glide.with(context).load(item.getGifUrl()).into(iv);
                }else{
                    Glide.with(context).load("").into(iv);
                }
                break;
        }
    }
}
