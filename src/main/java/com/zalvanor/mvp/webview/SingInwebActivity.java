/*
 * Draws the current month as a seven-column grid and marks the days the server reports as signed.
 * initView builds the grid locally. The sign-info GET and each sign-in POST from the button then
 * share one callback, which replaces the adapter's signed days, redraws the grid and updates the
 * day count.
 */
package com.zalvanor.mvp.webview;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.webview.adpater.DateAdpater;
import com.zalvanor.mvp.webview.bean.SignDayBean;
import com.zalvanor.mvp.webview.bean.SignListBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Daily sign-in: this month's grid with the signed days marked, and the sign-in button (a
 * sign-in earns points).
 */
public class SingInwebActivity extends BaseActivity {
    DateAdpater adapter;
    TextView days;

    @Override
    protected int getlayout() {
        return R.layout.sign_in_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.lt_main_title)).setText("每日签到");
        findViewById(R.id.lt_main_title_left).setOnClickListener(v -> finish());
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added: January reads as 1 in the title and in
        // DateAdpater.
        int month = calendar.get(Calendar.MONTH) + 1;
        ((TextView) findViewById(R.id.month)).setText(year + "年" + month + "月");
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        List<String> cells = new ArrayList<>();
        // Leading "0" cells pad the first week. DAY_OF_WEEK is 1 for Sunday, so a month starting
        // on a Wednesday (4) gets 3 blanks and day 1 lands in the fourth column, with columns
        // running Sunday to Saturday.
        for (int i = 1; i < calendar.get(Calendar.DAY_OF_WEEK); i++) {
            cells.add("0");
        }
        // getActualMaximum gives 28 to 31 for the current month; for example, February in a leap
        // year gets 29 day cells.
        for (int day = 1; day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            cells.add(day + "");
        }
        adapter = new DateAdpater(this, year, month, cells);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        recyclerView.setAdapter(adapter);
        days = findViewById(R.id.days);
        findViewById(R.id.sign).setOnClickListener(v -> HttpManager.postObject(this, SignListBean.class, Url.BASE_URL + Url.signIn, null, callback));
        HttpManager.getObject(this, SignListBean.class, Url.BASE_URL + Url.signInfo, null, callback);
    }

    /**
     * Initialised at construction but only called after initView has set adapter and days, because
     * both requests are sent after those assignments.
     */
    OkGoCallback<SignListBean> callback = new OkGoCallback<SignListBean>() {
        @Override
        public void onSuccess(SignListBean bean) {
            if (!bean.isSuccess()) {
                showToast(bean.getMsg());
                return;
            }
            List<String> signDays = new ArrayList<>();
            for (SignDayBean day : bean.getContent()) {
                signDays.add(day.getSignDay());
            }
            // The signed days replace whatever the adapter held before, so each reply, from the
            // info query or from a sign-in, redraws the full set.
            adapter.setSignDays(signDays);
            adapter.notifyDataSetChanged();
            // The count is the number of entries in the reply; it is not checked against the month
            // shown.
            days.setText("本月已签到 " + signDays.size() + " 天");
            // A successful reply that carries a non-empty message also shows that message in a
            // toast.
            if (!TextUtils.isEmpty(bean.getMsg())) {
                showToast(bean.getMsg());
            }
        }

        @Override
        public void onError(Response<String> response) {
            showToast("请求出错");
        }
    };
}
