/*
 * Shows one bet that arrives as a Serializable Intent extra, so the screen must be opened through
 * start(), which writes the extra under the key read here. The order id is shown as HTML with the
 * number in red. Each other field becomes its own tag/content row inside llDetail.
 */
package com.zalvanor.mvp.record.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.record.bean.ResultLotteryRecordBean;
import com.zalvanor.util.MathUtil;

/**
 * 注单详情 of one lottery bet, shown as key/value rows like ThreeRecordDetailActivity.
 */
public class LotteryRecorDetailsActivity extends BaseActivity {

    /**
     * Index 0 is blank so that a status value maps straight to its label; for example, 3 gives
     * 未中奖.
     */
    private static final String[] STATES = {"", "未开奖", "已中奖", "未中奖", "已撤单"};

    public static void start(Context context, ResultLotteryRecordBean.PageBean.ListBean bean) {
        Intent intent = new Intent(context, LotteryRecorDetailsActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getlayout() {
        return R.layout.activity_three_record_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.lt_main_title)).setText("注单详情");
        findViewById(R.id.lt_main_title_left).setOnClickListener(v -> finish());
        ResultLotteryRecordBean.PageBean.ListBean bean = (ResultLotteryRecordBean.PageBean.ListBean) getIntent().getSerializableExtra("bean");
        ((TextView) findViewById(R.id.number)).setText(Html.fromHtml("订单号:<font color=\"red\">" + bean.getOrderId() + "</font>"));
        LinearLayout detail = findViewById(R.id.llDetail);
        detail.addView(row("彩种", bean.getLotName()));
        detail.addView(row("玩法", bean.getPlayName()));
        detail.addView(row("期号", bean.getQiHao()));
        detail.addView(row("号码", bean.getHaoMa()));
        detail.addView(row("投注金额", MathUtil.getdoubleString(bean.getBuyMoney()) + "元"));
        detail.addView(row("中奖金额", MathUtil.getdoubleString(bean.getWinMoney()) + "元"));
        // The range check stops a status outside 1 to 4 from indexing past the array; such values
        // show blank.
        detail.addView(row("状态", bean.getStatus() > 0 && bean.getStatus() < 5 ? STATES[bean.getStatus()] : ""));
        detail.addView(row("时间", bean.getCreateTime()));
    }

    private View row(String tag, String content) {
        // Inflated without a parent, so addView gives each row the container's default layout
        // params.
        View view = View.inflate(this, R.layout.layout_item_threerecord_detail, null);
        ((TextView) view.findViewById(R.id.tag)).setText(tag);
        ((TextView) view.findViewById(R.id.content)).setText(content);
        return view;
    }
}
