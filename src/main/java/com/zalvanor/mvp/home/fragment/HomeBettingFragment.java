/*
 * Drives the home betting screen: it fills the header, notice, banner, logo and shortcut menu, and
 * embeds a TabFragment as a child in the tag_framgment container. Data arrives two ways:
 * TabPresenter calls back through the ITabBaseView methods (notice, banner, balance, dialogs,
 * login state), and EventBus delivers login, logout, balance, red-packet and avatar events on the
 * main thread while the fragment is registered between onCreate and onDestroy. initView must run
 * before initData because it creates the presenter that initData uses. Balance is requested again
 * whenever the screen resumes or is unhidden, and the red-packet flags and the LongDragon station
 * switch decide which pieces appear.
 */
package com.zalvanor.mvp.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.model.Response;
import com.zalvanor.R;
import com.zalvanor.app.MyApplication;
import com.zalvanor.app.Url;
import com.zalvanor.betting.bean.ModelBean;
import com.zalvanor.commonutil.JumpUtil;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.base.BaseFragment;
import com.zalvanor.mvp.home.baseView.ITabBaseView;
import com.zalvanor.mvp.home.bean.HomeDialogBean;
import com.zalvanor.mvp.home.bean.LogoBean;
import com.zalvanor.mvp.home.bean.LunboBean;
import com.zalvanor.mvp.home.event.LogoutEvent;
import com.zalvanor.mvp.home.event.RedPackEvent;
import com.zalvanor.mvp.home.event.RedPackFlagEvent;
import com.zalvanor.mvp.home.event.SelectEvent;
import com.zalvanor.mvp.home.event.SideOpenEvent;
import com.zalvanor.mvp.home.event.UpBalalnce;
import com.zalvanor.mvp.home.longzhushou.LongDialog;
import com.zalvanor.mvp.home.presenter.TabPresenter;
import com.zalvanor.mvp.login.LoginActivity;
import com.zalvanor.mvp.login.LoginSuccessEvent;
import com.zalvanor.mvp.login.RegisterUserActivity;
import com.zalvanor.mvp.usercenter.UserInfoActivity;
import com.zalvanor.mvp.usercenter.event.UpUserInfoEvent;
import com.zalvanor.mvp.webview.ChatWebViewActivity;
import com.zalvanor.mvp.webview.CustomerServiceActivity;
import com.zalvanor.mvp.webview.RedPackageActivity;
import com.zalvanor.single.UserInfo;
import com.zalvanor.utilcode.util.SPUtils;
import com.zalvanor.view.GlideCircleBorderTransform;
import com.zalvanor.view.MarqueeTextView;
import com.zalvanor.view.dialog.HomeSpecialDialog;
import com.zalvanor.view.dialog.HomeTipDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeBettingFragment extends BaseFragment implements ITabBaseView {

    TextView tvHome;
    TextView tvGetMoney;
    TextView tvRecord;
    LinearLayout menu1;
    LinearLayout menu3;
    LinearLayout menu4;
    ImageView redPack;
    ImageView chat_icon;
    /**
     * Stays false until a RedPackFlagEvent arrives; until then both the red_pack click and
     * RedPackEvent are ignored, so the icon cannot be shown or used early.
     */
    boolean showRedPack = false;

    LinearLayout noteLayout;
    MarqueeTextView notice;
    ScrollView scrollView;
    LinearLayout noLoginLayout;
    ImageView userIcon;
    TextView balance;
    BGABanner bgaBanner;

    TextView appName;
    ImageView appIcon;

    TextView register;
    View registerLine;

    FrameLayout tagFragment;
    TabFragment tabFragment;

    /**
     * Created in initView, so it is null before the view is set up; onResume, onHiddenChanged and
     * the event handlers check for null for that reason.
     */
    TabPresenter tabPresenter;

    public static HomeBettingFragment newInstance() {
        return new HomeBettingFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the balance each time the fragment resumes, so a balance changed on another
        // screen shows on return.
        if(tabPresenter !=null)
            tabPresenter.getBalance(mActivity);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only refreshes when the fragment becomes visible again after a hide/show switch; the
        // hidden state is then passed on to the child TabFragment so it can react to the same
        // change.
        if(!hidden && tabPresenter!=null){
            tabPresenter.getBalance(mActivity);
        }
        if(tabFragment!=null)
            tabFragment.onHiddenChanged(hidden);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps every @Subscribe handler
        // below active for the whole fragment lifetime, including while its view is hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // The presenter is released after super.onDestroy, and only if initView created it.
        if (tabPresenter != null) tabPresenter.onDestory();
    }

    /**
     * Each entry that needs an account (menu1, menu0, user_icon, red_pack) checks UserInfo's login
     * flag and falls back to the login screen; the other entries act without that check.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.menu1:
                if (UserInfo.getInstance().isLogin) {
                    // Posts a SelectEvent carrying 4 for subscribers elsewhere to handle.
                    EventBus.getDefault().post(new SelectEvent(4));
                } else {
                    LoginActivity.startLogin(mActivity);
                }
                break;
            case R.id.menu0:
                if (UserInfo.getInstance().isLogin) {
                    // The cast requires the host activity to be a BaseActivity, otherwise it
                    // throws ClassCastException.
                    new LongDialog((BaseActivity)getActivity()).show();
                } else {
                    LoginActivity.startLogin(mActivity);
                }
                break;
            case R.id.menu2:
                JumpUtil.youhuiJump(mActivity);
                break;
            case R.id.menu3:
                JumpUtil.downJump(mActivity);
                break;
            case R.id.menu4:
                CustomerServiceActivity.start(mActivity);
                break;
            case R.id.side_icon:
                EventBus.getDefault().post(new SideOpenEvent());
                break;
            case R.id.login:
                LoginActivity.startLogin(mActivity);
                break;
            case R.id.register:
                RegisterUserActivity.start(mActivity);
                break;
            case R.id.user_icon:
                if (UserInfo.getInstance().isLogin) {
                    UserInfoActivity.start(mActivity);
                } else {
                    LoginActivity.startLogin(mActivity);
                }
                break;
            case R.id.red_pack:
                // Clicks on the red-packet icon do nothing until a RedPackFlagEvent has set
                // showRedPack.
                if (!showRedPack) return;
                if (UserInfo.getInstance().isLogin)
                    RedPackageActivity.start(mActivity);
                else
                    LoginActivity.startLogin(mActivity);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginSuccessEvent event) {
        // The null check keeps this from touching views before they exist; the balance is cleared
        // so no old amount shows before the presenter's reply reaches updateBalance.
        if (noLoginLayout != null){
            noLoginLayout.setVisibility(View.GONE);
            balance.setVisibility(View.VISIBLE);
            balance.setText("");
            if (tabPresenter != null) tabPresenter.getBalanceNoLogin(mActivity);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpBalalnce upBalalnce) {
        if (tabPresenter != null) tabPresenter.getBalanceNoLogin(mActivity);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LogoutEvent logoutEvent) {
        // Logout shows the not-logged-in layout and clears and hides the balance, mirroring the
        // login handler.
        if (noLoginLayout != null){
            noLoginLayout.setVisibility(View.VISIBLE);
            balance.setVisibility(View.GONE);
            balance.setText("");
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RedPackEvent redPackEvent) {

        // Ignored until RedPackFlagEvent has enabled red packets; afterwards the event's flag
        // alone decides whether the icon is shown.
        if (!showRedPack) return;
        if (redPackEvent.isFlag()) {
            redPack.setVisibility(View.VISIBLE);
        } else {
            redPack.setVisibility(View.GONE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RedPackFlagEvent redPackEvent) {
        // Marks red packets as enabled, then uses the locally stored "red_envelopes_state" switch,
        // read with a default of true, so the icon shows unless that switch was saved as false.
        showRedPack = true;
        //判断本地红包配置是否打开
        boolean red_envelopes_state = SPUtils.getInstance("app_set_name").getBoolean("red_envelopes_state", true);
        if (red_envelopes_state) {
            redPack.setVisibility(View.VISIBLE);
        } else {
            redPack.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initView(View view) {
        // The three labels read "game hall", "deposit/withdraw" and "betting records".
        tvHome.setText("游戏大厅");
        tvGetMoney.setText("存/取款");
        menu3.setVisibility(View.VISIBLE);
        tvRecord.setText("投注记录");
        menu4.setVisibility(View.VISIBLE);
//按包名显示聊天icon
        if (mActivity.getPackageName().equals("com.m772882a")) {
            chat_icon.setVisibility(View.VISIBLE);
            chat_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, ChatWebViewActivity.class);
                    mActivity.startActivity(intent);
                }
            });
        }

        tabPresenter = TabPresenter.newInstance(this);

        // With the stored animation flag on, anim1 slides in from one of its own widths to the
        // left over 600 ms, posted 50 ms later on the notice view; with it off, anim1 is simply
        // made visible.
        Boolean animation_state = Boolean.valueOf(SPUtils.getInstance("app_set_name").getBoolean("animation_state"));
        if (animation_state) {
            notice.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
                    translateAnimation.setDuration(600);
                    anim1.setVisibility(View.VISIBLE);
                    anim1.setAnimation(translateAnimation);
                    translateAnimation.start();
                }
            }, 50);

        } else {
            anim1.setVisibility(View.VISIBLE);
        }


        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The new TabFragment is kept in tabFragment so visibility changes can be forwarded to it;
        // commitAllowingStateLoss commits even after state has been saved, at the price of losing
        // this transaction if state is restored.
        transaction.replace(R.id.tag_framgment, tabFragment = new TabFragment(), TabFragment.class.getName());
        transaction.commitAllowingStateLoss();
        // Uses the station config cached on MyApplication when present, otherwise fetches it;
        // either way the first entry whose switchKey is "LongDragon" decides llChangLong: "off"
        // hides it, any other value shows it, and with no such entry its visibility is left as is.
        if (MyApplication.modelBean != null) {
            if (MyApplication.modelBean.isSuccess()) {
                // Example: content [{switchKey "A"}, {switchKey "LongDragon", onFlag "off"}]
                // matches at i = 1, hides llChangLong and returns; the return ends initView, which
                // has nothing left to run.
                for (int i = 0; i < MyApplication.modelBean.getContent().size(); i++) {
                    if (MyApplication.modelBean.getContent().get(i).getSwitchKey().equals("LongDragon")) {
                        if (MyApplication.modelBean.getContent().get(i).getOnFlag().equals("off")) {

                            llChangLong.setVisibility(View.GONE);
                        } else {
                            llChangLong.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                }
            } else {
                // The cached config reports failure, so the toast says the station configuration
                // failed; the fetch path below shows no toast on failure.
                showToast("站点配置失败");
            }
        } else {
            //访问站点配置接口，校验长龙开关是否开启
            HttpManager.getObjectNoLogin(mActivity, ModelBean.class, Url.getStationSwitch, null, new OkGoCallback<ModelBean>() {

                @Override
                public void onSuccess(ModelBean modelBean) {
                    super.onSuccess(modelBean);

                    if (modelBean.isSuccess()) {

                        for (int i = 0; i < modelBean.getContent().size(); i++) {
                            if (modelBean.getContent().get(i).getSwitchKey().equals("LongDragon")) {
                                if (modelBean.getContent().get(i).getOnFlag().equals("off")) {

                                    llChangLong.setVisibility(View.GONE);
                                } else

                                    llChangLong.setVisibility(View.VISIBLE);

                                // This return leaves only onSuccess, stopping the scan at the
                                // first LongDragon entry.
                                return;
                            }
                        }
                    }


                }

            });
        }

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Passes the visibility hint on to the child so it follows this fragment's visibility.
        if(tabFragment!=null)
            tabFragment.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Relies on initView having created tabPresenter; called before it, this line throws a
        // NullPointerException.
        tabPresenter.loadData(mActivity);
        HttpManager.getObjectNoLogin(mActivity, LogoBean.class, Url.getStationInfo, null, new OkGoCallback<LogoBean>() {
            @Override
            public void onSuccess(LogoBean logoBean) {
                super.onSuccess(logoBean);
                // The logo goes into appIcon only on success with a non-empty URL; failure, a
                // parse error or a network error all fall back to the app name text, and on
                // success appName keeps its current text.
                if (logoBean.isSuccess() && !TextUtils.isEmpty(logoBean.getLogoUrl())) {
                    Glide.with(HomeBettingFragment.this).load(logoBean.getLogoUrl()).into(appIcon);
                } else {
                    appName.setText(R.string.my_app_name);
                }
            }

            @Override
            public void parseError() {
                appName.setText(R.string.my_app_name);
            }

            @Override
            public void onError(Response<String> response) {
                appName.setText(R.string.my_app_name);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_betting_fragment_layout2;
    }

    /**
     * Does the same as the LoginSuccessEvent handler, for a login reported by the presenter
     * instead of the event bus.
     */
    @Override
    public void loginSuccess() {
        if (noLoginLayout != null){
            noLoginLayout.setVisibility(View.GONE);
            balance.setVisibility(View.VISIBLE);
            balance.setText("");
            if (tabPresenter != null) tabPresenter.getBalanceNoLogin(mActivity);
        }
    }

    @Override
    public void LoginonError(String str) {
        Toast.makeText(mActivity, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setNotice(String content) {
        // Empty or null content leaves the previous notice text in place; otherwise the text is
        // parsed as HTML so markup in it is rendered.
        if (!TextUtils.isEmpty(content)){
            this.notice.setText(Html.fromHtml(content));
        }
    }

    @Override
    public void setNoticeEmpty() {
        noteLayout.setVisibility(View.GONE);

    }

    /**
     * The view animated in by initView.
     */
    View anim1;
    @Override
    public void setlunbo(List<LunboBean.ContentBean> list) {
        // An empty list hides the banner; otherwise one banner_item view per entry is inflated,
        // with spaces removed from each image URL before Glide loads it.
        if (list.size() > 0) {
            bgaBanner.setVisibility(View.VISIBLE);
            List<View> views = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                View inflate = View.inflate(mActivity, R.layout.banner_item, null);
                ImageView img = inflate.findViewById(R.id.img);
                Glide.with(this).load(list.get(i).getTitleImg().replaceAll(" ","")).into(img);
                views.add(inflate);
                // A final copy of the loop index is captured so each page's click passes its own
                // position, together with the whole list, to JumpUtil.showLunbo.
                final int index = i;
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The raw cast requires the caller's list to be an ArrayList instance at
                        // runtime.
                        JumpUtil.showLunbo((ArrayList) list, index, mActivity);

                    }
                });
            }
            bgaBanner.setData(views);
        } else {
            bgaBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateBalance(String balanceMount) {
        if (noLoginLayout != null){
            noLoginLayout.setVisibility(View.GONE);
            balance.setVisibility(View.VISIBLE);
            balance.setText(balanceMount);
            // The avatar is redrawn with GlideCircleBorderTransform using 9 and the opaque ARGB
            // color 0xffff5555; it is loaded only when login user info exists, using the head URL
            // or, if that is empty, Url.touxiang.
            RequestOptions requestOptions = new RequestOptions().transform(new GlideCircleBorderTransform((float) 9, 0xffff5555));
            if (UserInfo.getInstance().getLoginUserInfoBean()!=null) {
                String headUrl = UserInfo.getInstance().getLoginUserInfoBean().getContent().getHeadUrl();
                if (!TextUtils.isEmpty(headUrl)) {
                    Glide.with(this).load(headUrl).apply(requestOptions).into(userIcon);
                } else {
                    Glide.with(this).load(Url.touxiang).apply(requestOptions).into(userIcon);
                }
            }
        }
    }

    HomeTipDialog homeTipDialog;

    @Override
    public void showDialog(HomeDialogBean.ContentBean dialog) {
        // The dialog is built once from the first bean's title and content and reused on later
        // calls, so later beans do not change its text.
        if (homeTipDialog == null)
            homeTipDialog = new HomeTipDialog(mActivity, dialog.getTitle(), dialog.getContent());
        homeTipDialog.show();
    }

    @Override
    public void showSpecialDialog(List<HomeDialogBean.ContentBean> dialogs) {
        // Likewise built once from the first list passed in and shown again on each later call.
        if(homeSpecialDialog==null)
            homeSpecialDialog = new HomeSpecialDialog(mActivity,dialogs);
        homeSpecialDialog.show();
    }

    @Override
    public void islogin(boolean flag) {
        // A true flag shows the register link and its divider and hides the balance; false does
        // the reverse.
        register.setVisibility(flag ? View.VISIBLE : View.GONE);
        registerLine.setVisibility(flag ? View.VISIBLE : View.GONE);
        balance.setVisibility(flag ? View.GONE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpUserInfoEvent upUserInfoEvent) {
        // Only an avatar change triggers a reload, using the same transform and the same head URL
        // or Url.touxiang fallback as updateBalance.
        if (upUserInfoEvent.isChangeHead()) {//更换头像
            RequestOptions requestOptions = new RequestOptions().transform(new GlideCircleBorderTransform((float) 9, 0xffff5555));
            if (UserInfo.getInstance().getLoginUserInfoBean() != null) {
                String headUrl = UserInfo.getInstance().getLoginUserInfoBean().getContent().getHeadUrl();
                if (!TextUtils.isEmpty(headUrl)) {
                    Glide.with(this).load(headUrl).apply(requestOptions).into(userIcon);
                } else {
                    Glide.with(this).load(Url.touxiang).apply(requestOptions).into(userIcon);
                }
            }
        }
    }
    /**
     * Shown or hidden by the LongDragon station switch read in initView.
     */
    LinearLayout llChangLong;
    HomeSpecialDialog homeSpecialDialog;
}
