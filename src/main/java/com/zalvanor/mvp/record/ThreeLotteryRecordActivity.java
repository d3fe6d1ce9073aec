/*
 * Third-party screen on top of RecordBaseActivity. It sends kind real and the chosen type to the
 * third-party record URL, and passes realBetting so the effective-betting total is filled in as
 * well.
 */
package com.zalvanor.mvp.record;

import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.widget.TextView;

import com.lzy.okgo.model.HttpParams;
import com.zalvanor.R;
import com.zalvanor.app.Url;

/**
 * 真人/棋牌 records of the third-party games, by game type and date, with totals.
 */
public class ThreeLotteryRecordActivity extends RecordBaseActivity {
    TextView realBetting;
    AppCompatSpinner type;

    @Override
    protected int getlayout() {
        return R.layout.three_lottery_record_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ltMainTitle.setText("真人记录");
        setChoices(type, "全部", "真人视讯", "棋牌游戏");
    }

    @Override
    protected void query() {
        HttpParams params = new HttpParams();
        params.put("kind", "real");
        // 全部 at position 0 becomes an empty type; any other choice sends its text.
        params.put("type", type.getSelectedItemPosition() == 0 ? "" : type.getSelectedItem().toString());
        queryRows(Url.BASE_URL + Url.thirdRecord, params, realBetting);
    }
}
