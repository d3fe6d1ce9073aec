/*
 * Shows one filtered page of the lottery hall with a live countdown for each lottery. It fetches
 * nothing itself: it observes the TimeViewModel owned by its parent fragment, keeps the lotteries
 * that belong on its page, and shows them as a grid or a list depending on a saved preference. A
 * handler ticks every second to recompute each countdown and redraw the list. A SwithEvent
 * re-reads the layout preference. The fragment needs a "position" argument and must be hosted
 * inside a parent fragment.
 */
package com.zalvanor.mvp.home.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalvanor.R;
import com.zalvanor.mvp.base.BaseFragment;
import com.zalvanor.mvp.home.adapter.GPurchaseTypeAdapter;
import com.zalvanor.mvp.home.baseView.IPurchaseItemView;
import com.zalvanor.mvp.home.bean.LoctteryBean;
import com.zalvanor.mvp.home.downtime.TimeViewModel;
import com.zalvanor.mvp.home.event.SwithEvent;
import com.zalvanor.mvp.webview.BettingDetailsActivity;
import com.zalvanor.mvp.webview.threegame.ThreeGameActivity;
import com.zalvanor.util.DownTimeUtil;
import com.zalvanor.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the lottery hall (KHomePurchaseFragment): 0 all, 1 high-frequency, 2 low-frequency
 * lotteries (groups 2 and 6), each with the countdown to its draw.
 */
public class PurchaseItemFragment extends BaseFragment implements IPurchaseItemView {
    /**
     * 0 shows every lottery, 2 shows only groups 2 and 6, and any other value shows all the rest.
     */
    int curPosition;
    RecyclerView recyclerView;
    List<LoctteryBean.ContentBean> list = new ArrayList<>();
    GPurchaseTypeAdapter adapter;
    Handler handler = new Handler();
    /**
     * Reposts itself every second until onDestroyView removes it; each tick stamps a countdown
     * worked out from the wall clock onto every bean in the list.
     */
    Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            for (LoctteryBean.ContentBean bean : list) bean.setDownTime(DownTimeUtil.countDown(now, bean));
            adapter.notifyDataSetChanged();
            handler.postDelayed(this, 1000);
        }
    };

    public static PurchaseItemFragment newInstance(int position) {
        PurchaseItemFragment fragment = new PurchaseItemFragment();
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
        curPosition = getArguments().getInt("position");
        recyclerView = view.findViewById(R.id.recyclerView);
        // The adapter holds this same list instance, so the list is always changed in place with
        // clear and addAll and never replaced.
        adapter = new GPurchaseTypeAdapter(mActivity, list, curPosition);
        adapter.setOnItemClickListener((a, v, p) -> {
            LoctteryBean.ContentBean bean = list.get(p);
            // An isThird value of 2 opens the third-party game screen by code; any other value
            // opens betting details with the lottery's group.
            if (bean.getIsThird() == 2) ThreeGameActivity.start(mActivity, bean.getCode());
            else BettingDetailsActivity.start(mActivity, bean.getCode(), bean.getLotGroup());
        });
        setLookMode();
        EventBus.getDefault().register(this);
        // Scoping the model to the parent lets all sibling pages share one copy of the lottery
        // data.
        TimeViewModel model = ViewModelProviders.of(getParentFragment()).get(TimeViewModel.class);
        model.getTimeData().observe(getViewLifecycleOwner(), data -> {
            List<LoctteryBean.ContentBean> mine = new ArrayList<>();
            for (LoctteryBean.ContentBean bean : data) {
                boolean low = bean.getLotGroup() == 2 || bean.getLotGroup() == 6;
                // For example, a group-6 lottery is low, so it is kept on page 0 and page 2 and
                // skipped on page 1; a group-3 lottery gives (1==2)==false, which is true, so it
                // is kept on page 1.
                if (curPosition == 0 || (curPosition == 2) == low) mine.add(bean);
            }
            // An empty filter result clears the page instead of leaving stale rows.
            if (mine.isEmpty()) onEmpty();
            else onSuccess(mine, true, 1);
        });
        handler.post(tick);
    }

    void setLookMode() {
        // The preference true gives a grid of three columns and false a single-column list; the
        // adapter is set again so the items are laid out anew.
        recyclerView.setLayoutManager(SPUtils.getInstance("app_set_name").getBoolean("grid_state_key", false)
                ? new GridLayoutManager(mActivity, 3) : new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SwithEvent event) {
        // The arguments are ignored; all this call does is re-apply the layout preference.
        swtih(list, false, 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the ticking so no callbacks run after the view is gone.
        handler.removeCallbacks(tick);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(List<LoctteryBean.ContentBean> data, boolean refresh, int mCurrentPageIndex) {
        // refresh true replaces the rows and false appends them; the observer always passes true.
        if (refresh) list.clear();
        list.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onEmpty() {
        list.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        showToast("加载出错");
    }

    @Override
    public void swtih(List<LoctteryBean.ContentBean> data, boolean refresh, int mCurrentPageIndex) {
        setLookMode();
    }
}
