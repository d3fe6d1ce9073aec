/*
 * Sports screen on top of RecordBaseActivity. The ball type, platform and state spinners become
 * request parameters, and queryRows does the fetch, the totals and the list.
 */
package com.zalvanor.mvp.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.HttpParams;
import com.zalvanor.R;
import com.zalvanor.app.Url;

/**
 * 体育投注记录, by ball type, platform, state (0 all, 1 未结算, 2 已结算) and date, with totals.
 */
public class SportsRecordActivity extends RecordBaseActivity {
    View typeLayoutLine;
    RelativeLayout typeLayout;
    View stateLayoutLine;
    RelativeLayout stateLayout;
    AppCompatSpinner type;
    AppCompatSpinner platform;
    AppCompatSpinner lotteryState;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SportsRecordActivity.class));
    }

    @Override
    protected int getlayout() {
        return R.layout.sports_record_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ltMainTitle.setText("体育记录");
        setChoices(type, "全部", "足球", "篮球");
        setChoices(platform, "全部", "皇冠体育");
        setChoices(lotteryState, "全部", "未结算", "已结算");
    }

    @Override
    protected void query() {
        HttpParams params = new HttpParams();
        // Position 0 (全部) sends an empty string; any other choice sends its shown text, for
        // example 足球.
        params.put("type", type.getSelectedItemPosition() == 0 ? "" : type.getSelectedItem().toString());
        params.put("platform", platform.getSelectedItemPosition() == 0 ? "" : platform.getSelectedItem().toString());
        // Status is the spinner position itself, so 全部 sends 0 and 已结算 sends 2.
        params.put("status", lotteryState.getSelectedItemPosition());
        // No view is passed for effective betting, so that total is not shown on this screen.
        queryRows(Url.BASE_URL + Url.sportRecord, params, null);
    }
}
