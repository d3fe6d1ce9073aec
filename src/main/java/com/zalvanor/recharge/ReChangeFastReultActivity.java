/*
 * Shows the outcome of a submitted recharge order from three extras: the channel item, the amount
 * text and the order number in data. Two start methods share one packer, so subclasses open this
 * same screen under their own class. The buttons copy the order number, return to the previous
 * screen, or go home.
 */
package com.zalvanor.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.app.MyApplication;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.recharge.bean.ReChangeBean;
import com.zalvanor.util.MethodUtils;

/**
 * Result of a submitted recharge order: channel, amount and order number, then back to the
 * recharge list or home.
 */
public class ReChangeFastReultActivity extends BaseActivity {

    public static void start(Context context, ReChangeBean.ContentBean.PayListBean item, String money, String data) {
        start(context, ReChangeFastReultActivity.class, item, money, data);
    }

    /**
     * Package-private packer: cls picks which activity opens, while the extras keep the keys that
     * initView reads.
     */
    static void start(Context context, Class<?> cls, ReChangeBean.ContentBean.PayListBean item, String money, String data) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("item", item);
        intent.putExtra("money", money);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected int getlayout() {
        return R.layout.rechange_result_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.lt_main_title)).setText("充值结果");
        findViewById(R.id.lt_main_title_left).setOnClickListener(v -> finish());
        ReChangeBean.ContentBean.PayListBean item = (ReChangeBean.ContentBean.PayListBean) getIntent().getSerializableExtra("item");
        // Without a channel item, the method line keeps whatever the layout sets.
        if (item != null) {
            ((TextView) findViewById(R.id.name)).setText("充值方式：" + item.getPayName());
        }
        ((TextView) findViewById(R.id.acount)).setText("充值金额：" + getIntent().getStringExtra("money") + "元");
        TextView number = findViewById(R.id.number);
        // The order number is shown as given. The copy button copies what the view shows at the
        // moment of the click.
        number.setText(getIntent().getStringExtra("data"));
        findViewById(R.id.tvNumberCopy).setOnClickListener(v -> MethodUtils.copy(this, number.getText().toString()));
        findViewById(R.id.submit).setOnClickListener(v -> finish());
        // Both submit and the back arrow only close this screen; back_home starts the home screen
        // first, then closes this one.
        findViewById(R.id.back_home).setOnClickListener(v -> {
            MyApplication.startHome(this);
            finish();
        });
    }
}
