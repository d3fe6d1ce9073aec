/*
 * Shows one game type's games as a three-column grid inside a pager page. newInstance stores the
 * pager, position and data code; initView restores the last two from arguments, binds the grid and
 * requests that type's games by code, routing the answer to onError, onEmpty or onSuccess. A tile
 * tap goes through open, which needs login and then picks a screen from play code and data code.
 */
package com.zalvanor.mvp.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BaseFragment;
import com.zalvanor.mvp.home.adapter.BettingTypeAdapter;
import com.zalvanor.mvp.home.baseView.IBettingItemBaseView;
import com.zalvanor.mvp.home.bean.BesidesLotteryBean;
import com.zalvanor.mvp.home.bean.LoctteryBean;
import com.zalvanor.mvp.login.LoginActivity;
import com.zalvanor.mvp.webview.threegame.CrownSportsActivity;
import com.zalvanor.mvp.webview.threegame.EleGameActivity;
import com.zalvanor.mvp.webview.threegame.PaiListActivity;
import com.zalvanor.mvp.webview.threegame.RealGameActivity;
import com.zalvanor.mvp.webview.threegame.ThreeGameActivity;
import com.zalvanor.single.UserInfo;
import com.zalvanor.sport.base.BaseSportActivity;
import com.zalvanor.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the old home's game pager (TabFragment): the games of one non-lottery type.
 */
public class BettingItemFragment extends BaseFragment implements IBettingItemBaseView<BesidesLotteryBean.ContentBean> {
    /**
     * Set only by newInstance and not kept in arguments, so it is null after the system recreates
     * the fragment; every use checks for null.
     */
    CustomViewPager viewPager;
    int position;
    int dataCode;
    List<BesidesLotteryBean.ContentBean> list = new ArrayList<>();
    BettingTypeAdapter adapter;

    public static BettingItemFragment newInstance(CustomViewPager viewPager, int position, int dataCode) {
        BettingItemFragment fragment = new BettingItemFragment();
        fragment.viewPager = viewPager;
        fragment.position = position;
        fragment.dataCode = dataCode;
        // Position and data code also go into arguments because plain fields are lost when Android
        // recreates the fragment through its empty constructor.
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("dataCode", dataCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.betting_item_fragment_layout;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            position = getArguments().getInt("position", position);
            dataCode = getArguments().getInt("dataCode", dataCode);
        }
        // Registers this page's root view with the pager under its position; skipped when the
        // pager reference was lost on recreation.
        if (viewPager != null) viewPager.setObjectForPosition(view, position);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new BettingTypeAdapter(mActivity, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, p) -> open(list.get(p)));
        HttpParams params = new HttpParams();
        params.put("code", dataCode);
        HttpManager.getObject(mActivity, BesidesLotteryBean.class, Url.BASE_URL + Url.DatasBesidesLotterys, params, new OkGoCallback<BesidesLotteryBean>() {
            @Override
            public void onSuccess(BesidesLotteryBean bean) {
                // The onError and onSuccess calls must be qualified: unqualified, they would
                // resolve to the callback's own methods of those names and not compile. A false
                // success flag wins over content, and null content counts as empty.
                if (!bean.isSuccess()) BettingItemFragment.this.onError();
                else if (bean.getContent() == null || bean.getContent().isEmpty()) BettingItemFragment.this.onEmpty();
                else BettingItemFragment.this.onSuccess(bean.getContent());
            }

            @Override
            public void onError(Response<String> response) {
                BettingItemFragment.this.onError();
            }
        });
    }

    /**
     * Same rules as the home page's game popup: some play codes open their own screen, the rest
     * go by the type's data code.
     */
    void open(BesidesLotteryBean.ContentBean bean) {
        // Every game needs a session, so a logged-out tap opens login and nothing else.
        if (!UserInfo.getInstance().isLogin()) {
            LoginActivity.startLogin(mActivity);
            return;
        }
        String playCode = bean.getPlayCode();
        // Play-code checks come before data-code checks, so these codes open their own screens
        // whatever type lists them.
        if ("hgty".equals(playCode)) {
            CrownSportsActivity.start(mActivity, playCode);
        } else if ("hgfb".equals(playCode) || "hgbb".equals(playCode)) {
            // hgfb launches with 1 and hgbb with 2.
            BaseSportActivity.launch(mActivity, "hgfb".equals(playCode) ? 1 : 2);
        } else if (dataCode == 2 || (dataCode == 1 && "pt".equals(playCode))) {
            if (bean.getIsForword() == 0) EleGameActivity.start(mActivity, bean.getOpenUrl(), playCode);
            else ThreeGameActivity.start(mActivity, playCode);
        } else if (dataCode == 3) {
            Intent intent = new Intent(mActivity, PaiListActivity.class);
            intent.putExtra("code", playCode);
            intent.putExtra("title", bean.getTitle());
            startActivity(intent);
        } else if (dataCode == 1 || dataCode == 7) {
            // Only data code 7 passes the entry's eSport value; data code 1 passes -1.
            RealGameActivity.start(mActivity, playCode, bean.getTitle(), dataCode == 7 ? bean.geteSport() : -1);
        } else {
            // Any other data code, such as 0 or 4, falls back to opening by play code.
            ThreeGameActivity.start(mActivity, playCode);
        }
    }

    void resetHeight() {
        // Only the visible page resizes the pager; the call is posted to run later on the UI
        // thread, after the adapter change in progress.
        if (viewPager != null && viewPager.getCurrentItem() == position) viewPager.post(() -> viewPager.resetHeight(position));
    }

    @Override
    public void onEmpty() {
        // The list field outlives the view, so clearing it removes tiles left from an earlier
        // load.
        list.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        showToast("加载出错");
    }

    @Override
    public void onSuccess(List<BesidesLotteryBean.ContentBean> data) {
        adapter.replaceData(data);
        resetHeight();
    }

    /**
     * Nothing in this class calls it; lottery lists are handled by BettingItemFragment2.
     */
    @Override
    public void onSuccess2(List<LoctteryBean.ContentBean> data) {
    }
}
