/*
 * Shows the signed-in user's centre inside the home screen and routes its taps. initView registers
 * for EventBus, creates the presenter and calls load. load asks the presenter to fetch data, but
 * only when logged in, and loads the avatar. The presenter answers through the IUserCenterBaseView
 * callbacks (setConfig, updateBalance, upVip, upMsgCount, setUserinfo, error), which fill the
 * views. load runs again whenever the tab is shown and whenever a LoginSuccessEvent arrives.
 * view(View) sends each click, by id, to an activity, a dialog or a visibility toggle.
 * onDestroyView unregisters from EventBus and releases the presenter.
 */
package com.zalvanor.mvp.home.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.classic.common.MultipleStatusView;
import com.zalvanor.R;
import com.zalvanor.app.MyApplication;
import com.zalvanor.app.Url;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.agent.AgentBettingRecordActivity;
import com.zalvanor.mvp.agent.AgentMemberManagerActivity;
import com.zalvanor.mvp.agent.AgentMode;
import com.zalvanor.mvp.agent.AgentNextAccountActivity;
import com.zalvanor.mvp.agent.AgentReportActivity;
import com.zalvanor.mvp.agent.PerformanceDrawingActivity;
import com.zalvanor.mvp.agent.bean.AgentExplainBean;
import com.zalvanor.mvp.balance.BalanceBaoActivity;
import com.zalvanor.mvp.base.BaseFragment;
import com.zalvanor.mvp.home.adapter.UserCenterAdapter;
import com.zalvanor.mvp.home.baseView.IUserCenterBaseView;
import com.zalvanor.mvp.home.bean.USerCenterOnOffBean;
import com.zalvanor.mvp.home.bean.VIPBean;
import com.zalvanor.mvp.home.presenter.UserCenterPresenter;
import com.zalvanor.mvp.login.LoginSuccessEvent;
import com.zalvanor.mvp.login.bean.LoginUserInfoBean;
import com.zalvanor.mvp.record.ElectronicsLotteryRecordActivity;
import com.zalvanor.mvp.record.LHCLotteryRecordActivity;
import com.zalvanor.mvp.record.LotteryRecordActivity;
import com.zalvanor.mvp.record.SportsRecordActivity;
import com.zalvanor.mvp.record.ThreeLotteryRecordActivity;
import com.zalvanor.mvp.usercenter.BindingBankCardActivity;
import com.zalvanor.mvp.usercenter.DrawingMoneyActivity;
import com.zalvanor.mvp.usercenter.MessageListActivity;
import com.zalvanor.mvp.usercenter.RealPersonExchangeActivity;
import com.zalvanor.mvp.usercenter.SetPasswordActivity;
import com.zalvanor.mvp.usercenter.UpdatePasswordActivity;
import com.zalvanor.mvp.usercenter.UserInfoActivity;
import com.zalvanor.mvp.usercenter.WalletAddressActivity;
import com.zalvanor.mvp.webview.CustomerServiceActivity;
import com.zalvanor.mvp.webview.HelpCneterActivity;
import com.zalvanor.mvp.webview.PreferentialActivitiy;
import com.zalvanor.recharge.RechargeActivity;
import com.zalvanor.single.UserInfo;
import com.zalvanor.view.dialog.HomeTipDialog;
import com.zalvanor.view.dialog.TipDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab 3 of the home screen (个人中心): account, balance, VIP, unread messages and the rows that
 * open the user-centre, record, recharge, withdraw, agent and balance-interest screens; logout.
 */
public class HomeUserCenterFragment extends BaseFragment implements IUserCenterBaseView {
    /**
     * None of the view fields are assigned in this class; they must be set before initView runs,
     * since initView uses balance and multipleStatusView straight away.
     */
    TextView userName;
    TextView balance;
    ImageView userIcon;
    TextView vip;
    ImageView vipImg;
    TextView msgCount;
    TextView vipGrade;
    TextView vipGive;
    LinearLayout vipInfoLayout;
    View vipLine;
    TextView vipNext;
    TextView upVipNeed;
    RelativeLayout layout1, layout2, layout3, layout4, layout5, layout6, layout7, layout8, layout9,
            layout10, layout11, layout12, layout13, layout15, layout16, layout18;
    LinearLayout transactionLayout;
    MultipleStatusView multipleStatusView;
    RelativeLayout agentLayout;
    ImageView yuebaolink;
    FrameLayout changeLayout;
    View changeLine;
    TextView text1;

    /**
     * Created in initView and released in onDestroyView, so it lives as long as the fragment's
     * view.
     */
    UserCenterPresenter presenter;
    /**
     * The last amount passed to updateBalance, kept so the show/hide toggle can redraw without
     * refetching; it is an empty string until the first update.
     */
    String balanceText = "";
    /** Record kinds the station has switched on, offered by the 投注记录 row. */
    List<USerCenterOnOffBean.ContentBean> records = new ArrayList<>();

    public static HomeUserCenterFragment newInstance() {
        return new HomeUserCenterFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_user_center_fragment_layout;
    }

    @Override
    protected void initView(View view) {
        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        presenter = UserCenterPresenter.newInstance(this);
        // Flips the app-wide isShowMoney flag and redraws from balanceText; for example "12.5"
        // shows as "12.5元", and after a tap as "******".
        balance.setOnClickListener(v -> {
            MyApplication.isShowMoney = !MyApplication.isShowMoney;
            updateBalance(balanceText);
        });
        // Retry from the error state simply reruns the whole load.
        multipleStatusView.setOnRetryClickListener(v -> load());
        // 代理说明: the agent block's row that the binding leaves out.
        view.findViewById(R.id.layout17).setOnClickListener(v -> AgentMode.getexplain(mActivity, new OkGoCallback<AgentExplainBean>() {
            @Override
            public void onSuccess(AgentExplainBean bean) {
                // A failed answer shows the server's msg as a toast instead of the explanation
                // dialog.
                if (bean.isSuccess()) new HomeTipDialog(mActivity, "代理说明", bean.getContent()).show();
                else showToast(bean.getMsg());
            }
        }));
        load();
    }

    void load() {
        // When logged out this returns at once, so no request is made, the status view keeps its
        // current state and the avatar is not loaded.
        if (!UserInfo.getInstance().isLogin()) return;
        // Stays in the loading state until setConfig shows the content or error shows the error
        // view.
        multipleStatusView.showLoading();
        presenter.init(mActivity);
        String head = UserInfo.getInstance().getLoginUserInfoBean().getContent().getHeadUrl();
        // An empty or null head url falls back to Url.touxiang, so an avatar is always requested.
        Glide.with(this).load(TextUtils.isEmpty(head) ? Url.touxiang : head).into(userIcon);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) load();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Released after unregistering, so no login event can call load on a presenter that has
        // been torn down.
        presenter.onDestory();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginSuccessEvent event) {
        load();
    }

    void open(Class<?> clazz) {
        // A plain intent with no extras; targets that need arguments are opened through their own
        // start methods instead.
        startActivity(new Intent(mActivity, clazz));
    }

    public void view(View v) {
        // Several ids share a case, so tv_title3 and layout12 both open
        // RealPersonExchangeActivity, and msg_count_layout and layout6 both open the message list;
        // ids that are not listed do nothing.
        switch (v.getId()) {
            case R.id.vip:
            case R.id.vip_img:
                // The target state is worked out once from vipInfoLayout, so the details and their
                // divider line always toggle together.
                int show = vipInfoLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                vipInfoLayout.setVisibility(show);
                vipLine.setVisibility(show);
                break;
            case R.id.tv_title1:
                open(RechargeActivity.class);
                break;
            case R.id.tv_title2:
                withdraw();
                break;
            case R.id.tv_title3:
            case R.id.layout12:
                open(RealPersonExchangeActivity.class);
                break;
            case R.id.msg_count_layout:
            case R.id.layout6:
                open(MessageListActivity.class);
                break;
            case R.id.layout1:
                open(UserInfoActivity.class);
                break;
            case R.id.layout2:
                open(UpdatePasswordActivity.class);
                break;
            case R.id.layout3:
                open(SetPasswordActivity.class);
                break;
            case R.id.layout4:
                open(BindingBankCardActivity.class);
                break;
            case R.id.layout5:
                open(WalletAddressActivity.class);
                break;
            case R.id.layout7:
                showRecords();
                break;
            case R.id.layout8:
                PreferentialActivitiy.start(mActivity);
                break;
            case R.id.layout9:
                CustomerServiceActivity.start(mActivity);
                break;
            case R.id.layout10:
                open(HelpCneterActivity.class);
                break;
            case R.id.layout11:
                open(BalanceBaoActivity.class);
                break;
            case R.id.agent_layout:
                // The agent row only expands or collapses its block of agent entries; it opens no
                // screen.
                transactionLayout.setVisibility(transactionLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.layout13:
                open(AgentMemberManagerActivity.class);
                break;
            case R.id.layout14:
                open(AgentReportActivity.class);
                break;
            case R.id.layout15:
                open(PerformanceDrawingActivity.class);
                break;
            case R.id.layout16:
                open(AgentNextAccountActivity.class);
                break;
            case R.id.layout18:
                open(AgentBettingRecordActivity.class);
                break;
            case R.id.logout:
                // Button one (取消) only dismisses the dialog; button two dismisses it and then asks
                // the presenter to log out, which reports back through LogoutSuccess or
                // LogoutonError.
                new TipDialog(mActivity, "确定退出登录吗?", "取消", "确定", new TipDialog.ClickListener() {
                    @Override
                    public void but1(Dialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void but2(Dialog dialog, View view) {
                        dialog.dismiss();
                        presenter.Logout(mActivity);
                    }
                }).show();
                break;
        }
    }

    /**
     * Withdrawing needs a receipt password, then a bound bank card.
     */
    void withdraw() {
        // Reads the cached login info and does not refetch it, so changes made elsewhere count
        // only once that cache has been updated.
        LoginUserInfoBean.ContentBean info = UserInfo.getInstance().getLoginUserInfoBean().getContent();
        // The checks run in order: with an empty receipt password the user goes to set one even if
        // a card is already bound; with the password set but any of user name, bank name or card
        // number empty, the user goes to bind a card; only when everything is present does the
        // withdrawal screen open.
        if (TextUtils.isEmpty(info.getReceiptPwd())) {
            SetPasswordActivity.start(mActivity);
        } else if (TextUtils.isEmpty(info.getUserName()) || TextUtils.isEmpty(info.getBankName()) || TextUtils.isEmpty(info.getCardNo())) {
            BindingBankCardActivity.start(mActivity);
        } else {
            DrawingMoneyActivity.start(mActivity);
        }
    }

    void showRecords() {
        // A new list and dialog are built on every tap from the current records; if setConfig has
        // not run, or nothing is switched on, the dialog shows only its title.
        RecyclerView rv = new RecyclerView(mActivity);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        UserCenterAdapter adapter = new UserCenterAdapter(records);
        rv.setAdapter(adapter);
        AlertDialog dialog = new AlertDialog.Builder(mActivity).setTitle("投注记录").setView(rv).show();
        // The listener is set after show() because the lambda captures the dialog so it can
        // dismiss it.
        adapter.setOnItemClickListener((a, v, position) -> {
            dialog.dismiss();
            // A switch on a String throws NullPointerException for a null key; any key other than
            // the four listed opens LotteryRecordActivity.
            switch (records.get(position).getSwitchKey()) {
                case "lhc":
                    open(LHCLotteryRecordActivity.class);
                    break;
                case "sport":
                    open(SportsRecordActivity.class);
                    break;
                case "real":
                    open(ThreeLotteryRecordActivity.class);
                    break;
                case "egame":
                    open(ElectronicsLotteryRecordActivity.class);
                    break;
                default:
                    open(LotteryRecordActivity.class);
            }
        });
    }

    @Override
    public void LogoutSuccess() {
        showToast("已退出登录");
    }

    @Override
    public void LogoutonError() {
        showToast("退出失败");
    }

    @Override
    public void upMsgCount(String msg) {
        msgCount.setText(msg);
        // The badge hides only for an empty or null string, so a count sent as "0" still shows.
        msgCount.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setConfig(USerCenterOnOffBean bean) {
        // The first successful config answer ends the loading state.
        multipleStatusView.showContent();
        // The list is rebuilt rather than appended to, so repeated loads do not duplicate entries;
        // only an onFlag of exactly "on" is kept.
        records.clear();
        for (USerCenterOnOffBean.ContentBean item : bean.getContent()) {
            if ("on".equals(item.getOnFlag())) records.add(item);
        }
    }

    @Override
    public void updateBalance(String gold) {
        balanceText = gold;
        // The raw value is stored before formatting so the toggle in initView can redraw it in
        // either mode.
        balance.setText(MyApplication.isShowMoney ? gold + "元" : "******");
    }

    @Override
    public void upVip(VIPBean vipBean) {
        vip.setText(vipBean.getCurrent());
        vipGrade.setText("当前等级: " + vipBean.getCurrent());
        // Amounts are inserted as given, for example a give value of 8 shows "晋级彩金: 8元".
        vipGive.setText("晋级彩金: " + vipBean.getGive() + "元");
        vipNext.setText("下一等级: " + vipBean.getNext());
        upVipNeed.setText("晋级还需打码: " + vipBean.getNeed() + "元");
    }

    @Override
    public void upVipError() {
        // Only the top label falls back to VIP0, and the detail lines keep whatever they showed
        // before.
        vip.setText("VIP0");
    }

    @Override
    public void setUserinfo(String userInfo) {
        userName.setText(userInfo);
    }

    @Override
    public void error() {
        // From the error view, retry calls load again, as set in initView.
        multipleStatusView.showError();
    }
}
