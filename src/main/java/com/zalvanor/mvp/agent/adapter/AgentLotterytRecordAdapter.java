/*
 * Binds each bet record to a lottery_record_adapter_item row with its lottery name, issue number,
 * picked numbers, red-highlighted stake, time and a coloured status label, and the cancel button
 * is hidden on every row.
 */
package com.zalvanor.mvp.agent.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;
import com.zalvanor.mvp.record.bean.ResultLotteryRecordBean;

import java.util.List;

public class AgentLotterytRecordAdapter extends BaseQuickAdapter<ResultLotteryRecordBean.PageBean.ListBean, BaseViewHolder> {
    public AgentLotterytRecordAdapter(List<ResultLotteryRecordBean.PageBean.ListBean> data) {
        super(R.layout.lottery_record_adapter_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultLotteryRecordBean.PageBean.ListBean item) {
        // Hidden before any status check, so the button stays gone for status 1 and for unknown
        // statuses too, not just 2–4.
        helper.getView(R.id.cancel).setVisibility(View.GONE);
        helper.setText(R.id.lottery_type, "彩种:" + item.getLotName());
        // The amount sits inside a font tag so that Html.fromHtml renders only the number in red
        // within the label.
        String content = "投注金额:<font color=\"red\">" + item.getBuyMoney() + "</font>元";
        TextView price = (TextView) helper.getView(R.id.sum);
        helper.setText(R.id.qihao, "期号:" + item.getQiHao());
        price.setText(Html.fromHtml(content));
        helper.setText(com.yinhecity.R.id.number, "号码:" + item.getHaoMa());
        // A null or empty create time leaves just the "时间:" prefix, so no "null" text is shown.
        if (TextUtils.isEmpty(item.getCreateTime())) {
            helper.setText(R.id.time, "时间:");
        } else {
            helper.setText(R.id.time, "时间:" + item.getCreateTime());
        }
        // Status 1 is pending in blue, 2 is won in green, 3 is not won in red and 4 is cancelled
        // in grey, with colours in ARGB and full alpha; any other value leaves the state text and
        // colour as the recycled view had them.
        if (item.getStatus() == 1) {
            helper.setText(R.id.state, "未开奖");
            helper.setTextColor(R.id.state, 0xff408CF2);
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.state, "已中奖");
            helper.setTextColor(R.id.state, 0xff00AA51);
            helper.getView(R.id.cancel).setVisibility(View.GONE);
        } else if (item.getStatus() == 3) {
            helper.setText(R.id.state, "未中奖");
            helper.setTextColor(R.id.state, 0xffFF2525);
            helper.getView(R.id.cancel).setVisibility(View.GONE);
        } else if (item.getStatus() == 4) {
            helper.setText(R.id.state, "已撤单");
            helper.setTextColor(R.id.state, 0xff999999);
            helper.getView(R.id.cancel).setVisibility(View.GONE);
        }
    }
}
