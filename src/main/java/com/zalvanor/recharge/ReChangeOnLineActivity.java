/*
 * Shows one online recharge channel, takes an amount (typed, or picked from fixed-amount tags),
 * checks it against the channel's limits and submits it. The submit response decides the next
 * step: a further request whose result opens a QR code or web payment screen, or a direct web
 * page. A loading indicator opens once in next() and stays up across each chained request; every
 * branch that ends the flow dismisses it. mItem is read from the launching Intent in initView and
 * is used by every later step, and onDestroy cancels the tagged requests still in flight.
 */
package com.zalvanor.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.webview.WebReChargeActivity;
import com.zalvanor.recharge.bean.OnLineResult1;
import com.zalvanor.recharge.bean.QrcodeBean;
import com.zalvanor.recharge.bean.ReChangeBean;
import com.zalvanor.recharge.bean.RechangeOnlineBean;
import com.zalvanor.view.CustomToolbar;
import com.zalvanor.view.flowlayout.FlowLayout;
import com.zalvanor.view.flowlayout.TagAdapter;
import com.zalvanor.view.flowlayout.TagFlowLayout;

import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class ReChangeOnLineActivity extends BaseActivity {

    /**
     * View fields from here to tagFlowLayout are assigned by ReChangeOnLineActivity_ViewBinding
     * and cleared again by its unbind().
     */
    EditText money;
    TextView ltMainTitleLeft;
    TextView ltMainTitle;
    TextView tipTextView;
    CustomToolbar customtoolbar;
    TextView next;
    TagFlowLayout tagFlowLayout;

    /**
     * Channel configuration passed in by start(); it supplies the limits, flags, id, pay type and
     * icon key used in every request.
     */
    ReChangeBean.ContentBean.PayListBean mItem;

    @Override
    protected int getlayout() {
        return R.layout.recharge_online_money_activity_layout;
    }

    /**
     * Only launch path shown: puts the channel under "item" and the tip text under "tip", the two
     * keys initView reads back.
     */
    public static void start(Context context, ReChangeBean.ContentBean.PayListBean item, String tip) {

        Intent intent = new Intent(context, ReChangeOnLineActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        bundle.putString("tip", tip);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        ltMainTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // When no channel arrives, initView returns below before the next button gets a listener,
        // so the screen can only be closed.
        mItem = (ReChangeBean.ContentBean.PayListBean) getIntent().getSerializableExtra("item");
        String tip = getIntent().getStringExtra("tip");
        if (!TextUtils.isEmpty(tip)) {
            tipTextView.setText(tip);
        }
        if (mItem == null) {
            return;
        }
        ltMainTitle.setText(mItem.getPayName());
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        // Fixed-amount channels (flag 2) lock the text field, so the amount can only come from
        // tapping a tag.
        if (mItem.getFixedFlag() == 2) {
            money.setEnabled(false);
            // Requiring at least one selected tag means a tapped tag can't be cleared again, so
            // the amount field stays filled once chosen.
            tagFlowLayout.setMinSelectCount(1);
            // Full-width commas are turned into ASCII commas before the split, so "50，100" and
            // "50,100" both give the tags ["50", "100"].
            final List<String> list = Arrays.asList(mItem.getFixedAmount().replace("，", ",").split(","));
            TagAdapter tagAdapter = new TagAdapter<String>(list) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView inflate = (TextView) LayoutInflater.from(ReChangeOnLineActivity.this).inflate(R.layout.betting_meun_item, parent, false);
                    inflate.setText(s);
                    return inflate;
                }
            };
            tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    if (selectPosSet != null && selectPosSet.size() > 0) {
                        // The select listener only reports positions, so the tag text is looked up
                        // in the same list the adapter was built from.
                        money.setText(list.get((int) selectPosSet.toArray()[0]));
                    }
                }
            });
            tagFlowLayout.setAdapter(tagAdapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels pending OkGo requests tagged with these URL constants, so their callbacks no
        // longer run against this destroyed activity.
        OkGo.getInstance().cancelTag(Url.getOnlineSubmitData);
        OkGo.getInstance().cancelTag(Url.onlinePay);
        OkGo.getInstance().cancelTag(Url.getWecahtQrcode);
    }


    /**
     * Checks the typed amount, may add a random offset, then posts it to the virtual or the online
     * submit endpoint by reChargeType.
     */
    public void next() {
        String s = money.getText().toString();
        if (TextUtils.isEmpty(s)) {
            showToast("请输入正确的金额");
            return;
        }
        float v;
        try {
            v = Float.parseFloat(s);
        } catch (NumberFormatException e) {
            showToast("请输入正确的金额");
            return;
        }
        // The minimum always applies; e.g. min 10 rejects an input of 9.5.
        if (v < mItem.getMin()) {
            showToast("充值金额不能小于" + mItem.getMin());
            return;
        }
        // An upper limit only applies when max is above min, so max 0 means no cap; e.g. min 10,
        // max 0 accepts 100000.
        if (mItem.getMax() > mItem.getMin()) {
            if (v > mItem.getMax()) {
                showToast("充值金额不能大于" + mItem.getMax());
                return;
            }
        }

        // The random offset is added after the limit checks and never on fixed-amount channels.
        if (mItem.getFixedFlag() != 2) {
            if (mItem.getRandomFlag() == 2) {
                if (!TextUtils.isEmpty(mItem.getRandomAmount())) {
                    // Unlike the fixed list, this list is split on ASCII commas only. E.g. input
                    // 100 and "0.01,0.02,0.03": one entry is picked at random, giving 100.02 when
                    // the middle one is drawn.
                    String[] split = mItem.getRandomAmount().split(",");
                    float v1 = Float.parseFloat(split[new Random().nextInt(split.length)]);
                    v = v + v1;
                }
                // Formatting runs even when no offset was added, so with random mode on "50" is
                // sent as "50.00".
                DecimalFormat fnum = new DecimalFormat("#0.00");
                s = fnum.format(v);
            }
        }

        showloading();
        // s is reassigned above, so the inner classes can't capture it; this final copy carries
        // the sent amount into the result handlers.
        final String mS = s;
        // Type 4 goes through the virtual-account submit and setVirtualResult; every other type
        // goes through the online submit and setResulte.
        if (mItem.getReChargeType() == 4) {
            //虚拟账户
            RechargeModel.getVirtualSubmitData(this, mItem.getId() + "", mItem.getPayType() + "", mItem.getIconCss(), s, new OkGoCallback<RechangeOnlineBean>() {
                @Override
                public void onSuccess(RechangeOnlineBean s) {
                    // On success the loading indicator stays up, because the result handler starts
                    // another request and dismisses it there.
                    if (s.isSuccess()) {
                        setVirtualResult(s, mS);
                    } else {
                        dismiloading();
                        if (!TextUtils.isEmpty(s.getMsg())) {
                            showToast(s.getMsg());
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
            RechargeModel.getOnlineSubmitData(this, mItem.getId() + "", mItem.getPayType() + "", mItem.getIconCss(), s, new OkGoCallback<RechangeOnlineBean>() {
                @Override
                public void onSuccess(RechangeOnlineBean s) {
                    if (s.isSuccess()) {
                        setResulte(s, mS);
                    } else {
                        dismiloading();
                        if (!TextUtils.isEmpty(s.getMsg())) {
                            showToast(s.getMsg());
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

    /**
     * Uses the virtual submit result: method 1 fetches data for the QR code screen, method 3
     * fetches form data and then a QR code URL for the web screen. Any other method, or an empty
     * jump URL, only dismisses loading.
     */
    private void setVirtualResult(RechangeOnlineBean resulte, String amount) {
        if (TextUtils.isEmpty(resulte.getContent().getJumpUrl())) {
            dismiloading();
            return;
        }
        OkGoCallback<OnLineResult1> call = null;
        int payMethod = resulte.getContent().getPayMethod();
        switch (payMethod) {
            case 1:
                //扫码支付
                call = new OkGoCallback<OnLineResult1>() {
                    @Override
                    public void onSuccess(OnLineResult1 s) {
                        super.onSuccess(s);
                        dismiloading();
                        if (s.isSuccess()) {
                            // The final true and the pay id are passed only on this virtual path;
                            // the online path in setSubmit uses the four-argument start.
                            QCodeActivity.start(ReChangeOnLineActivity.this, s.getData(), resulte.getContent().getPayType(), amount, true, resulte.getContent().getPayId());
                        } else {
                            Toast.makeText(ReChangeOnLineActivity.this, s.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismiloading();
                        Toast.makeText(ReChangeOnLineActivity.this, "二维码获取失败", Toast.LENGTH_SHORT).show();
                    }
                };
                // The jump URL in the result is relative and is resolved against Url.BASE_URL
                // before the request.
                RechargeModel.getJumpUrl(this, resulte.getContent().getPayId(), resulte.getContent().getPayMethod(), amount, Url.BASE_URL + resulte.getContent().getJumpUrl(), call);
                break;
            case 3:
                call = new OkGoCallback<OnLineResult1>() {
                    @Override
                    public void onSuccess(OnLineResult1 s) {
                        super.onSuccess(s);
                        if (s.isSuccess()) {
                            if (TextUtils.isEmpty(s.getData())) {
                                dismiloading();
                                return;
                            }
                            // Method 3 data is a JSON object whose redirectUrl, formParams and
                            // payReferer are forwarded unchanged to the QR code request.
                            JSONObject jsonObject = JSONObject.parseObject(s.getData());
                            String redirectUrl = jsonObject.getString("redirectUrl");
                            String formParams = jsonObject.getString("formParams");
                            String payReferer = jsonObject.getString("payReferer");
                            RechargeModel.getWecahtQrcodeVirtual(ReChangeOnLineActivity.this, resulte.getContent().getPayId(), mItem.getIconCss(), redirectUrl, formParams, payReferer, new OkGoCallback<QrcodeBean>() {
                                @Override
                                public void onSuccess(QrcodeBean s) {
                                    super.onSuccess(s);
                                    dismiloading();
                                    if (s.isSuccess()) {
                                        WebReChargeActivity.start(ReChangeOnLineActivity.this, s.getQrcodeUrl());
                                    } else {
                                        Toast.makeText(ReChangeOnLineActivity.this, s.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    dismiloading();
                                }
                            });
                        } else {
                            // An unsuccessful jump-URL reply only dismisses loading, with no
                            // toast; the QR code request's error path does the same.
                            dismiloading();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismiloading();
                    }
                };
                RechargeModel.getJumpUrl(this, resulte.getContent().getPayId(), resulte.getContent().getPayMethod(), amount, Url.BASE_URL + resulte.getContent().getJumpUrl(), call);
                break;
            default:
                dismiloading();
                break;
        }
    }

    /**
     * Sends methods 1 and 3 to 6 through onlinePay and then on by method. Method 2 skips that
     * request and opens the payment page at once with payId and amount as query parameters.
     */
    public void setResulte(RechangeOnlineBean resulte, String amount) {

        switch (resulte.getContent().getPayMethod()) {
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
                RechargeModel.onlinePay(ReChangeOnLineActivity.this, resulte, amount, new OkGoCallback<OnLineResult1>() {
                    @Override
                    public void onSuccess(OnLineResult1 s) {
                        if (s.isSuccess()) {

                            // Method 1 leaves loading up, because setSubmit makes one more request
                            // and dismisses it in its own callbacks.
                            if (resulte.getContent().getPayMethod() == 1) {
                                setSubmit(s, resulte, amount);
                            } else if (resulte.getContent().getPayMethod() == 6) {
                                dismiloading();
                                try {
                                    // The data is URL-encoded so it can be passed whole as the
                                    // single "data" query parameter; if encoding throws, the trace
                                    // is printed and this screen stays open.
                                    String data = URLEncoder.encode(s.getData(), "UTF-8");
                                    WebReChargeActivity.start(ReChangeOnLineActivity.this, Url.payRedirect + "?data=" + data);
                                    finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                dismiloading();
                                // Methods 3, 4 and 5 hand the onlinePay result to
                                // ReChangeOnLineTwoActivity together with the method, pay id and
                                // icon key.
                                ReChangeOnLineTwoActivity.start(ReChangeOnLineActivity.this,
                                        resulte.getContent().getPayMethod(), resulte.getContent().getPayId() + "",
                                        mItem.getIconCss(), s);
                                finish();
                            }
                        } else {
                            dismiloading();
                            if (!TextUtils.isEmpty(s.getMsg())) {
                                showToast(s.getMsg());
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
                break;
            case 2:
                dismiloading();
                WebReChargeActivity.start(this, Url.shunPay + "?payId=" + resulte.getContent().getPayId() + "&amount=" + amount);
                finish();
                break;
        }
    }

    /**
     * Last step for online method 1: reads redirectUrl and formParams from the onlinePay data and
     * asks for a QR code URL. On success it closes this screen and opens QCodeActivity with that
     * URL, the pay type and the amount s1.
     */
    public void setSubmit(OnLineResult1 s, final RechangeOnlineBean resulte, final String s1) {
        JSONObject jsonObject = JSONObject.parseObject(s.getData());
        final String redirectUrl = jsonObject.getString("redirectUrl");
        final String formParams = jsonObject.getString("formParams");
        RechargeModel.getWecahtQrcode2(this, resulte.getContent().getPayId() + "", mItem.getIconCss(), redirectUrl, formParams, new OkGoCallback<QrcodeBean>() {
            @Override
            public void onSuccess(QrcodeBean s) {
                dismiloading();
                if (s.isSuccess()) {
                    // finish() only marks the activity as finishing, so it is still a valid
                    // context for the start call on the next line.
                    ReChangeOnLineActivity.this.finish();
                    QCodeActivity.start(ReChangeOnLineActivity.this, s.getQrcodeUrl(), resulte.getContent().getPayType(), s1);
                } else {
                    if (!TextUtils.isEmpty(s.getMsg())) {
                        showToast(s.getMsg());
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
