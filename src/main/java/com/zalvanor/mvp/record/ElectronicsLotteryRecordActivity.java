/*
 * Shows the electronic game records through RecordBaseActivity. Each query sends kind ele and the
 * chosen game type, with real_betting passed along for the totals.
 */
package com.zalvanor.mvp.record;

import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.widget.TextView;

import com.lzy.okgo.model.HttpParams;
import com.zalvanor.R;
import com.zalvanor.app.Url;

/**
 * 电子游戏 records, by game type and date, with totals.
 */
public class ElectronicsLotteryRecordActivity extends RecordBaseActivity {
    TextView real_betting;
    AppCompatSpinner type;

    @Override
    protected int getlayout() {
        return R.layout.three_lottery_record_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ltMainTitle.setText("电子记录");
        // The spinner order matters: query maps position 0 to all types.
        setChoices(type, "全部", "老虎机", "捕鱼");
    }

    @Override
    protected void query() {
        HttpParams params = new HttpParams();
        params.put("kind", "ele");
        // Position 0 is 全部 and sends an empty type; the others send their label, e.g. 捕鱼.
        params.put("type", type.getSelectedItemPosition() == 0 ? "" : type.getSelectedItem().toString());
        queryRows(Url.BASE_URL + Url.thirdRecord, params, real_betting);
    }
}
