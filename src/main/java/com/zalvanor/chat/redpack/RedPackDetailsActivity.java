/*
 * Shows one grab result. start serializes the whole GetRedPackBean into the Intent under "bean",
 * and initView reads it back to fill the title, the grabbed amount, a summary line and one row per
 * record.
 */
package com.zalvanor.chat.redpack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.mvp.base.BaseActivity;

/** Details of a grabbed red packet: its greeting, money and count, and who got how much. */
public class RedPackDetailsActivity extends BaseActivity {

    public static void start(Context context, GetRedPackBean bean) {
        Intent intent = new Intent(context, RedPackDetailsActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getlayout() {
        return R.layout.red_pack_details_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.lt_main_title)).setText("红包详情");
        findViewById(R.id.lt_main_title_left).setOnClickListener(v -> finish());
        // Expects the extra that start puts in; data and content are read without checks.
        GetRedPackBean.DataBean.ContentBean content = ((GetRedPackBean) getIntent().getSerializableExtra("bean")).getData().getContent();
        // A grabMoney of 0 blanks the amount line. Count 3 and money 10 with two records reads
        // 共3个红包，10.0元，已领取2个.
        GetRedPackBean.DataBean.ContentBean.RedpacketBean redpacket = content.getRedpacket();
        ((TextView) findViewById(R.id.title)).setText(redpacket.getContent());
        ((TextView) findViewById(R.id.money)).setText(redpacket.getGrabMoney() > 0 ? redpacket.getGrabMoney() + "元" : "");
        ((TextView) findViewById(R.id.info)).setText("共" + redpacket.getCount() + "个红包，" + redpacket.getMoney() + "元，已领取" + content.getRecords().size() + "个");
        LinearLayout list = findViewById(R.id.list);
        for (GetRedPackBean.DataBean.ContentBean.RecordBean record : content.getRecords()) {
            TextView row = new TextView(this);
            // Padding is in pixels, so rows look smaller on denser screens.
            row.setPadding(36, 24, 36, 24);
            row.setText(record.getNickname() + "    " + record.getMoney() + "元");
            list.addView(row);
        }
    }
}
