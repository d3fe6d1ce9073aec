/*
 * Shows a paged list of agent betting records. initView creates the presenter and reads the
 * "states" status. fetchData then loads page one, and each pull-up runs another query with the
 * page the presenter holds. The presenter answers through the view callbacks: first-page results
 * replace the adapter, later pages are appended. An AgentBettingRecordEvent on the bus reloads
 * page one, but only once fetchData has run.
 */
package com.zalvanor.mvp.agent.fragment;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zalvanor.R;
import com.zalvanor.mvp.agent.adapter.AgentLotterytRecordAdapter;
import com.zalvanor.mvp.agent.baseview.IAgentBettingView;
import com.zalvanor.mvp.agent.event.AgentBettingRecordEvent;
import com.zalvanor.mvp.agent.presenter.AgentBettingDetailPresenter;
import com.zalvanor.mvp.base.BaseFragment;
import com.zalvanor.mvp.record.bean.ResultLotteryRecordBean;
import com.zalvanor.mvp.record.details.LotteryRecorDetailsActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 代理投注详情
 *
 */
public class AgentBettingDetailFragment extends BaseFragment implements IAgentBettingView, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    AgentBettingDetailPresenter presenter;
    /**
     * Turns true only in fetchData, so an event that arrives before the first load starts no
     * query.
     */
    boolean isfetchData = false;

    public static AgentBettingDetailFragment newInstance() {
        return new AgentBettingDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits event delivery to the fragment's
        // created lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_refresh_layout;
    }


    @Override
    protected void initView(View view) {
        presenter = AgentBettingDetailPresenter.newInstance();
        presenter.setmRootView(this);
        // newInstance attaches no arguments, so the caller must set a Bundle before the view is
        // built; if the "states" key is missing, the status falls back to 0.
        int states = getArguments().getInt("states", 0);
        presenter.setCurstatus(states);
        // Retry goes back to page one and clears the no-more-data flag, because an earlier
        // finishLoadMoreWithNoMoreData would otherwise keep pull-up disabled.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multipleStatusView.showLoading();
                presenter.setCurpage(1);
                smartRefreshLayout.setNoMoreData(false);
                presenter.query(mActivity);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));

        // Pull-down refresh is off, so a reload from page one comes only from retry, the event or
        // fetchData.
        smartRefreshLayout.setEnableRefresh(false);//禁用刷新功能
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setOnLoadMoreListener(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AgentBettingRecordEvent event) {
        if (presenter != null && isfetchData) {
            multipleStatusView.showLoading();
            presenter.setCurpage(1);
            smartRefreshLayout.setNoMoreData(false);
            presenter.query(mActivity);
        }
    }


    @Override
    public void fetchData() {
        // Unlike the retry and event paths, this does not clear the no-more-data flag.
        super.fetchData();
        isfetchData = true;
        multipleStatusView.showLoading();
        presenter.setCurpage(1);
        presenter.query(mActivity);
    }

    /**
     * 上拉加载
     *
     * @param refreshlayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is not reset here, so the presenter's current page decides what comes next.
        presenter.query(mActivity);
    }



    @Override
    public void onSuccess(List<ResultLotteryRecordBean.PageBean.ListBean> list, boolean hasMore) {
        multipleStatusView.showContent();
        AgentLotterytRecordAdapter mAdapter = new AgentLotterytRecordAdapter(list);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AgentLotterytRecordAdapter adapter1 = (AgentLotterytRecordAdapter) adapter;
                LotteryRecorDetailsActivity.start(mActivity, adapter1.getItem(position));
            }
        });
        recyclerView.setAdapter(mAdapter);
        if (!hasMore) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }


    @Override
    public void onEmpty(boolean hasMore) {
        multipleStatusView.showEmpty();
        if (!hasMore) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onError(String msg) {
        multipleStatusView.showError();
        showToast(msg);
    }

    @Override
    public void onMoreSuccess(List<ResultLotteryRecordBean.PageBean.ListBean> list, boolean hasMore) {
        // Stops the loading indicator first; if no adapter exists yet, because the first page
        // never succeeded, these rows are dropped.
        smartRefreshLayout.finishLoadMore();
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            AgentLotterytRecordAdapter adapter = (AgentLotterytRecordAdapter) recyclerView.getAdapter();
            adapter.addData(list);
            adapter.notifyDataSetChanged();
        }
        if (!hasMore) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onMoreEmpty(boolean hasMore) {
        // An empty extra page only stops the indicator, and the rows already shown stay.
        smartRefreshLayout.finishLoadMore();
        if (!hasMore) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onMoreError(String msg) {
        // The list stays as it is; only the indicator stops and the message is shown.
        smartRefreshLayout.finishLoadMore();
        showToast(msg);
    }
}
