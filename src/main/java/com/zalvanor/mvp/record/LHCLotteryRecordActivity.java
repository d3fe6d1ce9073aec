/*
 * Drives AwardRecordPresenter and receives its results through the IAwardBaseView callbacks
 * implemented here. query() puts page one and the state spinner's position into the presenter,
 * then asks for the date range. Pull-down repeats query(), and pull-up asks the presenter for its
 * next page using the same date fields. A first page replaces the adapter's rows, later pages are
 * appended, and showSums runs after every change.
 */
package com.zalvanor.mvp.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvanor.R;
import com.zalvanor.mvp.agent.adapter.AgentLotterytRecordAdapter;
import com.zalvanor.mvp.record.baseview.IAwardBaseView;
import com.zalvanor.mvp.record.bean.ResultLotteryRecordBean;
import com.zalvanor.mvp.record.details.LotteryRecorDetailsActivity;
import com.zalvanor.mvp.record.presenter.AwardRecordPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 六合彩投注记录 through the award list: date range, state, paging by pull, and the totals of the
 * loaded bets; a row opens the bet's detail.
 */
public class LHCLotteryRecordActivity extends RecordBaseActivity implements IAwardBaseView {
    SmartRefreshLayout smartRefreshLayout;
    AppCompatSpinner lotteryState;
    AwardRecordPresenter presenter;
    AgentLotterytRecordAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LHCLotteryRecordActivity.class));
    }

    @Override
    protected int getlayout() {
        return R.layout.lhc_lottery_record_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ltMainTitle.setText("六合彩记录");
        setChoices(lotteryState, "全部", "未开奖", "已中奖", "未中奖", "已撤单");
        presenter = AwardRecordPresenter.newInstance(this);
        adapter = new AgentLotterytRecordAdapter(new ArrayList<ResultLotteryRecordBean.PageBean.ListBean>());
        adapter.setOnItemClickListener((a, view, position) -> LotteryRecorDetailsActivity.start(this, adapter.getItem(position)));
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(layout -> query());
        // Load-more calls the presenter without touching curpage or curastatus, so it continues
        // from the presenter's own paging state and from the state chosen at the last query, even
        // if the spinner has changed since.
        smartRefreshLayout.setOnLoadMoreListener(layout -> presenter.query(this, startTime.getText().toString(), endTime.getText().toString()));
    }

    @Override
    protected void query() {
        presenter.curpage = 1;
        // The spinner position is sent as the state code: 0 for 全部, then 1 to 4 in the order of
        // the choices above, the same order as the bet status values.
        presenter.curastatus = lotteryState.getSelectedItemPosition();
        // Clears any no-more-data mark left by an earlier last page; without this, pull-up would
        // stay closed for the new query.
        smartRefreshLayout.setNoMoreData(false);
        presenter.query(this, startTime.getText().toString(), endTime.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestory();
    }

    /**
     * Totals cover every row in the adapter, not just the latest page. For rows with buy 10 and 20
     * and win 0 and 50, bet is 30, win is 50, and setSums shows a profit of 20.
     */
    private void showSums() {
        double bet = 0;
        double win = 0;
        for (ResultLotteryRecordBean.PageBean.ListBean item : adapter.getData()) {
            bet += item.getBuyMoney();
            win += item.getWinMoney();
        }
        setSums(bet, win);
    }

    @Override
    public void empty() {
        smartRefreshLayout.finishRefresh();
        // Drops the rows of an earlier query, so the totals fall to zero along with the list.
        adapter.replaceData(new ArrayList<ResultLotteryRecordBean.PageBean.ListBean>());
        showSums();
        multipleStatusView.showEmpty();
    }

    @Override
    public void successData(List<ResultLotteryRecordBean.PageBean.ListBean> list, boolean hasNext) {
        smartRefreshLayout.finishRefresh();
        if (!hasNext) smartRefreshLayout.setNoMoreData(true);
        adapter.replaceData(list);
        showSums();
        multipleStatusView.showContent();
    }

    @Override
    public void successMore(List<ResultLotteryRecordBean.PageBean.ListBean> list, boolean hasNext) {
        if (hasNext) smartRefreshLayout.finishLoadMore();
        else smartRefreshLayout.finishLoadMoreWithNoMoreData();
        adapter.addData(list);
        showSums();
    }

    @Override
    public void emptyMore(boolean hasNext) {
        // hasNext is not read here; an empty further page always ends loading.
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void error(String e) {
        // Both indicators are finished because an error may answer either a refresh or a
        // load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (adapter.getData().isEmpty()) multipleStatusView.showError();
        else multipleStatusView.showContent();
        showToast(e);
    }
}
