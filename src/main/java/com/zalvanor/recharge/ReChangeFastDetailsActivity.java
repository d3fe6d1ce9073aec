/*
 * Reuses the bank transfer details screen for a fast recharge. initView lets the parent set up
 * first. If a channel item was read, it fills the payee lines, tip and optional QR image, and
 * points submit at fastSubmit. fastSubmit checks the amount and name, then posts the order. On
 * success it shows a dialog whose button closes this screen and opens the result screen with the
 * order number.
 */
package com.zalvanor.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.zalvanor.R;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.recharge.bean.FastPayResultBean;
import com.zalvanor.recharge.bean.ReChangeBean;
import com.zalvanor.view.dialog.ExchangeDialog2;

/**
 * Fast recharge: transfer to the channel's personal account or QR code, then submit the amount
 * and depositor as a fast pay order. Same screen as the bank transfer details.
 */
public class ReChangeFastDetailsActivity extends ReChangeBankDetailsActivity {

    /**
     * The channel goes in as an extra, so PayListBean must be Serializable or Parcelable for this
     * putExtra to compile.
     */
    public static void start(Context context, ReChangeBean.ContentBean.PayListBean item, String tip) {
        Intent intent = new Intent(context, ReChangeFastDetailsActivity.class);
        intent.putExtra("item", item);
        intent.putExtra("tip", tip);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Without a channel the screen keeps only the parent's setup, and submit is not rewired.
        if (item == null) {
            return;
        }
        bank.setText(item.getPayName());
        name.setText(item.getPayUserName());
        account.setText(item.getPayAccount());
        // The QR text and image are optional. An empty text leaves the tip as it was set before,
        // and an empty image leaves the QR view untouched.
        if (!TextUtils.isEmpty(item.getQrcodeDesc())) {
            tip.setText(item.getQrcodeDesc());
        }
        if (!TextUtils.isEmpty(item.getQrCodeImg())) {
            ImageView qrcode = findViewById(R.id.qrcode);
            qrcode.setVisibility(View.VISIBLE);
            Glide.with(this).load(item.getQrCodeImg()).into(qrcode);
        }
        // Replaces any listener the parent set on submit, since a view holds only one click
        // listener.
        submit.setOnClickListener(v -> fastSubmit());
    }

    void fastSubmit() {
        String amount = money.getText().toString();
        String depositor = editName.getText().toString();
        double price;
        try {
            // A blank or non-numeric field, such as "" or "12a", throws here and is answered with
            // a toast.
            price = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            showToast("请输入正确的金额");
            return;
        }
        if (price < item.getMin()) {
            showToast("充值金额不能小于" + item.getMin());
            return;
        }
        // The upper limit applies only when max is above min. With min 100 and max 0, any amount
        // of 100 or more passes. With max 5000, an entry of 6000 is refused.
        if (item.getMax() > item.getMin() && price > item.getMax()) {
            showToast("充值金额不能大于" + item.getMax());
            return;
        }
        if (TextUtils.isEmpty(depositor)) {
            showToast("请填写真实姓名");
            return;
        }
        // The loading shown here is dismissed in every callback below: success, parse error and
        // request error.
        showloading();
        // The amount is sent as typed, not as the parsed price, so an entry of "100.50" goes out
        // as that text.
        RechargeModel.fastpaySubmit(this, amount, depositor, item.getId() + "", new OkGoCallback<FastPayResultBean>() {
            @Override
            public void onSuccess(FastPayResultBean response) {
                dialog.dismiss();
                if (response.isSuccess()) {
                    new ExchangeDialog2(ReChangeFastDetailsActivity.this, "充值申请已提交", v -> {
                        // Finishing before starting the result means back from the result screen
                        // does not return to the filled form.
                        finish();
                        ReChangeFastReultActivity.start(ReChangeFastDetailsActivity.this, item, amount, response.getData());
                    }).show();
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void parseError() {
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                dialog.dismiss();
                showToast("请求出错");
            }
        });
    }
}
