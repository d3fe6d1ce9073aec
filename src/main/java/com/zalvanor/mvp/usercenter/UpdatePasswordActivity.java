/*
 * Changes the login password through UpPwdPresenter. The checks run in order: the old password
 * must be non-empty, the new one must have at least 6 characters, and the repeat must equal the
 * new one. Only then is the loading view shown and upPwd sent. LoginPwdSuccess and LoginPwdError
 * both dismiss the loading view.
 */
package com.zalvanor.mvp.usercenter;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.usercenter.BaseView.IUpPwdBaseView;
import com.zalvanor.mvp.usercenter.presenter.UpPwdPresenter;
import com.zalvanor.view.CustomToolbar;

/**
 * 修改登录密码: old, new and repeated password.
 */
public class UpdatePasswordActivity extends BaseActivity implements IUpPwdBaseView {
    TextView ltMainTitleLeft;
    TextView ltMainTitle;
    TextView ltMainTitleRight;
    CustomToolbar customtoolbar;
    EditText pwd;
    EditText newPwd;
    EditText rpwd;
    TextView commit;
    UpPwdPresenter presenter;

    @Override
    protected int getlayout() {
        return R.layout.update_password_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ltMainTitle.setText("修改登录密码");
        ltMainTitleLeft.setOnClickListener(v -> finish());
        presenter = new UpPwdPresenter(this);
        commit.setOnClickListener(v -> {
            String old = pwd.getText().toString();
            String now = newPwd.getText().toString();
            if (old.isEmpty()) {
                showToast("请输入原密码");
            } else if (now.length() < 6) {
                showToast("新密码不能少于6位");
            } else if (!now.equals(rpwd.getText().toString())) {
                showToast("两次输入的密码不一致");
            } else {
                showloading();
                presenter.upPwd(this, old, now);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestory();
    }

    @Override
    public void LoginPwdSuccess() {
        dismiloading();
        showToast("修改成功");
        // On success the screen closes. On error it stays open with the message shown.
        finish();
    }

    @Override
    public void LoginPwdError(String s) {
        dismiloading();
        showToast(s);
    }
}
