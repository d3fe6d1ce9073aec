/*
 * Shows how many red packets remain today and lets the user open one. The initial GET to
 * Url.redPacket and each POST to Url.openRedPacket from the open button report to one shared
 * callback. That callback rewrites the count line and, when money is above zero, the winnings
 * line.
 */
package com.zalvanor.mvp.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.webview.bean.RedPackBean;

/**
 * Red packets of the day: how many the account may still open; opening one puts its money on
 * the balance.
 */
public class RedPackageActivity extends BaseActivity {
    TextView count;
    TextView money;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RedPackageActivity.class));
    }

    @Override
    protected int getlayout() {
        return R.layout.red_package_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.lt_main_title)).setText("红包");
        findViewById(R.id.lt_main_title_left).setOnClickListener(v -> finish());
        count = findViewById(R.id.count);
        money = findViewById(R.id.money);
        findViewById(R.id.open).setOnClickListener(v -> HttpManager.postObject(this, RedPackBean.class, Url.BASE_URL + Url.openRedPacket, null, callback));
        HttpManager.getObject(this, RedPackBean.class, Url.BASE_URL + Url.redPacket, null, callback);
    }

    /**
     * The field is initialised at construction, before initView. It is only invoked after initView
     * has found count and money, because both requests are sent there after those lookups.
     */
    OkGoCallback<RedPackBean> callback = new OkGoCallback<RedPackBean>() {
        @Override
        public void onSuccess(RedPackBean bean) {
            if (!bean.isSuccess()) {
                showToast(bean.getMsg());
                return;
            }
            count.setText("今日还可拆 " + bean.getContent().getCount() + " 个红包");
            // A reply with money of 0 or less leaves the winnings text as it was, so a later count
            // refresh does not wipe a win already shown.
            if (bean.getContent().getMoney() > 0) {
                money.setText("恭喜获得 " + bean.getContent().getMoney() + " 元");
            }
        }

        @Override
        public void onError(Response<String> response) {
            showToast("请求出错");
        }
    };
}
