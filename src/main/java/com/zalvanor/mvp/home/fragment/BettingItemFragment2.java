/*
 * Shows every lottery as a grid of group tiles, three per row, inside a pager page. initView binds
 * the adapter and requests the full lottery list with no query parameters; a good answer is stored
 * in MyApplication.locttrys and passed to onSuccess2, which regroups it into rows shared with the
 * adapter, each tile carrying its level and position.
 */
package com.zalvanor.mvp.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.zalvanor.R;
import com.zalvanor.app.MyApplication;
import com.zalvanor.app.Url;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BaseFragment;
import com.zalvanor.mvp.home.adapter.BettingTypeAdapter3;
import com.zalvanor.mvp.home.baseView.IBettingItemBaseView;
import com.zalvanor.mvp.home.bean.LoctteryBean;
import com.zalvanor.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The lottery page of the old home's game pager (TabFragment): one tile per lottery group, which
 * opens to show its lotteries below its row.
 */
public class BettingItemFragment2 extends BaseFragment implements IBettingItemBaseView<LoctteryBean.ContentBean> {
    /**
     * Titles indexed by lotGroup: groups 1 to 9 take their title from here, while 0, negatives and
     * 10 or more use the first lottery's name instead.
     */
    static final String[] GROUPS = {"", "时时彩", "低频彩", "PK10", "", "11选5", "六合彩", "快三", "快乐十分", "pc蛋蛋"};
    CustomViewPager viewPager;
    int position;
    List<LoctteryBean.ContentBean> rows = new ArrayList<>();
    BettingTypeAdapter3 adapter;

    public static BettingItemFragment2 newInstance(CustomViewPager viewPager, int position) {
        BettingItemFragment2 fragment = new BettingItemFragment2();
        fragment.viewPager = viewPager;
        fragment.position = position;
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.betting_item_fragment_layout;
    }

    @Override
    protected void initView(View view) {
        // Only position is restored from arguments; the pager cannot be, so it may be null after
        // recreation.
        if (getArguments() != null) position = getArguments().getInt("position", position);
        if (viewPager != null) viewPager.setObjectForPosition(view, position);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new BettingTypeAdapter3(mActivity, rows);
        recyclerView.setAdapter(adapter);
        HttpManager.getObjectNoLogin(mActivity, LoctteryBean.class, Url.BASE_URL + Url.Loctterys, null, new OkGoCallback<LoctteryBean>() {
            @Override
            public void onSuccess(LoctteryBean bean) {
                if (!bean.isSuccess()) BettingItemFragment2.this.onError();
                else if (bean.getContent() == null || bean.getContent().isEmpty()) onEmpty();
                else {
                    // Kept in a static field of MyApplication, so the list outlives this fragment;
                    // it is replaced on each successful load.
                    MyApplication.locttrys = bean.getContent();
                    onSuccess2(bean.getContent());
                }
            }

            @Override
            public void onError(Response<String> response) {
                BettingItemFragment2.this.onError();
            }
        });
    }

    /**
     * Builds the level-1 group tiles (children at level 2) and pads the last row with empty
     * level-0 tiles, so a group's children are always inserted after a whole row.
     */
    @Override
    public void onSuccess2(List<LoctteryBean.ContentBean> lotteries) {
        // One group tile per distinct lotGroup, found by key, so lotteries of one group need not
        // be adjacent in the answer.
        SparseArray<LoctteryBean.ContentBean> groups = new SparseArray<>();
        rows.clear();
        for (LoctteryBean.ContentBean lottery : lotteries) {
            // Every lottery is marked level 2 before it is filed under its group.
            lottery.setLevel(2);
            LoctteryBean.ContentBean group = groups.get(lottery.getLotGroup());
            if (group == null) {
                int g = lottery.getLotGroup();
                group = new LoctteryBean.ContentBean(g > 0 && g < GROUPS.length ? GROUPS[g] : lottery.getName(), 0);
                group.setLevel(1);
                // A group tile borrows the icon of the first lottery seen in that group.
                group.setImgUrl(lottery.getImgUrl());
                group.setContentBeans(new ArrayList<>());
                groups.put(g, group);
                // Tiles keep the order in which groups first appear: lotteries A (group 1), B
                // (group 3), C (group 1) give tiles [group 1 with A and C, group 3 with B].
                rows.add(group);
            }
            group.getContentBeans().add(lottery);
        }
        while (rows.size() % 3 != 0) rows.add(new LoctteryBean.ContentBean());
        // Positions are set after padding, so they run from 0 to rows.size() - 1 over tiles and
        // fillers alike.
        for (int i = 0; i < rows.size(); i++) rows.get(i).setPostion(i);
        adapter.notifyDataSetChanged();
        // Only the visible page asks the pager to remeasure, posted to run after the change
        // notification.
        if (viewPager != null && viewPager.getCurrentItem() == position) viewPager.post(() -> viewPager.resetHeight(position));
    }

    @Override
    public void onEmpty() {
        rows.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        showToast("加载出错");
    }

    @Override
    public void onSuccess(List<LoctteryBean.ContentBean> list) {
        // Plain success also goes through onSuccess2, so both entry points build the same grouped
        // rows.
        onSuccess2(list);
    }
}
