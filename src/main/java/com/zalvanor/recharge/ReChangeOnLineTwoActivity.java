/*
 * Shows the details of one online recharge order and submits it. A caller launches it through
 * start with a pay type, a pay id, an icon style and an OnLineResult1 whose data field holds a
 * JSON string. initView reads these extras, fills the account, order number and amount views from
 * that JSON, and wires the submit button. The pay type picks the request: types 1, 3 and 5 go
 * through setSubmit, and types 4 and 6 go through setSubmit2. On success the screen opens a
 * payment page and finishes itself, while the copy buttons put the shown text on the clipboard
 * through MethodUtils.copy.
 */
package com.zalvanor.recharge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalvanor.app.Url;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.webview.WebReChargeActivity;
import com.zalvanor.mvp.webview.WebReChargeActivity2;
import com.zalvanor.recharge.bean.OnLineResult1;
import com.zalvanor.recharge.bean.OnLineResult2;
import com.zalvanor.util.MethodUtils;
import com.zalvanor.view.CustomToolbar;
import com.yinhecity.R;

public class ReChangeOnLineTwoActivity extends BaseActivity {

    TextView ltMainTitleLeft;
    TextView ltMainTitle;
    TextView ltMainTitleRight;
    CustomToolbar customtoolbar;
    TextView account;
    TextView number;
    TextView acount;
    TextView submit;
    /**
     * Set only from the launching intent. When it is null the screen shows its layout but the
     * submit button is never wired.
     */
    OnLineResult1 item;
    /**
     * Chooses the submit path. The default 0, used when the extra is absent, and any value other
     * than 1, 3, 4, 5 and 6 make the submit button do nothing.
     */
    int paytype = 0;
    String payId;
    String iconCss;

    /**
     * Packs the four values into a bundle that initView reads back under the same keys. The int
     * pay type is stored boxed, and getIntExtra still returns it.
     */
    public static void start(Context context, int reChargeType, String payId, String iconCss, OnLineResult1 item) {

        Intent intent = new Intent(context, ReChangeOnLineTwoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("paytype", reChargeType);
        bundle.putSerializable("item", item);
        bundle.putSerializable("payId", payId);
        bundle.putSerializable("iconCss", iconCss);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getlayout() {
        return com.zalvanor.R.layout.recharge_online_two_activity_layout;
    }

    /**
     * Handles the three copy buttons wired by the view binding. An id matching none of the cases
     * copies the empty string.
     */
    public void onClick(View view) {
        String str = "";
        switch (view.getId()) {
            case com.zalvanor.R.id.tvAcountCopy:
                str = acount.getText().toString().trim();
                break;
            case com.zalvanor.R.id.tvNumberCopy:
                str = number.getText().toString().trim();
                break;
            case R.id.tvAccountCopy:
                str = account.getText().toString().trim();
                break;
        }
        MethodUtils.copy(this, str);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ltMainTitle.setText("充值");
        ltMainTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        item = (OnLineResult1) getIntent().getSerializableExtra("item");
        paytype = getIntent().getIntExtra("paytype", 0);
        payId = getIntent().getStringExtra("payId");
        iconCss = getIntent().getStringExtra("iconCss");
        // Returning here leaves the views at their layout text and the submit button without a
        // listener, so setSubmit and setSubmit2 can rely on item being non-null.
        if (item == null) {
            return;
        }
        // The item's data JSON carries account, orderId and amount. Each view keeps its layout
        // text when its key is missing or empty.
        JSONObject jsonObject = JSONObject.parseObject(item.getData());

        String account = jsonObject.getString("account");
        String number = jsonObject.getString("orderId");
        String amount = jsonObject.getString("amount");
        if (!TextUtils.isEmpty(account)) {
            this.account.setText(account);
        }
        if (!TextUtils.isEmpty(number)) {
            this.number.setText(number);
        }
        if (!TextUtils.isEmpty(amount)) {
            this.acount.setText(amount);
        }

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (paytype) {
                    case 1:
                    case 3:
                        setSubmit();
                        break;
                    case 4:
                        setSubmit2();
                        break;
                    case 5:
                        setSubmit();
                        break;
                    case 6:
                        setSubmit2();
                        break;
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests under these two tags once the screen is gone.
        OkGo.getInstance().cancelTag(Url.getWecahtQrcode);
        OkGo.getInstance().cancelTag(Url.payRedirect);
    }

    /**
     * Reads redirectUrl and formParams from the item's JSON and sends them along with payId and
     * iconCss. When either value is empty it only hides the spinner, so a tap appears to do
     * nothing.
     */
    public void setSubmit() {
        showloading();
        JSONObject jsonObject = JSONObject.parseObject(item.getData());

        String redirectUrl = jsonObject.getString("redirectUrl");
        String formParams = jsonObject.getString("formParams");
        if (!TextUtils.isEmpty(redirectUrl) && !TextUtils.isEmpty(formParams)) {

            RechargeModel.getWecahtQrcode(this, payId, iconCss, redirectUrl, formParams, new OkGoCallback<OnLineResult2>() {
                @Override
                public void onSuccess(OnLineResult2 bean) {
                    dismiloading();
                    if (bean.isSuccess()) {
                        if (paytype == 1 || paytype == 3) {
                            // A URL with this scheme is handed to whichever app handles it through
                            // ACTION_VIEW. If no activity can take it, startActivity throws, the
                            // toast shows, and the early return keeps the screen open instead of
                            // finishing.
                            if (bean.getQrcodeUrl().startsWith("weixin://")) {
                                try {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(bean.getQrcodeUrl()));
                                    startActivity(intent);
                                } catch (Exception e) {
                                    showToast("无法打开支付页面");
                                    return;
                                }
                            } else {
                                // Any other URL is loaded in the in-app web page.
                                WebReChargeActivity.start(ReChangeOnLineTwoActivity.this, bean.getQrcodeUrl());
                            }
                            finish();
                        } else if (paytype == 5) {
                            JSONObject jsonObject = JSONObject.parseObject(bean.getQrcodeUrl());
                            String url = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(url)) {
                                WebReChargeActivity2.start(ReChangeOnLineTwoActivity.this, url);
                                finish();

                            }
                        }
                    } else {
                        // A failure that carries no message only hides the spinner.
                        if (!TextUtils.isEmpty(bean.getMsg())) {
                            showToast(bean.getMsg());
                        }
                    }
                }

                @Override
                public void parseError() {
                    dismiloading();
                    showToast("请求出错");
                }

                @Override
                public void onError(Response<String> response) {
                    dismiloading();
                    showToast("请求出错");
                }
            });
        } else {
            dismiloading();
        }
    }

    /**
     * Sends the item's whole data string unchanged and, on success, opens the returned URL in the
     * in-app web page. Unlike setSubmit it does no per-type branching and no scheme check.
     */
    public void setSubmit2() {
        showloading();

        RechargeModel.payRedirect(this, item.getData(), new OkGoCallback<OnLineResult2>() {
            @Override
            public void onSuccess(OnLineResult2 bean) {
                dismiloading();
                if (bean.isSuccess()) {
                    WebReChargeActivity.start(ReChangeOnLineTwoActivity.this, bean.getQrcodeUrl());

                    finish();
                } else {
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        showToast(bean.getMsg());
                    }
                }
            }

            @Override
            public void parseError() {
                dismiloading();
                showToast("请求出错");
            }

            @Override
            public void onError(Response<String> response) {
                dismiloading();
                showToast("请求出错");
            }
        });

    }
}
