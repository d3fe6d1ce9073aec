/*
 * Shows a paged list of agent member accounts, with a title-bar sheet that switches between direct
 * and all subordinates. initView sets up the bound views, registers this activity as the
 * presenter's view and asks AgentMenberPresenter for a first page. The IMemberView methods below
 * then drive the MultipleStatusView states and the SmartRefreshLayout footer. onSuccess installs a
 * new MemberAdapter, while onMoreSuccess appends rows to whatever adapter is already set. Choosing
 * a filter in showDailog resets the presenter's search type and page and clears the no-more-data
 * flag before reloading.
 */
package com.zalvanor.mvp.agent;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zalvanor.R;
import com.zalvanor.mvp.agent.adapter.MemberAdapter;
import com.zalvanor.mvp.agent.baseview.IMemberView;
import com.zalvanor.mvp.agent.bean.AgentMemberBean;
import com.zalvanor.mvp.agent.presenter.AgentMenberPresenter;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.view.CustomToolbar;

import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

public class AgentMemberManagerActivity extends BaseActivity implements IMemberView, OnLoadMoreListener {
    /**
     * The view fields are package-private so the binding class in this package can assign them,
     * and initView expects them to be assigned already.
     */
    TextView ltMainTitleLeft;
    TextView ltMainTitle;
    TextView ltMainTitleRight;
    CustomToolbar customtoolbar;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    MultipleStatusView multipleStatusView;

    AgentMenberPresenter presenter;
    PromptDialog promptDialog;

    /**
     * Starts the screen with no extras, so which list is shown depends only on the presenter and
     * the filter sheet.
     */
    public static void start(Context c) {
        Intent i = new Intent(c, AgentMemberManagerActivity.class);
        c.startActivity(i);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter = AgentMenberPresenter.newInstance();
        // The presenter gets its view before the first getRember call below, because this
        // activity's IMemberView methods are where results are handled.
        presenter.setmRootView(this);
        ltMainTitle.setText("会员管理");
        ltMainTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The label starts on direct subordinates, matching the option in showDailog that sets
        // search type 1.
        ltMainTitleRight.setText("直属下级");
        ltMainTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDailog();
            }
        });
        Drawable drawable = getResources().getDrawable(R.drawable.ic_expand_more_black_24dp);
        // setCompoundDrawables draws with the drawable's existing bounds, so the bounds are set to
        // its minimum size first; without this step the arrow would have empty bounds and would
        // not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ltMainTitleRight.setCompoundDrawables(null, null, drawable, null);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off, so only scrolling to the bottom triggers onLoadMore; a full
        // reload happens only through retry or the filter sheet.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading state again and repeats the same request, with empty
                // arguments, as the first load.
                multipleStatusView.showLoading();
                presenter.getRember(AgentMemberManagerActivity.this,"","");
            }
        });
        multipleStatusView.showLoading();
        presenter.getRember(this,"","");
    }

    @Override
    protected int getlayout() {
        return R.layout.act_list_refresh_layout2;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // No page number is passed here; showDailog is the only place in this class that sets the
        // presenter's page.
        if (presenter != null) {
            presenter.getRember(this,"","");
        }
    }

    @Override
    public void onSuccess(String total, List<AgentMemberBean.ListBean> datas, boolean Morepage) {
        // Every first-page result replaces the adapter with a new one built from the rows and
        // total, so any earlier rows are dropped.
        multipleStatusView.showContent();
        MemberAdapter memberAdapter = new MemberAdapter(this, datas, total, true);
        // The next button passes the member's id as the second string argument of
        // NextMemberActivity.start, and the up button passes agentId as the third; the numbers are
        // turned into strings by appending "".
        memberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MemberAdapter Memberadapter = (MemberAdapter) adapter;
                AgentMemberBean.ListBean listBean = Memberadapter.getItem(position);
                switch (view.getId()) {
                    case R.id.next:
                        NextMemberActivity.start(AgentMemberManagerActivity.this,listBean.getAccount(),listBean.getId()+"","");
                        break;
                    case R.id.up:
                        NextMemberActivity.start(AgentMemberManagerActivity.this,listBean.getAccount(),"",listBean.getAgentId()+"");
                        break;
                }
            }
        });
        recyclerView.setAdapter(memberAdapter);
        // When the presenter reports no further page, the footer switches to its no-more-data
        // state so load-more stops until showDailog calls setNoMoreData(false).
        if (Morepage == false) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onEmpty(boolean Morepage) {
        multipleStatusView.showEmpty();
        // An empty first page closes paging in the same way when Morepage is false.
        if (Morepage == false) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onError() {
        multipleStatusView.showError();
    }

    @Override
    public void onMoreSuccess(List<AgentMemberBean.ListBean> datas, boolean Morepage) {
        // finishLoadMore runs first so the footer never stays spinning. If no first page was ever
        // shown, for example after onError or onEmpty, there is no adapter and these rows are
        // dropped.
        smartRefreshLayout.finishLoadMore();
        if (recyclerView.getAdapter() != null) {
            MemberAdapter memberAdapter = (MemberAdapter) recyclerView.getAdapter();
            memberAdapter.addData(datas);
            memberAdapter.notifyDataSetChanged();
        }
        if (Morepage == false) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onMoreEmpty(boolean Morepage) {
        smartRefreshLayout.finishLoadMore();
        showToast("没有更多");
        if (Morepage == false) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onMoreError() {
        // A load-more error closes the footer but leaves the no-more-data flag unchanged, so
        // scrolling to the bottom again retries.
        smartRefreshLayout.finishLoadMore();
        showToast("加载出错");
    }

    public void showDailog() {
        // The dialog is created on first use and reused when the sheet opens again.
        if (promptDialog == null) {
            promptDialog = new PromptDialog(this);
        }
        PromptButton cancel = new PromptButton("取消", null);
        cancel.setTextColor(0xfff44336);
        promptDialog.showAlertSheet("", true, cancel
                , new PromptButton("所有下级", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        if (presenter != null) {
                            ltMainTitleRight.setText("所有下级");
                            // The presenter's search type becomes 2 here and 1 for the other
                            // option. Its page is then reset to 1 and the footer flag cleared;
                            // without that reset, a list that had reached its end would keep
                            // load-more disabled after the switch.
                            presenter.setSearchType(2);
                            presenter.setCurpagpe(1);
                            smartRefreshLayout.setNoMoreData(false);
                            multipleStatusView.showLoading();
                            presenter.getRember(AgentMemberManagerActivity.this,"","");
                        }
                    }
                }), new PromptButton("直属下级", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        if (presenter != null) {
                            ltMainTitleRight.setText("直属下级");
                            // Same reset sequence as the option above, but with search type 1.
                            presenter.setSearchType(1);
                            presenter.setCurpagpe(1);
                            smartRefreshLayout.setNoMoreData(false);
                            multipleStatusView.showLoading();
                            presenter.getRember(AgentMemberManagerActivity.this,"","");
                        }

                    }
                }));
    }
}
