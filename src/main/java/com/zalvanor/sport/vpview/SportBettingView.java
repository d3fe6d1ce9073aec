/*
 * Lists sports games for one play way in a pull-to-refresh, load-more list and opens a detail
 * screen when a row is tapped. setPlayWay should be called before initView, because the title it
 * stores goes to the adapter and filters rows. Refresh, load-more and the no-data retry all ask
 * the presenter for a page, and the presenter answers through getDataSuccess or getDataError.
 * tempPage holds the page being requested and page holds the last page that returned games, so an
 * empty or failed load-more does not move paging forward.
 */
package com.zalvanor.sport.vpview;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvanor.R;
import com.zalvanor.sport.activity.SportBettingDetailActivity;
import com.zalvanor.sport.adapter.SportBettingInfoAdapter;
import com.zalvanor.sport.base.BaseSportView;
import com.zalvanor.sport.baseview.ISportInfoView;
import com.zalvanor.sport.bean.SportBettingInfoBean;
import com.zalvanor.sport.presenter.SportBettingInfoPresenter;
import com.zalvanor.sport.view.NodataView;
import com.zalvanor.util.MethodUtils;

import java.util.ArrayList;
import java.util.List;

public class SportBettingView extends BaseSportView implements ISportInfoView {
    private String playWay, title;
    private RecyclerView rvSportBetting;
    private List<SportBettingInfoBean.DataBean.GamesBean> beanList;
    private SportBettingInfoAdapter adapter;
    private SportBettingInfoPresenter presenter;

    private SmartRefreshLayout refreshLayout;
    private NodataView nodataView;
    private String matchesName;

    public SportBettingView(Context context) {
        super(context);

    }

    public void setPlayWay(String playWay, String title) {
        this.playWay = playWay;
        this.title = title;
    }

    /**
     * page changes only in getDataSuccess when games come back. tempPage is set before every
     * request.
     */
    private int page = 1;
    private int tempPage = 1;

    @Override
    public void initView() {
        rootView = View.inflate(context, R.layout.layout_sport_bettingview, null);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(com.yinhecity.R.id.refreshLayout);
        nodataView = (NodataView) rootView.findViewById(com.yinhecity.R.id.nodataView);
        // The no-data retry asks again for page 1 with the remembered name filter.
        nodataView.setItemClickListener(new NodataView.ItemClickListener() {
            @Override
            public void onClick(View view) {
                updateData(matchesName);
            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                initData(false);
            }
        });
        rvSportBetting = (RecyclerView) rootView.findViewById(R.id.rvSportBetting);
        MethodUtils.setRvVertical(rvSportBetting, context);
        // Orientation 1 is the vertical divider orientation.
        rvSportBetting.addItemDecoration(new DividerItemDecoration(context, 1));
        beanList = new ArrayList<>();
        // beanList is passed here and later filled in place by getDataSuccess, which then calls
        // adapter.updateData.
        adapter = new SportBettingInfoAdapter(R.layout.layout_sport_bettinginfo_item, beanList, title);
        rvSportBetting.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes beanList, the same list the adapter shows.
                SportBettingDetailActivity.launch(context, beanList.get(position), title, playWay);
            }
        });
        presenter = SportBettingInfoPresenter.newInstance();
        // Attaching this view lets the presenter's results come back through getDataSuccess and
        // getDataError.
        presenter.attachView(this);
    }

    @Override
    public List getData() {
        return beanList;
    }

    @Override
    public void initData(boolean isRefresh) {
        // A refresh asks for page 1. A load-more asks for the next page: with page at 3 it
        // requests 4.
        tempPage = 1;
        if (!isRefresh) {
            tempPage = page + 1;
        }
        // initData sends the remembered name filter, or an empty name if none has been set.
        presenter.getSportData(context, tempPage, playWay, matchesName == null ? "" : matchesName);
    }

    @Override
    public void getDataSuccess(SportBettingInfoBean bean) {
        // Both states are checked because this callback answers refresh, load-more and retry
        // requests alike.
        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        // bean.getData() must be non-null here.
        if (bean.getData().getGames() == null || bean.getData().getGames().size() == 0) {
            // page has not been updated yet here, so this checks the page just requested.
            if (tempPage == 1) {
                nodataView.showNoData(refreshLayout);
            } else {
                showToast("当前暂无更多数据");
            }
            return;
        } else {
            // Only a non-empty response moves page, so a failed page 4 leaves page at 3 and the
            // next load-more asks for 4 again.
            page = tempPage;
            // Page 1 replaces the list; later pages append to it.
            if (page == 1) beanList.clear();
            for (int i = 0; i < bean.getData().getGames().size(); i++) {
                if (bean.getData().getGames().get(i) == null) continue;
                // getContent() must be non-null. A game is added once for each of its content
                // entries whose getPalyName equals title.
                for (int j = 0; j < bean.getData().getGames().get(i).getContent().size(); j++) {
                    if (bean.getData().getGames().get(i).getContent().get(j) == null
                            || !bean.getData().getGames().get(i).getContent().get(j).getPalyName().equals(title)) {
                        continue;
                    }
                    beanList.add(bean.getData().getGames().get(i));
                }
            }

            // beanList keeps rows from earlier pages, so on a later page this branch still runs
            // when nothing new matched. The else branch runs only when the whole list is empty.
            if (beanList.size() > 0) {
                nodataView.showContentView(refreshLayout);
                adapter.updateData(title);
            } else {
                if (page == 1) {
                    nodataView.showNoData(refreshLayout);
                } else {
                    showToast("当前暂无更多数据");
                }
            }
        }

    }

    @Override
    public void getDataError(String error) {
        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        // Rows already loaded stay on screen after an error. The error view appears only when
        // there is nothing to show.
        if (beanList.isEmpty()) {
            nodataView.showError(refreshLayout);
        }
    }

    /**
     * Sets the name filter and requests page 1 at once. entryName is sent as given, while initData
     * swaps a null filter for an empty string.
     */
    public void updateData(String entryName) {
        matchesName = entryName;
        tempPage = 1;
        presenter.getSportData(context, tempPage, playWay, entryName);
    }
}
