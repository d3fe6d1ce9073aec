/*
 * Shows one offline bank-transfer channel and records a transfer request against it. start
 * serializes the channel bean and an optional tip into the intent; initView fills the bank,
 * holder, account and address views and wires submit to setSubmit. setSubmit checks the amount
 * against the channel's limits and requires a depositor name before calling
 * RechargeModel.bankpaySubmit. On success, a confirm dialog finishes this screen and opens
 * ReChangeBankReultActivity with the response data.
 */
package com.zalvanor.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.recharge.bean.FastPayResultBean;
import com.zalvanor.recharge.bean.ReChangeBean;
import com.zalvanor.util.MethodUtils;
import com.zalvanor.view.CustomToolbar;
import com.zalvanor.view.dialog.ExchangeDialog2;

import butterknife.BindView;
import butterknife.OnClick;

public class ReChangeBankDetailsActivity extends BaseActivity {
    @BindView(R.id.lt_main_title_left)
    TextView ltMainTitleLeft;
    @BindView(R.id.lt_main_title)
    TextView ltMainTitle;
    @BindView(R.id.lt_main_title_right)
    TextView ltMainTitleRight;
    @BindView(R.id.customtoolbar)
    CustomToolbar customtoolbar;
    @BindView(R.id.bank)
    TextView bank;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.tvCopy)
    TextView tvCopy;
    @BindView(R.id.bank_address)
    TextView bankAddress;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.tipTextView)
    TextView tipTextView;

    /**
     * Null when the extra is missing; initView then returns before wiring submit, so setSubmit,
     * which dereferences item, cannot run.
     */
    ReChangeBean.ContentBean.PayListBean item;
    /**
     * A red warning rendered as HTML, used when the channel has no description of its own.
     */
    String defaultTip = "<font color=\"red\">贴心提示：线下充值非系统自动充值，需会员自行转账到我公司账户，请保证充值金额和存款人姓名与实际转账信息一致！</font>";
    @Override
    protected int getlayout() {
        return R.layout.rechange_bank_details_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ltMainTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        item = (ReChangeBean.ContentBean.PayListBean)getIntent().getSerializableExtra("item");
        // The tip replaces the layout's text only when it is non-empty.
        String tips = getIntent().getStringExtra("tip");
        if(!TextUtils.isEmpty(tips)){
            tipTextView.setText(tips);
        }
        if(item == null){
            return;
        }

        ltMainTitle.setText(item.getPayName());
        bank.setText(item.getPayCom());
        name.setText(item.getCreatorName());
        account.setText(item.getBankCard());
        // The address is set only when present, so the layout's default text stays otherwise.
        if(!TextUtils.isEmpty(item.getBankAddress())){
            bankAddress.setText(item.getBankAddress());
        }
        if(!TextUtils.isEmpty(item.getBankDesc())){
            // The description is wrapped in a red font tag and passed through Html.fromHtml, so
            // any markup inside it is interpreted as well.
            tip.setText(Html.fromHtml("<font color=\"red\">" + item.getBankDesc() + "</font>"));
        }else{
            tip.setText(Html.fromHtml(defaultTip));
        }
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSubmit();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with the submit URL when the screen is destroyed.
        OkGo.getInstance().cancelTag(Url.bankpaySubmit);
    }

    /**
     * 打开线下充值详情页
     */
    public static void start(Context context, ReChangeBean.ContentBean.PayListBean item,String tip1) {
        Intent intent = new Intent(context, ReChangeBankDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("item",item);
        bundle.putString("tip",tip1);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @OnClick({R.id.tvCopy,com.yinhecity.R.id.tvNameCopy,R.id.tvBankAddressCopy,R.id.tvBankCopy})
    public void onClick(View view){
        String text = "";
        switch (view.getId()){
            case R.id.tvBankCopy:
                text = bank.getText().toString().trim();
                break;
            case R.id.tvBankAddressCopy:
                text = bankAddress.getText().toString().trim();
                break;
            case R.id.tvCopy:
                text = account.getText().toString().trim();
                break;
            case com.yinhecity.R.id.tvNameCopy:
                text = name.getText().toString().trim();
                break;
        }
        MethodUtils.copy(this,text);
    }
    LoadingDailog dialog;
    @Override
    public void showloading() {
        if (dialog == null) {
            dialog = new LoadingDailog.Builder(this).setMessage("加载中...").setCancelable(true).setCancelOutside(true).create();
        }
        dialog.show();
    }
    public void setSubmit(){
        // The untrimmed text is what gets sent as the amount, not the parsed number.
        String amount = money.getText().toString();
        String mName = editName.getText().toString();
        if(TextUtils.isEmpty(amount)){
            showToast("请输入正确的金额");
            return;
        }
        double price;
        try {
            // The text is parsed as a float and widened to double; for example "100.5" gives
            // 100.5, and "abc" shows the toast and stops.
            price = Float.parseFloat(amount);
        } catch (NumberFormatException e) {
            showToast("请输入正确的金额");
            return;
        }
        // For example, with min 100 and max 5000, 50 fails here and 6000 fails below; with min 100
        // and max 0 only the lower limit applies.
        if(price<item.getMin()){
            showToast("充值金额不能小于"+item.getMin());
            return;
        }
        if(item.getMax()>item.getMin()){//最大值大于最小值时才判断上限
            if(price>item.getMax()){
                showToast("充值金额不能大于"+item.getMax());
                return;
            }
        }

        if(TextUtils.isEmpty(mName)){
            showToast("请填写真实姓名");
            return;
        }
        showloading();
        // The channel id is turned into a string by concatenation.
        RechargeModel.bankpaySubmit(ReChangeBankDetailsActivity.this, amount,mName, item.getId() + "", new OkGoCallback<FastPayResultBean>() {
            @Override
            public void onSuccess(FastPayResultBean response) {
                // Every callback path hides the loading dialog if it is showing.
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                if (response.isSuccess()) {
                    money.setText("");
                    new ExchangeDialog2(ReChangeBankDetailsActivity.this, "充值申请已提交,线下充值非系统自动充值，需要会员自行转账到我们公司账户，请保证充值金额和存款人姓名与实际转账信息一致！", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // finish runs first, but start still uses this activity as its context
                            // to launch the result screen.
                            finish();
                            ReChangeBankReultActivity.start(ReChangeBankDetailsActivity.this, item, amount,response.getData());
                        }
                    }).show();
                } else {
                    // A failure with an empty message leaves the user with no feedback.
                    if (!TextUtils.isEmpty(response.getMsg()))
                        showToast(response.getMsg());
                }
            }

            @Override
            public void parseError() {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });

    }
}
