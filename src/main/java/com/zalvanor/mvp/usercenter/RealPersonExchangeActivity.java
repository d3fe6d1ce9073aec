/*
 * Lists the game platforms and the center-wallet balance through RealPersonExchangePresenter. load
 * starts two requests, the list and the main balance, and each answers through its own callback.
 * The row buttons lead to trans, to getItemBalance, or to ThreeGameActivity. A transfer names its
 * source and target by playCode, and "sys" is used for the side that is not a platform. A
 * successful transfer runs load again, so both balances update.
 */
package com.zalvanor.mvp.usercenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.zalvanor.R;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.usercenter.BaseView.IRealPersonExchangeBaseView;
import com.zalvanor.mvp.usercenter.adapter.RealPersonExchangeAdapter;
import com.zalvanor.mvp.usercenter.bean.RealExhangeBean;
import com.zalvanor.mvp.usercenter.presenter.RealPersonExchangePresenter;
import com.zalvanor.mvp.webview.threegame.ThreeGameActivity;
import com.zalvanor.view.dialog.RealExhangeDialog;

import java.util.List;

/**
 * 额度转换: the main balance and each game platform's balance; a row transfers in or out,
 * refreshes its balance or enters the game.
 */
public class RealPersonExchangeActivity extends BaseActivity implements IRealPersonExchangeBaseView {
    TextView balance;
    MultipleStatusView multipleStatusView;
    RecyclerView recyclerView;
    RealPersonExchangeAdapter adapter;
    RealPersonExchangePresenter presenter;

    @Override
    protected int getlayout() {
        return R.layout.real_person_exchange_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.lt_main_title)).setText("额度转换");
        findViewById(R.id.lt_main_title_left).setOnClickListener(v -> finish());
        balance = findViewById(R.id.balance);
        multipleStatusView = findViewById(R.id.multipleStatusView);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        presenter = new RealPersonExchangePresenter(this);
        multipleStatusView.setOnRetryClickListener(v -> load());
        load();
    }

    private void load() {
        multipleStatusView.showLoading();
        // The two requests run side by side, and success/empty/error and updateBalance may arrive
        // in either order.
        presenter.getList(this);
        presenter.getBalance(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestory();
    }

    /** Asks the amount, then moves it from one wallet to the other. */
    private void trans(final String title, final String from, final String to) {
        new RealExhangeDialog(this, title, "金额", money -> {
            // Only an empty amount is rejected here. Any other text goes to presenter.trans
            // unchanged.
            if (TextUtils.isEmpty(money)) {
                showToast("请输入金额");
            } else {
                showloading();
                presenter.trans(this, from, to, money);
            }
        }).show();
    }

    @Override
    public void success(List<RealExhangeBean.ContentBean> t) {
        multipleStatusView.showContent();
        adapter = new RealPersonExchangeAdapter(this, t);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            RealExhangeBean.ContentBean item = adapter.getItem(position);
            switch (view.getId()) {
                case R.id.input:
                    // Transfer in moves money from "sys" to the platform. Transfer out below is
                    // the reverse.
                    trans("转入" + item.getTitle(), "sys", item.getPlayCode());
                    break;
                case R.id.out:
                    trans("从" + item.getTitle() + "转出", item.getPlayCode(), "sys");
                    break;
                case R.id.refresh:
                    presenter.getItemBalance(this, item.getPlayCode());
                    break;
                default:
                    // Any other clicked child view opens that platform's game by its playCode.
                    ThreeGameActivity.start(this, item.getPlayCode());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void empty() {
        multipleStatusView.showEmpty();
    }

    @Override
    public void error(String e) {
        multipleStatusView.showError();
        showToast(e);
    }

    @Override
    public void updateBalanceItem(String name, double amount) {
        // Walks all rows and updates each one whose playCode matches the answered name. The
        // adapter has to exist, which holds because a refresh is only reachable from a row.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (name.equals(adapter.getItem(i).getPlayCode())) {
                adapter.getItem(i).setBalance(amount);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void updateBalance(String bean) {
        // The string is shown as given; for example "100.00" shows as 中心钱包:100.00元.
        balance.setText("中心钱包:" + bean + "元");
    }

    @Override
    public void updateBalanceError(String bean) {
        showToast(bean);
    }

    @Override
    public void transMoneyError(String tip) {
        dismiloading();
        showToast(tip);
    }

    @Override
    public void transMoneySuccess() {
        dismiloading();
        showToast("转账成功");
        // load shows the loading view and fetches both the list and the main balance again.
        load();
    }
}
