/*
 * Shows a paged list of performance commission records for a chosen period, with this activity
 * acting as the view for PerformanceDrawPresenter. initView wires the toolbar, the list and the
 * load-more footer, then asks the presenter for the first page. Results come back through
 * onSuccess, onEmpty and onError for a fresh query, and through the onMore callbacks for appended
 * pages. The chosen period lives in the static PerformanceDrawPresenter.curTime as one of the
 * TimeSwithUtil keys. Every change of period goes through retquery, so the page resets to one
 * before the query runs again.
 */
package com.zalvanor.mvp.agent;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zalvanor.R;
import com.zalvanor.mvp.agent.adapter.AgentDrawAdapter;
import com.zalvanor.mvp.agent.baseview.IPerformceDrawView;
import com.zalvanor.mvp.agent.bean.PerDrawBean;
import com.zalvanor.mvp.agent.presenter.PerformanceDrawPresenter;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.view.CustomToolbar;

import java.util.List;

import butterknife.BindView;
import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * 业绩提成
 */
public class PerformanceDrawingActivity extends BaseActivity implements IPerformceDrawView, OnLoadMoreListener {

    /**
     * Created in initView and given this activity as its view; every query call passes this
     * activity in.
     */
    PerformanceDrawPresenter presenter;
    /**
     * Built on first use in showDailog and reused for later period choices.
     */
    PromptDialog promptDialog;
    @BindView(R.id.lt_main_title_left)
    TextView ltMainTitleLeft;
    @BindView(R.id.lt_main_title)
    TextView ltMainTitle;
    @BindView(R.id.lt_main_title_right)
    TextView ltMainTitleRight;
    @BindView(R.id.left_title)
    TextView leftTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.customtoolbar)
    CustomToolbar customtoolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Switches the screen between loading, content, empty and error states; its retry button leads
     * to retquery.
     */
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    @Override
    protected int getlayout() {
        return R.layout.act_list_refresh_layout3;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The view is set before the first query so that results can reach the callbacks below.
        presenter = PerformanceDrawPresenter.newInstance();
        presenter.setmRootView(this);

        ltMainTitle.setText("业绩提成");
        // The right title shows the active period label and opens the period sheet; it starts at
        // today to match curTime set below.
        ltMainTitleRight.setText("今天");
        ltMainTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ltMainTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDailog();
            }
        });
        // setCompoundDrawables draws with the drawable's own bounds, so those are set to its
        // minimum size first; without bounds the arrow would not appear.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_expand_more_black_24dp);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ltMainTitleRight.setCompoundDrawables(null, null, drawable, null);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // curTime is static and outlives this activity, so it is reset to today here to match the
        // label set above.
        PerformanceDrawPresenter.curTime = TimeSwithUtil.today;
        // Pull-to-refresh is off, so new rows come only from pulling up to load more.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnLoadMoreListener(this);
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retquery();
            }
        });
        // Loading stays visible until the first callback replaces it.
        multipleStatusView.showLoading();
        presenter.query(this);
    }

    //重试
    public void retquery() {
        // Restarts from page one: shows loading, clears any earlier no-more-data state so the
        // footer can load again, then queries with the current curTime.
        presenter.setCurpgae(1);
        multipleStatusView.showLoading();
        smartRefreshLayout.setNoMoreData(false);
        presenter.query(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Repeats query without resetting the page, unlike retquery.
        presenter.query(this);
    }

    @Override
    public void onSuccess(List<PerDrawBean.ListBean> data, boolean isvisable) {
        multipleStatusView.showContent();
        // A fresh result replaces the whole list with a new adapter; later pages are appended in
        // onMoreSuccess instead.
        AgentDrawAdapter adapter = new AgentDrawAdapter(data);
        recyclerView.setAdapter(adapter);
        // When isvisable is false this is the last page, so the footer switches to its
        // no-more-data state and stops offering load more.
        if (!isvisable) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onEmpty(boolean isvisable) {
        multipleStatusView.showEmpty();
        if (!isvisable) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onError(String error) {
        // A failed fresh query shows the error view, and its retry button leads back to retquery.
        multipleStatusView.showError();
        showToast(error);
    }

    @Override
    public void onMoreSuccess(List<PerDrawBean.ListBean> data, boolean isvisable) {

        // If no adapter exists yet, for example because the first query was empty or failed, the
        // extra rows are dropped.
        if (recyclerView.getAdapter() != null)
            ((AgentDrawAdapter) recyclerView.getAdapter()).addData(data);
        // The load-more spinner ends first, and only then may the footer be marked as having no
        // further pages.
        smartRefreshLayout.finishLoadMore();
        if (!isvisable) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onMoreEmpty(boolean isvisable) {
        smartRefreshLayout.finishLoadMore();
        if (!isvisable) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }

    }

    @Override
    public void onMoreError(String error) {
        // A failed page keeps the rows already shown and only ends the spinner, so the user can
        // pull up again.
        showToast(error);
        smartRefreshLayout.finishLoadMore();
    }

    public void showDailog() {
        if (promptDialog == null) {
            promptDialog = new PromptDialog(this);
        }
        // Cancel carries no listener, so choosing it changes neither the period nor the list.
        PromptButton cancel = new PromptButton("取消", null);
        cancel.setTextColor(0xfff44336);

        // Each option first stores its TimeSwithUtil key in curTime so that the restarted query
        // runs with the new period, then sets the right title to the same label.
        promptDialog.showAlertSheet("", true, cancel,
                new PromptButton("一个月以前", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        PerformanceDrawPresenter.curTime = TimeSwithUtil.monthbefore;
                        if (presenter != null)
                            retquery();
                        ltMainTitleRight.setText("一个月以前");
                    }
                }),
                new PromptButton("近一个月", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        PerformanceDrawPresenter.curTime = TimeSwithUtil.month;
                        if (presenter != null)
                            retquery();
                        ltMainTitleRight.setText("近一个月");
                    }
                }),
                new PromptButton("近一周", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        PerformanceDrawPresenter.curTime = TimeSwithUtil.week;
                        if (presenter != null)
                            retquery();
                        ltMainTitleRight.setText("近一周");
                    }
                }),
                new PromptButton("昨天", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        PerformanceDrawPresenter.curTime = TimeSwithUtil.yesterday;
                        if (presenter != null)
                            retquery();
                        ltMainTitleRight.setText("昨天");
                    }
                }),
                new PromptButton("今天", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        PerformanceDrawPresenter.curTime = TimeSwithUtil.today;
                        if (presenter != null)
                            retquery();
                        ltMainTitleRight.setText("今天");
                    }
                })
        );
    }
}
