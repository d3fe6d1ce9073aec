/*
 * Loads the draw history of one lottery code in pages of ROWS through a pull-to-refresh list. Page
 * 1 replaces the list and later pages append to it. A page shorter than ROWS ends paging. Mark-six
 * lotteries (lotGroup 6) use their own adapter and also fill the shared zodiac map once if it is
 * empty. The betting button either opens the betting screen or, when the screen came from betting,
 * only closes itself.
 */
package com.zalvanor.mvp.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvanor.R;
import com.zalvanor.app.MyApplication;
import com.zalvanor.app.Url;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.details.adapter.OPenPrizeDetailsAdapter;
import com.zalvanor.mvp.details.adapter.OPenPrizeDetailsLHCAdapter;
import com.zalvanor.mvp.details.bean.LHCBean;
import com.zalvanor.mvp.details.bean.OpenPrizeListBean;
import com.zalvanor.mvp.webview.BettingDetailsActivity;
import com.zalvanor.view.CustomToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Draw history of one lottery, page by page, with a button to its betting screen.
 */
public class OpenPrizedetailsActivity extends BaseActivity {
    /**
     * ROWS is both the page size sent and the end-of-data test: for example, 20 rows asked and 13
     * returned means the last page has been reached.
     */
    static final int ROWS = 20;
    CustomToolbar customtoolbar;
    TextView betting;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    MultipleStatusView multipleStatusView;

    String code;
    int lotGroup;
    /**
     * page is the last page that loaded successfully; it changes only on success.
     */
    int page = 1;
    List<OpenPrizeListBean.ContentBean.ListBean> list = new ArrayList<>();
    BaseQuickAdapter<OpenPrizeListBean.ContentBean.ListBean, BaseViewHolder> adapter;

    /**
     * fromBetting: opened from a betting screen, so the betting button goes back to it.
     */
    public static void start(Context context, String name, String code, int lotGroup, boolean fromBetting) {
        Intent intent = new Intent(context, OpenPrizedetailsActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("code", code);
        intent.putExtra("lotGroup", lotGroup);
        intent.putExtra("fromBetting", fromBetting);
        context.startActivity(intent);
    }

    @Override
    protected int getlayout() {
        return R.layout.open_prize_details_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        code = getIntent().getStringExtra("code");
        lotGroup = getIntent().getIntExtra("lotGroup", 0);
        ((TextView) findViewById(R.id.lt_main_title)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.lt_main_title_left).setOnClickListener(v -> finish());
        betting.setOnClickListener(v -> {
            // Opened from betting, the betting screen is still underneath, so finishing is enough
            // to return to it.
            if (!getIntent().getBooleanExtra("fromBetting", false)) {
                BettingDetailsActivity.start(this, code, lotGroup);
            }
            finish();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only lotGroup 6 gets the mark-six adapter; every other group shares the general one,
        // which is told the group.
        if (lotGroup == 6) {
            adapter = new OPenPrizeDetailsLHCAdapter(this, list);
            // The zodiac map is shared and filled at most once while it stays filled, so later
            // screens skip the request.
            if (MyApplication.LHCMap.isEmpty()) getZodiacs();
        } else {
            adapter = new OPenPrizeDetailsAdapter(this, list, lotGroup);
        }
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(r -> load(1));
        // Load-more asks for page + 1, so after a failed load-more the same page is asked for
        // again.
        refreshLayout.setOnLoadMoreListener(r -> load(page + 1));
        multipleStatusView.setOnRetryClickListener(v -> {
            multipleStatusView.showLoading();
            load(1);
        });
        // The loading view shows until the first answer decides between content, empty and error.
        multipleStatusView.showLoading();
        load(1);
    }

    void load(final int p) {
        HttpParams params = new HttpParams();
        params.put("lotCode", code);
        params.put("page", p);
        params.put("rows", ROWS);
        HttpManager.getObjectNoLogin(this, OpenPrizeListBean.class, Url.BASE_URL + Url.OpenPrizeList, params, new OkGoCallback<OpenPrizeListBean>() {
            @Override
            public void onSuccess(OpenPrizeListBean bean) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (!bean.isSuccess()) {
                    // An answer with success false takes the same path as a network failure.
                    onError(null);
                    return;
                }
                List<OpenPrizeListBean.ContentBean.ListBean> rows = bean.getContent().getList();
                // page is set only after a good answer, so load-more continues from the last page
                // that actually arrived.
                page = p;
                // A fresh first page clears the old rows and re-enables load-more, which an
                // earlier short page may have turned off.
                if (p == 1) {
                    list.clear();
                    refreshLayout.setNoMoreData(false);
                }
                list.addAll(rows);
                adapter.notifyDataSetChanged();
                // The empty view is chosen on the whole list, not on the new rows, so an empty
                // later page keeps the content shown.
                if (list.isEmpty()) multipleStatusView.showEmpty();
                else multipleStatusView.showContent();
                // For example, a full page of 20 leaves load-more on; a page of 0 to 19 rows turns
                // it off until the next refresh.
                if (rows.size() < ROWS) refreshLayout.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void parseError() {
                onError(null);
            }

            @Override
            public void onError(Response<String> response) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // With no rows, the error view offers a retry from page 1; with rows already
                // shown, they stay and only a toast reports the failure.
                if (list.isEmpty()) multipleStatusView.showError();
                else showToast("请求出错");
            }
        });
    }

    /**
     * The mark-six rows colour each number and name its zodiac from MyApplication.LHCMap.
     */
    void getZodiacs() {
        HttpManager.getObjectNoLogin(this, LHCBean.class, Url.getZodiacsToHaoMa, null, new OkGoCallback<LHCBean>() {
            @Override
            public void onSuccess(LHCBean bean) {
                for (LHCBean.ContentBean content : bean.getContent()) {
                    // Numbers below 10 get a leading zero, so 7 is stored as "07" and 12 as "12".
                    MyApplication.LHCMap.put((content.getNum() < 10 ? "0" : "") + content.getNum(), content);
                }
                // The rows may already be drawn without zodiac data, so the adapter is refreshed
                // once the map is filled.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
