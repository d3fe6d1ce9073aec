/*
 * Top-level recharge screen, where a header with the logged-in account and balance sits above a
 * list of pay methods. After login is confirmed, initView starts two requests. getBalance fills
 * the header balance, while getlist fetches pay groups, flattens each group into a title row
 * followed by its pay items, and tags each item with a recharge type taken from the group code.
 * ReChargeAdapter then renders the rows and routes taps by that type. MultipleStatusView switches
 * between loading, content, empty and error states, and its retry button reruns getlist.
 */
package com.zalvanor.recharge;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.home.bean.BalanceBean;
import com.zalvanor.recharge.bean.ReChangeBean;
import com.zalvanor.single.UserInfo;
import com.zalvanor.util.MathUtil;
import com.zalvanor.view.CustomToolbar;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends BaseActivity {

    TextView ltMainTitleLeft;
    TextView ltMainTitle;
    TextView ltMainTitleRight;
    CustomToolbar customtoolbar;
    RecyclerView recyclerView;
    MultipleStatusView multipleStatusView;
    TextView acount;
    TextView balance;
    /**
     * Created once in initView and refilled by getlist through replaceData.
     */
    ReChargeAdapter chargeAdapter;

    @Override
    protected int getlayout() {
        return R.layout.recharge_activity_layout;
    }

    /**
     * These values are stored in each item's reChargeType, and ReChargeAdapter branches on them.
     */
    public static final int ReChargeTYPE1 = 1;//银行充值
    public static final int ReChargeTYPE2 = 2;//快捷充值
    public static final int ReChargeTYPE3 = 3;//线上充值
    public static final int ReChargeTYPE4 = 4;//虚拟充值

    @Override
    protected void initView(Bundle savedInstanceState) {
        ltMainTitle.setText("充值");
        ltMainTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        chargeAdapter = new ReChargeAdapter(this, new ArrayList<ReChangeBean.ContentBean.PayListBean>());
        // The header is inflated here rather than bound, so acount and balance are looked up from
        // it directly. It stays above the list rows.
        View view = View.inflate(this, R.layout.recharge_head_layout, null);
        acount = view.findViewById(R.id.acount);
        balance = view.findViewById(R.id.balance);
        chargeAdapter.addHeaderView(view);
        recyclerView.setAdapter(chargeAdapter);
        // A logged-out user sees the header and an empty list, with no retry listener and no
        // requests sent.
        if (!UserInfo.getInstance().isLogin()) {
            return;
        }
        if (UserInfo.getInstance().isLogin()) {
            acount.setText(UserInfo.getInstance().getLoginUserInfoBean().getContent().getAccount());
        }
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getlist();
            }
        });
        getBalance();
        getlist();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests under these two tags once the screen is destroyed.
        OkGo.getInstance().cancelTag(Url.BASE_URL + Url.meminfo);
        OkGo.getInstance().cancelTag(Url.paySelectWay);
    }

    /**
     * Shows the loading state, then rebuilds the whole list from the response. It also serves as
     * the retry action.
     */
    public void getlist() {
        multipleStatusView.showLoading();
        RechargeModel.getpaySelectWay(this, new OkGoCallback<ReChangeBean>() {
            @Override
            public void onSuccess(ReChangeBean bean) {
                if (bean.isSuccess()) {
                    // An empty content list shows the empty state. If groups are present but every
                    // pay list is empty, the content state still shows, with no rows.
                    if (bean.getContent().size() > 0) {
                        multipleStatusView.showContent();
                        List<ReChangeBean.ContentBean.PayListBean> list = new ArrayList<>();
                        for (ReChangeBean.ContentBean bean1 : bean.getContent()) {
                            // Groups without pay items are skipped, title included. For example,
                            // an "online" group with two items plus a "bank" group with none gives
                            // three rows: the online title, then two items with reChargeType 3.
                            if (bean1.getPayList() != null && bean1.getPayList().size() > 0) {

                                ReChangeBean.ContentBean.PayListBean payListBean = new ReChangeBean.ContentBean.PayListBean();
                                // An added row whose title is the group's switchKey. Type 0
                                // selects the title layout.
                                payListBean.setType(0);
                                payListBean.setTitle(bean1.getSwitchKey());
                                list.add(payListBean);
                                for (ReChangeBean.ContentBean.PayListBean bean2 : bean1.getPayList()) {
                                    bean2.setType(1);
                                    // Codes other than these four leave reChargeType as it was.
                                    if ("online".equals(bean1.getCode())) {
                                        bean2.setReChargeType(ReChargeTYPE3);
                                    } else if ("fast".equals(bean1.getCode())) {
                                        bean2.setReChargeType(ReChargeTYPE2);
                                    } else if ("bank".equals(bean1.getCode())) {
                                        bean2.setReChargeType(ReChargeTYPE1);
                                    } else if ("virtual".equals(bean1.getCode())) {
                                        bean2.setReChargeType(ReChargeTYPE4);
                                    }
                                    // The tip is the group's switchDesc, which is passed on to the
                                    // detail screen when a row is tapped.
                                    bean2.setTip(bean1.getSwitchDesc());
                                    list.add(bean2);
                                }
                            }
                        }
                        chargeAdapter.replaceData(list);
                    } else {
                        multipleStatusView.showEmpty();

                    }
                } else {
                    // Shows the error state, with a toast only when the response carries a
                    // message.
                    multipleStatusView.showError();
                    if (!TextUtils.isEmpty(bean.getMsg())) {

                        showToast(bean.getMsg());
                    }

                }
            }

            @Override
            public void parseError() {
                multipleStatusView.showError();
            }

            @Override
            public void onError(Response<String> response) {
                multipleStatusView.showError();
            }
        });
    }

    public void getBalance() {
        RechargeModel.getBalance(this, new OkGoCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean bean) {
                // Formats the balance with MathUtil.getdoubleString and appends the 元 suffix. A
                // failed response leaves the header as laid out.
                if (bean.isSuccess()) {
                    balance.setText(MathUtil.getdoubleString(bean.getContent().getBalance()) + "元");
                }
            }
        });


    }
}
