/*
 * Lists the logged-in account's bets by calling AgentMode.query with the account and a page
 * number, and handles the reply in one callback. refresh() resets paging and asks for page one;
 * pull-up calls query() for whatever page is held in page. The first page replaces the adapter's
 * rows and later pages are appended. The status view then shows empty, content or error depending
 * on the rows loaded so far.
 */
package com.zalvanor.mvp.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvanor.R;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.agent.AgentMode;
import com.zalvanor.mvp.agent.TimeSwithUtil;
import com.zalvanor.mvp.agent.adapter.AgentLotterytRecordAdapter;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.record.bean.ResultLotteryRecordBean;
import com.zalvanor.mvp.record.details.LotteryRecorDetailsActivity;
import com.zalvanor.single.UserInfo;

import java.util.ArrayList;

/**
 * 彩票投注记录: the user's lottery bets of the last month with their state; pull to refresh, pull
 * up for more; a row opens the bet's detail.
 */
public class LotteryRecordActivity extends BaseActivity {
    SmartRefreshLayout smartRefreshLayout;
    MultipleStatusView multipleStatusView;
    AgentLotterytRecordAdapter adapter;
    /**
     * Page to request next. refresh sets it to 1, and a reply raises it only when the server
     * reports more pages.
     */
    int page = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LotteryRecordActivity.class));
    }

    @Override
    protected int getlayout() {
        return R.layout.lottery_record_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.lt_main_title)).setText("彩票记录");
        findViewById(R.id.lt_main_title_left).setOnClickListener(v -> finish());
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        multipleStatusView = findViewById(R.id.multipleStatusView);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AgentLotterytRecordAdapter(new ArrayList<ResultLotteryRecordBean.PageBean.ListBean>());
        adapter.setOnItemClickListener((a, view, position) -> LotteryRecorDetailsActivity.start(this, adapter.getItem(position)));
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(layout -> refresh());
        smartRefreshLayout.setOnLoadMoreListener(layout -> query());
        multipleStatusView.setOnRetryClickListener(v -> {
            multipleStatusView.showLoading();
            refresh();
        });
        // The loading overlay is shown only for the first load and for retry; pull-to-refresh
        // relies on the header's own indicator.
        multipleStatusView.showLoading();
        refresh();
    }

    private void refresh() {
        page = 1;
        // Re-enables pull-up after an earlier query reached its last page.
        smartRefreshLayout.setNoMoreData(false);
        query();
    }

    private void query() {
        String account = UserInfo.getInstance().getLoginUserInfoBean().getContent().getAccount();
        AgentMode.query(this, account, new TimeSwithUtil(), TimeSwithUtil.month, 0, page, new OkGoCallback<ResultLotteryRecordBean>() {
            @Override
            public void onSuccess(ResultLotteryRecordBean bean) {
                smartRefreshLayout.finishRefresh();
                // A non-empty msg or a missing page counts as failure; the success flag is not
                // read. If msg is empty, the toast falls back to 请求出错.
                if (!TextUtils.isEmpty(bean.getMsg()) || bean.getPage() == null) {
                    error(TextUtils.isEmpty(bean.getMsg()) ? "请求出错" : bean.getMsg());
                    return;
                }
                // A null list becomes an empty one, so replaceData and addData always get a list
                // and an empty reply leads to the empty view.
                if (bean.getPage().getList() == null) bean.getPage().setList(new ArrayList<ResultLotteryRecordBean.PageBean.ListBean>());
                // page still holds the number just requested, because it is raised only below.
                if (page == 1) adapter.replaceData(bean.getPage().getList());
                else adapter.addData(bean.getPage().getList());
                // With hasNext, page moves on, for example from 1 to 2. Otherwise page stays as it
                // is and pull-up is closed.
                if (bean.getPage().isHasNext()) {
                    page++;
                    smartRefreshLayout.finishLoadMore();
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                if (adapter.getData().isEmpty()) multipleStatusView.showEmpty();
                else multipleStatusView.showContent();
            }

            @Override
            public void parseError() {
                error("请求出错");
            }

            @Override
            public void onError(Response<String> response) {
                error("请求出错");
            }
        });
    }

    private void error(String msg) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Rows already shown stay visible after a failure; only an empty list switches to the
        // error view.
        if (adapter.getData().isEmpty()) multipleStatusView.showError();
        showToast(msg);
    }
}
