/*
 * Shared base for the date-ranged record screens; subclasses supply the layout and query().
 * initView sets both dates to today and wires the two date pickers, the query button and retry to
 * load(). load() shows the loading view and then calls query(), and initdata runs the first load.
 * The sports and third-party screens call queryRows, which adds the date range and fetches one
 * reply. It then puts a new adapter on the list and fills the betting, prize and profit lines
 * through setSums.
 */
package com.zalvanor.mvp.record;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.record.adapter.ThreeRecordAdapter;
import com.zalvanor.mvp.record.bean.ThreeLotteryRecordBean;
import com.zalvanor.mvp.record.details.ThreeRecordDetailActivity;
import com.zalvanor.util.MathUtil;
import com.zalvanor.view.CustomToolbar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Base of the record screens: a date range (today by default, tapped to pick), the query button,
 * the totals and the list.
 */
public abstract class RecordBaseActivity extends BaseActivity {
    TextView ltMainTitleLeft;
    TextView ltMainTitle;
    TextView ltMainTitleRight;
    RecyclerView recyclerView;
    MultipleStatusView multipleStatusView;
    CustomToolbar customtoolbar;
    LinearLayout queryLayout;
    FrameLayout kong;
    TextView betting;
    TextView prize;
    TextView profit;
    TextView startTime;
    TextView endTime;
    TextView query;

    protected abstract void query();

    @Override
    protected void initView(Bundle savedInstanceState) {
        ltMainTitleLeft.setOnClickListener(v -> finish());
        // Uses the same yyyy-MM-dd form that pickDate writes, so queryRows can append a time of
        // day to either value.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        startTime.setText(today);
        endTime.setText(today);
        startTime.setOnClickListener(v -> pickDate(startTime));
        endTime.setOnClickListener(v -> pickDate(endTime));
        query.setOnClickListener(v -> load());
        multipleStatusView.setOnRetryClickListener(v -> load());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initdata() {
        load();
    }

    void load() {
        multipleStatusView.showLoading();
        query();
    }

    private void pickDate(final TextView view) {
        // The picker always opens on today, not on the date already in the field.
        Calendar c = Calendar.getInstance();
        // The picker's month is zero-based, hence m + 1: a month argument of 0 with day 7 in year
        // y is written as y-01-07.
        new DatePickerDialog(this, (picker, y, m, d) -> view.setText(String.format(Locale.US, "%d-%02d-%02d", y, m + 1, d)),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    void setChoices(AppCompatSpinner spinner, String... items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    void setSums(double bet, double win) {
        betting.setText("投注:" + MathUtil.getdoubleString(bet));
        prize.setText("中奖:" + MathUtil.getdoubleString(win));
        // Profit is win minus bet, so bet 100 and win 30 give -70 before formatting.
        profit.setText("盈亏:" + MathUtil.getdoubleString(win - bet));
    }

    /** Loads game records of the date range into the list; a row opens its detail. */
    void queryRows(String url, HttpParams params, final TextView realBetting) {
        // Start gets the first second and end gets the last second of its day, so a one-day range
        // covers that whole day.
        params.put("startTime", startTime.getText() + " 00:00:00");
        params.put("endTime", endTime.getText() + " 23:59:59");
        HttpManager.getObject(this, ThreeLotteryRecordBean.class, url, params, new OkGoCallback<ThreeLotteryRecordBean>() {
            @Override
            public void onSuccess(final ThreeLotteryRecordBean bean) {
                // An unsuccessful reply shows the error view and leaves the earlier totals as they
                // were.
                if (!bean.isSuccess()) {
                    multipleStatusView.showError();
                    showToast(TextUtils.isEmpty(bean.getMsg()) ? "请求出错" : bean.getMsg());
                    return;
                }
                // Totals come from the server's sums, not from the rows. They are set before the
                // empty check, so an empty range still shows them.
                setSums(bean.getSumBetting(), bean.getSumWin());
                if (realBetting != null) realBetting.setText("有效投注:" + MathUtil.getdoubleString(bean.getSumRealBetting()));
                if (bean.getRows() == null || bean.getRows().isEmpty()) {
                    multipleStatusView.showEmpty();
                    return;
                }
                // Every reply builds a new adapter over its rows and replaces the previous one;
                // there is no paging here.
                ThreeRecordAdapter adapter = new ThreeRecordAdapter(bean.getRows());
                // The tapped position indexes into the reply's rows, the same list the adapter was
                // built from.
                adapter.setOnItemClickListener((a, view, position) -> ThreeRecordDetailActivity.Companion.launch(bean.getRows().get(position), RecordBaseActivity.this));
                recyclerView.setAdapter(adapter);
                multipleStatusView.showContent();
            }

            @Override
            public void parseError() {
                multipleStatusView.showError();
            }

            @Override
            public void onError(Response<String> response) {
                multipleStatusView.showError();
            }
        });
    }
}
