/*
 * Collects the bank card details, checks them in field order and passes them to
 * BindingBankPresenter.bind, which answers through success or error. The loading dialog opened
 * before bind is closed by both callbacks. Success also toasts and closes the screen; error only
 * toasts, so the user can correct the fields and submit again. The presenter is released in
 * onDestroy through onDestory.
 */
package com.zalvanor.mvp.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.usercenter.BaseView.IBindingBlankBaseView;
import com.zalvanor.mvp.usercenter.presenter.BindingBankPresenter;
import com.zalvanor.view.CustomToolbar;

/**
 * 绑定银行卡: real name, bank, bank address, card number and the withdrawal password.
 */
public class BindingBankCardActivity extends BaseActivity implements IBindingBlankBaseView {
    TextView ltMainTitleLeft;
    TextView ltMainTitle;
    TextView ltMainTitleRight;
    CustomToolbar customtoolbar;
    EditText name;
    AppCompatSpinner blankName;
    EditText bankAddress;
    EditText blankCar;
    EditText pwd;
    TextView next;
    TextView tvAddress;
    BindingBankPresenter presenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindingBankCardActivity.class));
    }

    @Override
    protected int getlayout() {
        return R.layout.binding_bank_card_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ltMainTitle.setText("绑定银行卡");
        ltMainTitleLeft.setOnClickListener(v -> finish());
        presenter = new BindingBankPresenter(this);
        // The spinner always holds these six names, so getSelectedItem below is never null.
        ArrayAdapter<String> banks = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                new String[]{"中国工商银行", "中国农业银行", "中国银行", "中国建设银行", "交通银行", "招商银行"});
        banks.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        blankName.setAdapter(banks);
        next.setOnClickListener(v -> {
            String userName = name.getText().toString().trim();
            String address = bankAddress.getText().toString().trim();
            String card = blankCar.getText().toString().trim();
            // Only the first missing field is reported. Name, address and card number are trimmed
            // before the check.
            if (userName.isEmpty()) {
                showToast("请输入真实姓名");
            } else if (address.isEmpty()) {
                showToast("请输入开户地址");
            } else if (card.isEmpty()) {
                showToast("请输入银行卡号");
            } else if (pwd.getText().length() == 0) {
                showToast("请输入取款密码");
            } else {
                showloading();
                // The bank is sent as its shown name, not as a position.
                presenter.bind(this, userName, blankName.getSelectedItem().toString(), address, card, pwd.getText().toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestory();
    }

    @Override
    public void success() {
        dismiloading();
        showToast("绑定成功");
        finish();
    }

    @Override
    public void error(String e) {
        dismiloading();
        showToast(e);
    }
}
