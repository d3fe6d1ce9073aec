/*
 * Lists the agent members one step up or down from an account, a page at a time. start passes the
 * account and two ids as extras; initView keeps them as the original query and copies them into
 * the cur* fields, which hold the query now shown. NextMenberPresenter performs each request and
 * reports back through the INextMemberView callbacks: onSuccess builds a new list, and
 * onMoreSuccess appends to it. Tapping a row's next or up child replaces the cur* query and
 * restarts paging, and the reset button restores the original query.
 */
package com.zalvanor.mvp.agent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zalvanor.R;
import com.zalvanor.mvp.agent.adapter.MemberAdapter;
import com.zalvanor.mvp.agent.baseview.INextMemberView;
import com.zalvanor.mvp.agent.bean.AgentMemberBean;
import com.zalvanor.mvp.agent.presenter.NextMenberPresenter;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.view.CustomToolbar;

import java.util.List;

public class NextMemberActivity extends BaseActivity implements INextMemberView, OnLoadMoreListener {

    TextView ltMainTitleLeft;
    TextView ltMainTitle;
    TextView ltMainTitleRight;
    TextView leftTitle;
    TextView rightTitle;
    LinearLayout titleLayout;
    CustomToolbar customtoolbar;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    MultipleStatusView multipleStatusView;

    NextMenberPresenter presenter;

    /**
     * initView chooses the title by checking agentId first, then agentParentId, so pass an empty
     * or null string for whichever one the query should not use.
     */
    public static void start(Context context, String account, String agentParentId, String agentId) {
        Intent intent = new Intent(context, NextMemberActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("agentParentId", agentParentId);
        intent.putExtra("agentId", agentId);
        context.startActivity(intent);
    }

    /**
     * The original query from the intent; only the reset button reads these after initView.
     */
    String account;
    String agentParentId;
    String agentId;
    /**
     * The query currently displayed; load-more and retry use these, and row taps and reset change
     * them.
     */
    String curaccount;
    String curagentParentId;
    String curagentId;

    @Override
    protected int getlayout() {
        return R.layout.act_list_refresh_layout2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        account = getIntent().getStringExtra("account");
        agentParentId = getIntent().getStringExtra("agentParentId");
        agentId = getIntent().getStringExtra("agentId");
        curaccount=account;
        curagentId=agentId;
        curagentParentId=agentParentId;
        // If both ids are non-empty the "up" title wins; if both are empty the title is left
        // unchanged. onSuccess overwrites it with the server title in any case.
        if(!TextUtils.isEmpty(agentId)){
            ltMainTitle.setText(account + "上级列表");
        }else if(!TextUtils.isEmpty(agentParentId)){
            ltMainTitle.setText(account+"下级列表");
        }
        presenter = NextMenberPresenter.newInstance();
        // The view must be set before the first getRember, since results arrive through this
        // activity's callbacks.
        presenter.setmRootView(this);
        ltMainTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ltMainTitleRight.setText("重置");
        ltMainTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                multipleStatusView.showLoading();
                // Resetting the page to 1 and clearing the no-more-data flag allows load-more to
                // work again after an earlier list ran out.
                presenter.setCurpagpe(1);
                smartRefreshLayout.setNoMoreData(false);
                curaccount = account;
                curagentId = agentId;
                curagentParentId = agentParentId;
                presenter.getRember(NextMemberActivity.this, account, agentId, agentParentId);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(this);
        // Only the load-more gesture is active; there is no pull-to-refresh.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        multipleStatusView.showLoading();
        // On first load the cur* values still equal the intent values.
        presenter.getRember(this, curaccount, curagentId, curagentParentId);
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                multipleStatusView.showLoading();
                // Retry repeats the current query, not the original, and does not set the page
                // back to 1.
                presenter.getRember(NextMemberActivity.this, curaccount, curagentId, curagentParentId);
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (presenter != null) {
            // Loads the next page of the current query; the presenter keeps the page counter.
            presenter.getRember(this, curaccount, curagentId, curagentParentId);
        }
    }

    @Override
    public void onSuccess(String title, String token, List<AgentMemberBean.ListBean> list, boolean hasnext) {
        ltMainTitle.setText(title);
        multipleStatusView.showContent();
        // A new adapter is built for each first-page result, dropping rows shown from an earlier
        // query.
        MemberAdapter memberAdapter = new MemberAdapter(this, list, token, false);
        memberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MemberAdapter memberAdapter1 = (MemberAdapter) adapter;
                AgentMemberBean.ListBean listBean = (AgentMemberBean.ListBean) memberAdapter1.getItem(position);
                // library R.id values are not constants, so no switch here
                int id = view.getId();
                // Runs for every child click before the id check, so a tap on a child other than
                // next or up also resets paging without loading.
                presenter.setCurpagpe(1);
                smartRefreshLayout.setNoMoreData(false);
                // Moves down: the row's id becomes the parent id and agentId is cleared, so a row
                // with id 57 sets curagentParentId to "57" and curagentId to "".
                if (id == R.id.next) {
                    multipleStatusView.showLoading();
                    curaccount = listBean.getAccount();
                    curagentParentId = listBean.getId() + "";
                    curagentId = "";
                    presenter.getRember(NextMemberActivity.this, curaccount, curagentId, curagentParentId);
                } else if (id == R.id.up) {
                    multipleStatusView.showLoading();
                    curaccount = listBean.getAccount();
                    curagentParentId = "";
                    curagentId = listBean.getAgentId() + "";
                    presenter.getRember(NextMemberActivity.this, curaccount, curagentId, curagentParentId);
                }
            }
        });
        recyclerView.setAdapter(memberAdapter);
        // When there is no next page, the no-more-data flag stops further load-more calls until it
        // is cleared.
        if (!hasnext) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onEmpty(boolean hasnext) {
        multipleStatusView.showEmpty();
        if (!hasnext) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onError() {
        multipleStatusView.showError();
    }

    @Override
    public void onMoreSuccess(List<AgentMemberBean.ListBean> list, boolean hasnext) {
        smartRefreshLayout.finishLoadMore();
        // Extra rows are appended only when a first page has already set an adapter; otherwise
        // they are discarded.
        if (recyclerView.getAdapter() != null) {
            MemberAdapter memberAdapter = (MemberAdapter) recyclerView.getAdapter();
            memberAdapter.addData(list);
            memberAdapter.notifyDataSetChanged();
        }

        if (!hasnext) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onMoreEmpty(boolean hasnext) {
        // The load-more spinner is stopped before the list is possibly marked as finished.
        smartRefreshLayout.finishLoadMore();
        showToast("没有更多");
        if (!hasnext) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onMoreError() {
        // The no-more-data flag is left unchanged, so the user can try loading again.
        smartRefreshLayout.finishLoadMore();
        showToast("加载出错");
    }
}
