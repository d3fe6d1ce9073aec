/*
 * Takes the withdrawal password twice and sends it through SetPwdPresenter, which answers with
 * success or error. The button only checks that the first field is non-empty and that both fields
 * match, so no length rule applies here. Success closes the screen; error keeps it open and shows
 * the given message.
 */
package com.zalvanor.mvp.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.usercenter.BaseView.ISetPwdBaseView;
import com.zalvanor.mvp.usercenter.presenter.SetPwdPresenter;

/**
 * 设置取款密码, asked for before the first withdrawal.
 */
public class SetPasswordActivity extends BaseActivity implements ISetPwdBaseView {
    EditText pwd;
    EditText rpwd;
    SetPwdPresenter presenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SetPasswordActivity.class));
    }

    @Override
    protected int getlayout() {
        return R.layout.set_password_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.lt_main_title)).setText("设置取款密码");
        findViewById(R.id.lt_main_title_left).setOnClickListener(v -> finish());
        pwd = findViewById(R.id.pwd);
        rpwd = findViewById(R.id.rpwd);
        presenter = new SetPwdPresenter(this);
        findViewById(R.id.commit).setOnClickListener(v -> {
            String text = pwd.getText().toString();
            // Emptiness is checked first, so two empty fields show the "enter password" toast
            // rather than the mismatch toast.
            if (text.isEmpty()) {
                showToast("请输入取款密码");
            } else if (!text.equals(rpwd.getText().toString())) {
                showToast("两次输入的密码不一致");
            } else {
                showloading();
                // The loading view shown just before is dismissed in both success and error.
                presenter.setPwd(this, text);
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
        showToast("设置成功");
        // Closes the screen and returns to whichever screen started it.
        finish();
    }

    @Override
    public void error(String e) {
        dismiloading();
        showToast(e);
    }
}
