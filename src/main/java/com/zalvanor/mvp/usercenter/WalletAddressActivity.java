/*
 * Screen for the logged-in user's wallet address, which works in one of two modes. If the cached
 * user info has no address, it shows a form with a fixed protocol spinner, an address field and a
 * commit button; otherwise it shows only the saved address. initView creates the presenter and
 * wires the click handlers. On commit, both fields must be non-empty before the presenter's submit
 * is called. UpdateWalletAddress then writes the entered text into the cached user info and reruns
 * initdata, so the screen switches to display mode.
 */
package com.zalvanor.mvp.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvanor.R;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.usercenter.BaseView.IWalletAddressBaseView;
import com.zalvanor.mvp.usercenter.presenter.WalletAddressPresenter;
import com.zalvanor.mvp.webview.CustomerServiceActivity;
import com.zalvanor.single.UserInfo;
import com.zalvanor.utilcode.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;

/**
 * 钱包地址
 */
public class WalletAddressActivity extends BaseActivity implements IWalletAddressBaseView {


    @BindView(R.id.lt_main_title_left)
    TextView ltMainTitleLeft;
    @BindView(R.id.lt_main_title)
    TextView ltMainTitle;

    @BindView(R.id.lt_main_title_right)
    TextView ltMainTitleRight;

    @BindView(R.id.layAddress)
    View layAddress;

    @BindView(R.id.tvWalletAddress)
    TextView tvWalletAddress;

    @BindView(R.id.layAddressSummit)
    View layAddressSummit;

    @BindView(R.id.nsProtocol)
    NiceSpinner nsProtocol;

    @BindView(R.id.etAddress)
    EditText etAddress;

    @BindView(R.id.tvContactUs)
    TextView tvContactUs;

    @BindView(R.id.commit)
    TextView commit;

    /**
     * Created in initView and released in onDestroy, so it is null before initView runs; the click
     * handler and onDestroy both check for that.
     */
    WalletAddressPresenter mPresenter;

    public static void start(Context context) {
        Intent starter = new Intent(context, WalletAddressActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestory();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The activity passes itself, so the presenter holds this IWalletAddressBaseView and can
        // reach UpdateWalletAddress and Error.
        mPresenter = WalletAddressPresenter.newInstance(this);
        ltMainTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WalletAddressActivity.this.finish();
            }
        });
        ltMainTitle.setText("设置钱包地址");
        tvContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CustomerServiceActivity.start(WalletAddressActivity.this);


            }
        });

        // These strings are the submitted values, because commit reads the spinner's displayed
        // text rather than a selected index.
        List<String> list = new ArrayList<>(Arrays.asList("TRC20", "ERC20","OKC","Polygon","Solana","kkpay"));
        nsProtocol.attachDataSource(list);

                nsProtocol.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
                    @Override
                    public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                        // Writes the chosen entry into the spinner's text explicitly, since that
                        // text is what commit reads as the protocol.
                        nsProtocol.setText(list.get(position));
                    }
                });

                commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPresenter != null) {

                            // If the spinner text is empty, the spinner's hint is shown as a toast
                            // and nothing is submitted; the address field is checked the same way
                            // below.
                            String protocol = nsProtocol.getText().toString();
                            if (TextUtils.isEmpty(protocol)) {
                                Error(nsProtocol.getHint().toString());
                                return;
                            }
                            String address = etAddress.getText().toString();
                            if (TextUtils.isEmpty(address)) {
                                Error(etAddress.getHint().toString());
                                return;
                            }

                            // Only reached when both values are non-empty; TextUtils.isEmpty does
                            // not trim, so an address of only spaces still passes.
                            mPresenter.submit(WalletAddressActivity.this, protocol, address);
                        }
                    }
                });

    }

    @Override
    protected void initdata() {
        // The call chain has no null checks, so a login bean with content must exist when this
        // runs.
        String walletAddress = UserInfo.getInstance().getLoginUserInfoBean().getContent().getWalletAddress();
        // A null or empty address selects form mode. Both layouts and the commit button are always
        // switched together, so exactly one of the two modes is visible.
        if (TextUtils.isEmpty(walletAddress)) {
            layAddress.setVisibility(View.GONE);
            layAddressSummit.setVisibility(View.VISIBLE);
            commit.setVisibility(View.VISIBLE);
        } else {
            tvWalletAddress.setText(walletAddress);
            layAddress.setVisibility(View.VISIBLE);
            layAddressSummit.setVisibility(View.GONE);
            commit.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getlayout() {
        return R.layout.wallet_address_activity;
    }

    @Override
    public void UpdateWalletAddress() {
        // Reads the field again instead of taking a value from the presenter, so the field must
        // still hold the text that was submitted.
        String address = etAddress.getText().toString();
        UserInfo.getInstance().getLoginUserInfoBean().getContent().setWalletAddress(address);
        // Error only shows a toast, so it is reused here for the success message.
        Error("设置成功");
        KeyboardUtils.hideSoftInput(this);
        // Reruns the mode switch; the cached address is now non-empty, so the form and the commit
        // button are hidden.
        initdata();
    }

    @Override
    public void Error(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }
}
