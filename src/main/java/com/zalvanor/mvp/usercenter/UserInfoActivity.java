/*
 * Shows the user's profile fields, which UserInfoPresenter fills one by one through the set
 * callbacks after getUserInfo in initdata. Tapping the avatar asks the presenter for the avatar
 * list. getHeadListSuccess shows that list as a 4-column grid in a dialog, and a pick sends that
 * address to upHead. setLevelHead loads the avatar with Glide and falls back to Url.touxiang when
 * the address is empty.
 */
package com.zalvanor.mvp.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.usercenter.BaseView.IUserInfoBaseView;
import com.zalvanor.mvp.usercenter.adapter.HeadAdapter;
import com.zalvanor.mvp.usercenter.presenter.UserInfoPresenter;
import com.zalvanor.view.CustomToolbar;

import java.util.List;

/**
 * 个人资料: the user's details; tapping the avatar offers the server's avatars to choose from.
 */
public class UserInfoActivity extends BaseActivity implements IUserInfoBaseView {
    TextView ltMainTitleLeft;
    TextView ltMainTitle;
    TextView ltMainTitleRight;
    CustomToolbar customtoolbar;
    TextView realName;
    TextView phoneNumber;
    TextView emial;
    TextView qq;
    TextView bankNum;
    TextView openingBank;
    TextView bankAddress;
    TextView aount;
    ImageView user_icon;
    UserInfoPresenter presenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserInfoActivity.class));
    }

    @Override
    protected int getlayout() {
        return R.layout.user_info_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ltMainTitle.setText("个人资料");
        ltMainTitleLeft.setOnClickListener(v -> finish());
        presenter = new UserInfoPresenter(this);
        // Every tap sends a new request, and every answer opens a new dialog.
        user_icon.setOnClickListener(v -> presenter.getHeadList(this));
    }

    @Override
    protected void initdata() {
        // The profile is requested once here and not on each resume.
        presenter.getUserInfo(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestory();
    }

    @Override
    public void getHeadListSuccess(final List<String> data) {
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        HeadAdapter adapter = new HeadAdapter(data, this);
        list.setAdapter(adapter);
        // The dialog is kept in a final local so the item listener can dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(this).setTitle("选择头像").setView(list).show();
        adapter.setOnItemClickListener((a, view, position) -> {
            dialog.dismiss();
            // The adapter was built from this same list, so the clicked position indexes the
            // chosen address.
            presenter.upHead(this, data.get(position));
        });
    }

    @Override
    public void setRealName(String name) {
        realName.setText(name);
    }

    @Override
    public void setLevelHead(String url) {
        // TextUtils.isEmpty covers both null and "", so either one shows the default avatar.
        Glide.with(this).load(TextUtils.isEmpty(url) ? Url.touxiang : url).into(user_icon);
    }

    @Override
    public void setQQ(String qq) {
        this.qq.setText(qq);
    }

    @Override
    public void setEmail(String email) {
        emial.setText(email);
    }

    @Override
    public void setRPhoneNumber(String phone) {
        phoneNumber.setText(phone);
    }

    @Override
    public void setOpeningBank(String bank) {
        openingBank.setText(bank);
    }

    @Override
    public void setBankNum(String bankNum) {
        this.bankNum.setText(bankNum);
    }

    @Override
    public void setBankAddress(String address) {
        bankAddress.setText(address);
    }

    @Override
    public void setAccount(String account) {
        aount.setText(account);
    }
}
