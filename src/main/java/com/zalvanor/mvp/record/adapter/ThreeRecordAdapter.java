/*
 * Binds each ThreeLotteryRecordBean row to one list item showing game name, creation time, betting
 * amount and win amount. RecordBaseActivity builds a new adapter for every reply.
 */
package com.zalvanor.mvp.record.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;
import com.zalvanor.mvp.record.bean.ThreeLotteryRecordBean;
import com.zalvanor.util.MathUtil;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Rows of the third-party, electronic and sports game records.
 */
public class ThreeRecordAdapter extends BaseQuickAdapter<ThreeLotteryRecordBean.RowsBean, BaseViewHolder> {

    /**
     * One formatter per adapter, reused for every row it binds.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public ThreeRecordAdapter(List<ThreeLotteryRecordBean.RowsBean> data) {
        super(R.layout.three_record_adapter_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThreeLotteryRecordBean.RowsBean item) {
        helper.setText(R.id.name, item.getGameName());
        // createDatetime is a Long passed straight to the formatter, which reads a Number as epoch
        // milliseconds. A null time shows as blank.
        helper.setText(R.id.time, item.getCreateDatetime() == null ? "" : formatter.format(item.getCreateDatetime()));
        helper.setText(R.id.money, "投注:" + MathUtil.getdoubleString(item.getBettingMoney()));
        helper.setText(R.id.win, "中奖:" + MathUtil.getdoubleString(item.getWinMoney()));
    }
}
