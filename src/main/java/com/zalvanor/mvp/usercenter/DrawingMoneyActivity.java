/*
 * Shows the withdrawal form and sends a withdrawal through DrawingMoneyPresenter, which answers
 * through the IDrawingMoneyBaseView callbacks below. The two radio buttons choose the payout way.
 * showWay swaps the bank-card and wallet panels, and the same checked state picks the way code
 * sent with draw. onResume refills the name, card and wallet from the shared UserInfo singleton
 * and asks for the withdrawal config again, so coming back from WalletAddressActivity shows a
 * newly set address. The loading view is shown before draw and is dismissed in both drawSuccess
 * and drawError.
 */
package com.zalvanor.mvp.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.login.bean.LoginUserInfoBean;
import com.zalvanor.mvp.usercenter.BaseView.IDrawingMoneyBaseView;
import com.zalvanor.mvp.usercenter.bean.DrawMoneyInfoBean;
import com.zalvanor.mvp.usercenter.presenter.DrawingMoneyPresenter;
import com.zalvanor.single.UserInfo;
import com.zalvanor.util.MathUtil;
import com.zalvanor.view.CustomToolbar;

/**
 * 提款 to the bound bank card or the USDT wallet (set first in WalletAddressActivity), under the
 * server's rules; the balance is reloaded after each withdrawal.
 */
public class DrawingMoneyActivity extends BaseActivity implements IDrawingMoneyBaseView {
    TextView ltMainTitleLeft;
    TextView ltMainTitle;
    TextView ltMainTitleRight;
    CustomToolbar customtoolbar;
    TextView textTip1;
    TextView textTip2;
    TextView textTip3;
    TextView textTip4;
    TextView consumptionTip1;
    TextView consumptionTip2;
    View lay1;
    ImageView icon1;
    TextView text1;
    TextView blank;
    View layWallet;
    ImageView icon11;
    TextView text11;
    TextView blank11;
    ImageView icon22;
    TextView text22;
    TextView blank22;
    ImageView icon33;
    TextView text33;
    TextView blank33;
    ImageView icon2;
    TextView text2;
    TextView name;
    ImageView icon3;
    TextView text3;
    TextView balance;
    ImageView icon4;
    TextView text4;
    EditText amountMoney;
    ImageView icon5;
    TextView text5;
    EditText pwd;
    TextView commit;
    LinearLayout commitLayout;
    RadioButton rbBank;
    RadioButton rbWallet;
    DrawingMoneyPresenter presenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DrawingMoneyActivity.class));
    }

    @Override
    protected int getlayout() {
        return R.layout.drawing_money_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ltMainTitle.setText("提款");
        ltMainTitleLeft.setOnClickListener(v -> finish());
        // The presenter has to exist before onResume, because onResume calls getInfo on it.
        presenter = new DrawingMoneyPresenter(this);
        rbBank.setOnClickListener(v -> showWay());
        rbWallet.setOnClickListener(v -> {
            // Without a wallet address the wallet way can't be used. The bank button is checked
            // again and the user is sent to set an address, and the showWay call below then shows
            // the bank panel.
            if (TextUtils.isEmpty(UserInfo.getInstance().getLoginUserInfoBean().getContent().getWalletAddress())) {
                rbBank.setChecked(true);
                WalletAddressActivity.start(this);
            }
            showWay();
        });
        commit.setOnClickListener(v -> {
            // Only emptiness is checked here. The amount is not compared with the minimum and
            // maximum from setConfigInfo before sending.
            if (amountMoney.getText().length() == 0) {
                showToast("请输入提款金额");
            } else if (pwd.getText().length() == 0) {
                showToast("请输入取款密码");
            } else {
                showloading();
                // Way code 2 means the wallet and 1 means the bank card. The amount and the
                // password are sent as the typed strings.
                presenter.draw(this, amountMoney.getText().toString(), pwd.getText().toString(), rbWallet.isChecked() ? 2 : 1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is read on every resume, so a card or wallet changed in another screen shows up
        // here.
        LoginUserInfoBean.ContentBean user = UserInfo.getInstance().getLoginUserInfoBean().getContent();
        name.setText(user.getUserName());
        blank.setText(user.getBankName() + " " + user.getCardNo());
        blank22.setText(user.getWalletAddress());
        // Keeps the visible panel in step with whichever radio button is checked now.
        showWay();
        presenter.getInfo(this);
    }

    /**
     * Exactly one panel is visible: the wallet panel when rbWallet is checked, otherwise the bank
     * panel.
     */
    private void showWay() {
        lay1.setVisibility(rbWallet.isChecked() ? View.GONE : View.VISIBLE);
        layWallet.setVisibility(rbWallet.isChecked() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestory();
    }

    @Override
    public void setConfigError(String e) {
        showToast(e);
    }

    @Override
    public void setConfigInfo(DrawMoneyInfoBean e) {
        DrawMoneyInfoBean.ContentBean c = e.getContent();
        // Amounts go through MathUtil.getdoubleString for display. blank11, next to the wallet,
        // shows the protocol from the config and not from the user data.
        textTip1.setText("单笔最低提款金额:" + MathUtil.getdoubleString(c.getMinMoney()) + "元");
        textTip2.setText("单笔最高提款金额:" + MathUtil.getdoubleString(c.getMaxMoney()) + "元");
        textTip3.setText("今日剩余提款次数:" + c.getLeftTimes() + "次");
        textTip4.setText("完成所需打码量后方可提款");
        consumptionTip1.setText("所需打码量:" + MathUtil.getdoubleString(c.getNeedBet()));
        consumptionTip2.setText("已完成打码量:" + MathUtil.getdoubleString(c.getBetNum()));
        balance.setText(MathUtil.getdoubleString(c.getBalance()));
        blank11.setText(c.getProtocol());
    }

    @Override
    public void drawError(String e) {
        dismiloading();
        showToast(e);
    }

    @Override
    public void drawSuccess() {
        dismiloading();
        showToast("提款申请已提交");
        // The amount and password are cleared after a successful request, and getInfo is called
        // again so the balance and the times left today are refreshed.
        amountMoney.setText("");
        pwd.setText("");
        presenter.getInfo(this);
    }
}
