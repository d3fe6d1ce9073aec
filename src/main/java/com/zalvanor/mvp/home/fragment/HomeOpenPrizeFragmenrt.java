/*
 * Lists the latest draw per lottery with pull-to-refresh and loading, empty and error states.
 * initView builds the list and an OpenPrizePresenter, then load shows the loading state and asks
 * the presenter for data; the answer comes back through onSuccess, onEmpty or onError, each of
 * which also ends any refresh in progress. Showing the fragment again after it was hidden reloads
 * without the loading state.
 */
package com.zalvanor.mvp.home.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvanor.R;
import com.zalvanor.mvp.base.BaseFragment;
import com.zalvanor.mvp.details.OpenPrizedetailsActivity;
import com.zalvanor.mvp.home.adapter.OpenPrizeAdapter;
import com.zalvanor.mvp.home.baseView.IOpenPrizeBaseView;
import com.zalvanor.mvp.home.bean.OpenPrizeBean;
import com.zalvanor.mvp.home.presenter.OpenPrizePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab 1 of the home screen (开奖公告): the latest draw of every lottery; a row opens its history.
 */
public class HomeOpenPrizeFragmenrt extends BaseFragment implements IOpenPrizeBaseView {
    MultipleStatusView multipleStatusView;
    SmartRefreshLayout refreshLayout;
    OpenPrizeAdapter adapter;
    List<OpenPrizeBean.DataBean> list = new ArrayList<>();
    OpenPrizePresenter presenter;

    public static HomeOpenPrizeFragmenrt newInstance() {
        return new HomeOpenPrizeFragmenrt();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_open_prize_fragment_layout;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.lt_main_title_left).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.lt_main_title)).setText("开奖公告");
        multipleStatusView = view.findViewById(R.id.multipleStatusView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new OpenPrizeAdapter(mActivity, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, position) -> {
            OpenPrizeBean.DataBean bean = list.get(position);
            OpenPrizedetailsActivity.start(mActivity, bean.getLotName(), bean.getLotCode(), bean.getLotGroup(), false);
        });
        presenter = OpenPrizePresenter.newInstance(this);
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh calls the presenter directly, without showLoading, so current rows stay
        // visible until the answer arrives.
        refreshLayout.setOnRefreshListener(r -> presenter.getLoadData(mActivity));
        // Retry from the error view goes through load, showing the loading state again.
        multipleStatusView.setOnRetryClickListener(v -> load());
        load();
    }

    void load() {
        multipleStatusView.showLoading();
        presenter.getLoadData(mActivity);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment is shown again by a hide/show transaction; the first
        // display is covered by initView.
        if (!hidden) presenter.getLoadData(mActivity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView created the presenter.
        if (presenter != null) presenter.onDestory();
    }

    @Override
    public void onSuccess(List<OpenPrizeBean.DataBean> data) {
        // Every outcome ends the refresh first, so the pull spinner never stays up after an
        // answer.
        refreshLayout.finishRefresh();
        multipleStatusView.showContent();
        adapter.replaceData(data);
    }

    @Override
    public void onError() {
        refreshLayout.finishRefresh();
        multipleStatusView.showError();
    }

    @Override
    public void onEmpty() {
        refreshLayout.finishRefresh();
        multipleStatusView.showEmpty();
    }
}
