/*
 * Opens the shared recharge result screen as its own activity class for a bank transfer order. The
 * channel, amount and order number are passed through unchanged.
 */
package com.zalvanor.recharge;

import android.content.Context;

import com.zalvanor.recharge.bean.ReChangeBean;

/**
 * Result of a submitted bank transfer order (same screen as the fast recharge result).
 */
public class ReChangeBankReultActivity extends ReChangeFastReultActivity {

    public static void start(Context context, ReChangeBean.ContentBean.PayListBean item, String amount, String data) {
        start(context, ReChangeBankReultActivity.class, item, amount, data);
    }
}
