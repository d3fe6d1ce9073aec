/*
 * Runs a home-screen tab with a banner carousel, a notice marquee, a grid of category tabs, six
 * fixed hot-game shortcuts and account shortcuts, and sends taps to game, payment and login
 * screens. A TabPresenter created in initView feeds it through the IThreeTabBaseView callbacks.
 * initData asks for the home data and the tab list. Tapping a tab stores its data code in
 * curDataCode and asks for that category's games, which come back through onLotterySuccess or
 * onBesidesSuccess and open a bottom popup grid whose click handler later reads curDataCode to
 * pick the target screen. getSW decides whether the sign-in, lucky-wheel and red-packet images
 * show, and EventBus login, logout and balance events swap the header between the balance and the
 * login block.
 */
package com.zalvanor.mvp.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.commonutil.JumpUtil;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BaseFragment;
import com.zalvanor.mvp.home.adapter.BettingTypeAdapter;
import com.zalvanor.mvp.home.adapter.BettingTypeAdapter2;
import com.zalvanor.mvp.home.adapter.HotGameAdapter;
import com.zalvanor.mvp.home.adapter.ThreeMainTabAdapter;
import com.zalvanor.mvp.home.baseView.IThreeTabBaseView;
import com.zalvanor.mvp.home.bean.BesidesLotteryBean;
import com.zalvanor.mvp.home.bean.HomeDialogBean;
import com.zalvanor.mvp.home.bean.HomeSwithBean;
import com.zalvanor.mvp.home.bean.HotGameBean;
import com.zalvanor.mvp.home.bean.LoctteryBean;
import com.zalvanor.mvp.home.bean.LunboBean;
import com.zalvanor.mvp.home.bean.TabBean;
import com.zalvanor.mvp.home.event.LogoutEvent;
import com.zalvanor.mvp.home.event.UpBalalnce;
import com.zalvanor.mvp.home.presenter.TabPresenter;
import com.zalvanor.mvp.login.LoginActivity;
import com.zalvanor.mvp.login.LoginSuccessEvent;
import com.zalvanor.mvp.login.RegisterUserActivity;
import com.zalvanor.mvp.usercenter.BindingBankCardActivity;
import com.zalvanor.mvp.usercenter.DrawingMoneyActivity;
import com.zalvanor.mvp.usercenter.RealPersonExchangeActivity;
import com.zalvanor.mvp.usercenter.SetPasswordActivity;
import com.zalvanor.mvp.webview.BettingDetailsActivity;
import com.zalvanor.mvp.webview.CustomerServiceActivity;
import com.zalvanor.mvp.webview.LuckDrawActivity;
import com.zalvanor.mvp.webview.RedPackageActivity;
import com.zalvanor.mvp.webview.SingInwebActivity;
import com.zalvanor.mvp.webview.threegame.CrownSportsActivity;
import com.zalvanor.mvp.webview.threegame.EleGameActivity;
import com.zalvanor.mvp.webview.threegame.PaiListActivity;
import com.zalvanor.mvp.webview.threegame.RealGameActivity;
import com.zalvanor.mvp.webview.threegame.ThreeGameActivity;
import com.zalvanor.recharge.RechargeActivity;
import com.zalvanor.single.UserInfo;
import com.zalvanor.sport.base.BaseSportActivity;
import com.zalvanor.util.MethodUtils;
import com.zalvanor.view.CustomPopupWindow;
import com.zalvanor.view.GridItemDecoration;
import com.zalvanor.view.MarqueeTextView;
import com.zalvanor.view.ResizableImageView;
import com.zalvanor.view.dialog.HomeSpecialDialog;
import com.zalvanor.view.dialog.HomeTipDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeThreeMainFragment extends BaseFragment implements IThreeTabBaseView {
    @BindView(R.id.bgabanner)
    BGABanner bgaBanner;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.marquee)
    MarqueeTextView notice;
    @BindView(R.id.tabs)
    RecyclerView rvTab;
    @BindView(R.id.rvHot)
    RecyclerView rvHot;
    @BindView(R.id.notice_layout)
    LinearLayout noteLayout;
    @BindView(R.id.not_login_layout)
    RelativeLayout notLogin;
    @BindView(R.id.tv_balance)
    TextView balance;
    @BindView(R.id.red_pack)
    ImageView redPack;
    @BindView(R.id.myname)
    TextView app_name;
    @BindView(R.id.ikonfu)
    ImageView chat_icon;
    @BindView(R.id.llOnline)
    LinearLayout llOnline;
    @BindView(R.id.llHot)
    LinearLayout llHot;
    @BindView(R.id.llRecharge)
    LinearLayout llRecharge;
    @BindView(R.id.llWithDraw)
    LinearLayout llWithDraw;
    @BindView(R.id.llConversion)
    LinearLayout llConversion;
    @BindView(R.id.qd)
    ResizableImageView mqd;
    @BindView(R.id.dzp)
    ResizableImageView mdzp;
    @BindView(R.id.rlRoot)
    RelativeLayout rlRoot;

    /**
     * Built on the first onBesidesSuccess and reused after that. It wraps the same besidesList
     * instance, so notifyDataSetChanged is enough to show new results.
     */
    private BettingTypeAdapter besidesAdapter;
    private BettingTypeAdapter2 loctteryAdapter;
    /**
     * Both result lists are created lazily and refilled in place with clear plus addAll. The
     * adapters built on the first response keep a reference to these exact instances, so assigning
     * a new list here would leave them showing old data.
     */
    private List<LoctteryBean.ContentBean> loctteryList;
    private List<BesidesLotteryBean.ContentBean> besidesList;

    public static HomeThreeMainFragment newInstance() {
        return new HomeThreeMainFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_home_three_main;
    }

    private List<TabBean.ContentBean> tabList;
    /**
     * Stays 0 until tabs arrive. getTabSuccess sets it to the first tab's code and a tab tap
     * overwrites it. The besides popup reads it when an item is tapped, not when the popup opens.
     */
    private int curDataCode = 0;
    ThreeMainTabAdapter tabAdapter;

    @Override
    protected void initView(View view) {
        app_name.setText(R.string.my_app_name);
        // initData calls tabPresenter without a null check, so it relies on this line having run
        // first. The lifecycle and event callbacks below do check for null.
        tabPresenter = TabPresenter.newInstance(this);
        tabList = new ArrayList<>();
        tabAdapter = new ThreeMainTabAdapter(mActivity, tabList);
        // Three columns with a 20 spacing decoration. The adapter holds tabList itself, and
        // getTabSuccess refills that list in place.
        MethodUtils.setRvGridLayout(rvTab, mActivity, 3);
        rvTab.addItemDecoration(new GridItemDecoration(20));
        rvTab.setNestedScrollingEnabled(false);
        rvTab.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The code is used twice: once for the request made here and again by the besides
                // popup's routing. For example, after tapping a tab with code 3, a popup item
                // opens the card-list screen.
                curDataCode = tabList.get(position).getDataCode();
                tabPresenter.getLotterys(mActivity, curDataCode);
            }
        });
        initHotGames();
    }

    private ArrayList<HotGameBean> hotList;
    private HotGameAdapter hotGameAdapter;

    /**
     * Builds a fixed list of six hot games with image URLs under Url.APP_URL_HEAD. Entries at
     * positions 2, 3 and 5 also get a lot group (1, 7 and 1), which BettingDetailsActivity
     * receives when they are tapped.
     */
    private void initHotGames() {
        hotList = new ArrayList<>();
        hotList.add(new HotGameBean("皇冠体育", "体育赛事", "hgty", Url.APP_URL_HEAD + "/native/resources/images/HGSPORT.png"));
        hotList.add(new HotGameBean("开元棋牌", "棋牌赛场", "ky", Url.APP_URL_HEAD + "/native/resources/images/chess/game0.png"));
        HotGameBean wfc = new HotGameBean("五分彩", "彩票游戏", "WFC", Url.APP_URL_HEAD + "/native/resources/images/lotterylogo/L_SSC.png");
        wfc.setLotGroup(1);
        hotList.add(wfc);
        HotGameBean k3 = new HotGameBean("三分彩", "彩票游戏", "TMK3", Url.APP_URL_HEAD + "/native/resources/images/lotterylogo/L_K3.png");
        k3.setLotGroup(7);
        hotList.add(k3);
        hotList.add(new HotGameBean("AG真人", "彩票游戏", "ag", Url.APP_URL_HEAD + "/native/resources/images/agreal.png"));
        HotGameBean am = new HotGameBean("澳门五分彩","彩票游戏","AMWFC",Url.APP_URL_HEAD + "/native/resources/images/lotterylogo/L_SSC.png");
        am.setLotGroup(1);
        hotList.add(am);
        hotGameAdapter = new HotGameAdapter(mActivity, hotList);
        MethodUtils.setRvGridLayout(rvHot, mActivity, 2);
        rvHot.setNestedScrollingEnabled(false);
        rvHot.setAdapter(hotGameAdapter);
        hotGameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HotGameBean bean = hotList.get(position);
                // Routing uses the position, not the data code. Reordering or inserting entries in
                // hotList above changes which screen each tile opens. Positions 2, 3 and 5 share
                // the same route, and any position above 5 does nothing.
                switch (position) {
                    case 0:
                        CrownSportsActivity.start(mActivity, bean.getDataCode());
                        break;
                    case 1:
                        Intent intent = new Intent(mActivity, PaiListActivity.class);
                        intent.putExtra("code",bean.getDataCode());
                        intent.putExtra("title",bean.getName());
                        mActivity.startActivity(intent);
                        break;
                    case 2:
                    case 3:
                        BettingDetailsActivity.start(mActivity, bean.getDataCode(), bean.getLotGroup());
                        break;
                    case 4:
                        // Passes -1 as the last argument, the same value the popup passes for live
                        // games outside category 7.
                        RealGameActivity.start(mActivity, bean.getDataCode(), bean.getName(), -1);
                        break;
                    case 5:
                        BettingDetailsActivity.start(mActivity, bean.getDataCode(), bean.getLotGroup());
                        break;
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime, from onCreate to onDestroy, so login,
        // logout and balance events arrive even while the fragment is hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the balance again on every resume, so changes made on other screens show when
        // the user comes back.
        if (tabPresenter != null) {
            tabPresenter.getBalance(mActivity);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a fragment again with a show/hide transaction does not call onResume. This
        // branch refreshes the balance when the fragment becomes visible in that case.
        if (!hidden) {
            if (tabPresenter != null) {
                tabPresenter.getBalance(mActivity);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus before the base teardown, then lets the presenter release its
        // own resources.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (tabPresenter != null) {
            tabPresenter.onDestory();
        }
    }

    /**
     * One handler for all ButterKnife-bound clicks. Recharge, conversion and sign-in go through
     * doJump, which checks login first. Online service, the lucky wheel, login and register open
     * without a check.
     */
    @OnClick({R.id.qd, R.id.dzp, R.id.red_pack, R.id.llOnline, R.id.llRecharge, R.id.llWithDraw,
            R.id.llConversion, R.id.login, R.id.register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qd:
                doJump(SingInwebActivity.class);
                break;
            case R.id.dzp:
                LuckDrawActivity.start(mActivity);
                break;
            case R.id.login:
                LoginActivity.startLogin(mActivity);
                break;
            case R.id.register:
                RegisterUserActivity.start(mActivity);
                break;
            case R.id.red_pack:
                // Taps are ignored until getSW has seen the red-packet switch turned on. When it
                // is on, logged-out users are sent to login instead.
                if (!showRedPack) {
                    return;
                }
                if (UserInfo.getInstance().isLogin) {
                    RedPackageActivity.start(mActivity);
                } else {
                    LoginActivity.startLogin(mActivity);
                }
                break;
            case R.id.llOnline:
                CustomerServiceActivity.start(mActivity);
                break;
            case R.id.llRecharge:
                doJump(RechargeActivity.class);
                break;
            case R.id.llWithDraw:
                // Withdraw flow: logged out goes to login; a missing user bean does nothing; an
                // empty receipt password goes to the set-password screen; an empty user name, bank
                // name or card number goes to bank binding; otherwise the withdraw screen opens.
                // For example, a user with a password but no card number lands on bank binding.
                if (UserInfo.getInstance().isLogin) {
                    if (UserInfo.getInstance().getLoginUserInfoBean() != null) {
                        if (TextUtils.isEmpty(UserInfo.getInstance().getLoginUserInfoBean().getContent().getReceiptPwd())) {
                            SetPasswordActivity.start(mActivity);
                        } else {
                            if (TextUtils.isEmpty(UserInfo.getInstance().getLoginUserInfoBean().getContent().getUserName())
                                    || TextUtils.isEmpty(UserInfo.getInstance().getLoginUserInfoBean().getContent().getBankName())
                                    || TextUtils.isEmpty(UserInfo.getInstance().getLoginUserInfoBean().getContent().getCardNo())) {
                                BindingBankCardActivity.start(mActivity);
                            } else {
                                DrawingMoneyActivity.start(mActivity);
                            }
                        }
                    }
                } else {
                    LoginActivity.startLogin(mActivity);
                }
                break;
            case R.id.llConversion:
                doJump(RealPersonExchangeActivity.class);
                break;
        }
    }

    /**
     * Opens the given activity with a plain Intent when logged in, otherwise sends the user to
     * login. No extras are passed.
     */
    public void doJump(Class clazz) {
        if (UserInfo.userInfo.isLogin()) {
            Intent intent = new Intent(mActivity, clazz);
            mActivity.startActivity(intent);
        } else {
            LoginActivity.startLogin(mActivity);
        }
    }

    /**
     * Order of startup requests: home data, then the tab list, then the feature switches. Each
     * reports back through the view callbacks or getSW's own callback.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tabPresenter.loadData(mActivity);
        tabPresenter.getTab(mActivity);
        getSW();
    }

    public void getSW() {
        // Requested without login, so the switches apply to logged-out users too. Every outcome
        // ends in setSwith, so the sign-in and wheel images are always shown or hidden once the
        // request finishes.
        HttpManager.getObjectNoLogin(mActivity, HomeSwithBean.class, Url.BASE_URL + Url.getUniversalSwitch, null, new OkGoCallback<HomeSwithBean>() {
            @Override
            public void onSuccess(HomeSwithBean bean) {
                // Both flags start false, so any switch that is missing from the response or not
                // set to on keeps its image hidden.
                if (bean.isSuccess()) {
                    boolean qd = false;
                    boolean dzp = false;
                    HomeSwithBean.RedPackBean redPackBean = bean.getRedPack();
                    // The red packet only turns on when its key is isRPOnOff and its flag is
                    // exactly on. Nothing in this class turns it off again or resets showRedPack
                    // for the fragment's lifetime.
                    if ("isRPOnOff".equals(redPackBean.getSwitchKey()) && "on".equals(redPackBean.getOnFlag())) {
                        showRedPack = true;
                        redPack.setVisibility(View.VISIBLE);
                    }
                    // Scans every switch entry. A matching key with flag on turns the feature on
                    // and loads its server image, with a local placeholder while loading. If a key
                    // appears more than once, the last enabled entry's image is the one shown.
                    for (HomeSwithBean.ContentBean contentBean : bean.getContent()) {
                        if ("isQdOnOff".equals(contentBean.getSwitchKey())) {
                            if ("on".equals(contentBean.getOnFlag())) {
                                qd = true;
                                Glide.with(mActivity).load(contentBean.getImgUrl())
                                        .apply(new RequestOptions().placeholder(R.drawable.sign_in))
                                        .into(mqd);
                            }
                        }
                        if ("isDzpOnOff".equals(contentBean.getSwitchKey())) {
                            if ("on".equals(contentBean.getOnFlag())) {
                                dzp = true;
                                Glide.with(mActivity).load(contentBean.getImgUrl())
                                        .apply(new RequestOptions().placeholder(R.drawable.lucky_disk))
                                        .into(mdzp);
                            }
                        }
                    }
                    // Argument order is wheel first, then sign-in, matching setSwith's parameters.
                    setSwith(dzp, qd);
                } else {
                    // An unsuccessful response, a parse failure or a network error all hide both
                    // images.
                    setSwith(false, false);
                }
            }

            @Override
            public void parseError() {
                super.parseError();
                setSwith(false, false);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                setSwith(false, false);
            }
        });

    }

    /**
     * Each flag maps to VISIBLE or GONE. GONE removes the image from layout instead of leaving a
     * blank space.
     */
    public void setSwith(boolean dzp, boolean qd) {
        if (dzp) {
            mdzp.setVisibility(View.VISIBLE);
        } else {
            mdzp.setVisibility(View.GONE);
        }
        if (qd) {
            mqd.setVisibility(View.VISIBLE);
        } else {
            mqd.setVisibility(View.GONE);
        }
    }

    /**
     * 红包按钮
     */
    boolean showRedPack = false;
    //-------------------------------------------MvpView

    @Override
    public void loginSuccess() {
        // Shows the balance area at once with empty text, then asks for the real amount, which
        // arrives through updateBalance.
        showBalanceOrLogin("", true);
        if (tabPresenter != null) {
            tabPresenter.getBalanceNoLogin(mActivity);
        }
    }

    @Override
    public void LoginonError(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setNotice(String text) {
        // Empty or null text leaves the marquee unchanged. Hiding the notice row is only done by
        // setNoticeEmpty. The text is parsed as HTML.
        if (!TextUtils.isEmpty(text)) {
            notice.setText(Html.fromHtml(text));
        }
    }

    @Override
    public void setNoticeEmpty() {
        noteLayout.setVisibility(View.GONE);
    }

    @Override
    public void updateBalance(String amount) {
        showBalanceOrLogin(amount, true);
    }

    /**
     * show true hides the login/register block and shows the balance; false does the reverse.
     * Visibilities are only changed when they differ from the target. The text is always set, so
     * logging out with an empty string also clears the old amount.
     */
    private void showBalanceOrLogin(String amount, boolean show) {
        if (show) {
            if (notLogin.getVisibility() != View.GONE) {
                notLogin.setVisibility(View.GONE);
                balance.setVisibility(View.VISIBLE);
            }
        } else {
            if (notLogin.getVisibility() != View.VISIBLE) {
                notLogin.setVisibility(View.VISIBLE);
                balance.setVisibility(View.GONE);
            }
        }
        balance.setText(amount);
    }

    HomeTipDialog homeTipDialog;

    @Override
    public void showDialog(HomeDialogBean.ContentBean bean) {
        // The dialog is built once from the first bean. Later calls show that same dialog again
        // and ignore the title and content of any new bean.
        if (homeTipDialog == null) {
            homeTipDialog = new HomeTipDialog(mActivity, bean.getTitle(), bean.getContent());
        }
        homeTipDialog.show();
    }

    @Override
    public void setlunbo(final List<LunboBean.ContentBean> list) {
        // An empty list hides the banner. Otherwise one inflated item view is made per entry, in
        // list order, and handed to the banner together.
        if (list.size() > 0) {
            bgaBanner.setVisibility(View.VISIBLE);
            List<View> views = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // A per-item copy of the loop index, so each click listener opens its own entry
                // and not the last one.
                final int index = i;
                View view = View.inflate(mActivity, R.layout.banner_item, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.img);
                // All spaces are removed from the image URL before loading; for example "a b.png"
                // becomes "ab.png".
                String img = list.get(i).getTitleImg().replaceAll(" ", "");
                Glide.with(this)
                        .load(img)
                        .into(imageView);
                views.add(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the whole list and the tapped index. The cast requires the
                        // presenter to hand over an ArrayList; any other List type fails with a
                        // ClassCastException only when an item is tapped.
                        JumpUtil.showLunbo((ArrayList<LunboBean.ContentBean>) list, index, mActivity);
                    }
                });
            }
            bgaBanner.setData(views);
        } else {
            bgaBanner.setVisibility(View.GONE);
        }
    }

    HomeSpecialDialog homeSpecialDialog;

    @Override
    public void showSpecialDialog(List<HomeDialogBean.ContentBean> homeDialogList) {
        // Same reuse rule as showDialog: the first list passed is the only one the dialog ever
        // shows.
        if (homeSpecialDialog == null) {
            homeSpecialDialog = new HomeSpecialDialog(mActivity, homeDialogList);
        }
        homeSpecialDialog.show();
    }

    @Override
    public void islogin(boolean isLogin) {
        register.setVisibility(isLogin ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getTabSuccess(TabBean tabBean) {
        // A null content field leaves the current tabs as they are. An empty one clears the grid
        // but keeps the previous curDataCode.
        if (tabBean.getContent() != null) {
            tabList.clear();
            tabList.addAll(tabBean.getContent());
            tabAdapter.notifyDataSetChanged();
            if (!tabList.isEmpty()) {
                curDataCode = tabList.get(0).getDataCode();
            }
        }
    }

    TabPresenter tabPresenter;

    @Override
    public void onBesidesSuccess(List<BesidesLotteryBean.ContentBean> datas) {
        // Replaces the shared list contents, updates or creates the adapter, then opens a new
        // popup for each response.
        if (besidesList == null) {
            besidesList = new ArrayList<>();
        }
        besidesList.clear();
        besidesList.addAll(datas);
        if (besidesAdapter == null) {
            besidesAdapter = new BettingTypeAdapter(mActivity, besidesList);
        } else {
            besidesAdapter.notifyDataSetChanged();
        }
        showPopupWindow(false);
    }

    /**
     * Builds a new full-size popup on every call and anchors it at the bottom of rlRoot with a
     * three-column grid. The true branch shows lottery results and the false branch shows the
     * other game types. The item listener is set again on the reused adapter each time, so only
     * the newest popup is dismissed by its clicks.
     */
    private void showPopupWindow(boolean islotteyr) {
        final CustomPopupWindow popupWindow = new CustomPopupWindow(mActivity, R.layout.layout_bettingitem_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAtLocation(rlRoot, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutSideDismiss(R.id.rvBettingItem);
        RecyclerView popupRv = (RecyclerView) popupWindow.getView(R.id.rvBettingItem);
        popupRv.setLayoutManager(new GridLayoutManager(mActivity, 3));
        popupRv.setNestedScrollingEnabled(false);
        if (islotteyr) {
            popupRv.setAdapter(loctteryAdapter);
            loctteryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The popup closes before routing, whether or not the user is logged in.
                    popupWindow.dismiss();
                    if (UserInfo.getInstance().isLogin()) {
                        LoctteryBean.ContentBean bean = loctteryList.get(position);
                        // isThird equal to 2 opens the third-party game screen with the item's
                        // code. Any other value opens betting details with the code and lot group.
                        if (bean.getIsThird() == 2) {
                            ThreeGameActivity.start(mActivity, bean.getCode());
                        } else {
                            BettingDetailsActivity.start(mActivity, bean.getCode(), bean.getLotGroup());
                        }
                    } else {
                        LoginActivity.startLogin(mActivity);
                    }
                }
            });
        } else {
            popupRv.setAdapter(besidesAdapter);
            besidesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    popupWindow.dismiss();
                    if (UserInfo.getInstance().isLogin()) {
                        BesidesLotteryBean.ContentBean handlerCGameBean = besidesList.get(position);

                        // These three play codes are checked before curDataCode, so they route the
                        // same way in every category. hgfb and hgbb launch the sport screen with 1
                        // and 2.
                        if ("hgty".equals(handlerCGameBean.getPlayCode())) {
                            CrownSportsActivity.start(mActivity, handlerCGameBean.getPlayCode());
                            return;
                        }
                        if ("hgfb".equals(handlerCGameBean.getPlayCode())) {
                            BaseSportActivity.launch(getActivity(), 1);
                            return;
                        }
                        if ("hgbb".equals(handlerCGameBean.getPlayCode())) {
                            BaseSportActivity.launch(getActivity(), 2);
                            return;
                        }


                        // Routes by the category tab last chosen. Code 2 uses isForword: 0 opens
                        // the open URL and 1 opens the third-party screen, any other value does
                        // nothing. Code 3 opens the card list with the item's code and title. Code
                        // 1 treats "pt" like code 2 and opens everything else as a live game with
                        // -1. Code 7 passes the item's eSport value. Any other code, including the
                        // initial 0, opens the third-party screen.
                        if (curDataCode == 2) {
                            if(handlerCGameBean.getIsForword() == 0){
                                EleGameActivity.start(mActivity, handlerCGameBean.getOpenUrl(), handlerCGameBean.getPlayCode());
                            }else if(handlerCGameBean.getIsForword() == 1){
                                ThreeGameActivity.start(mActivity, handlerCGameBean.getPlayCode());
                            }
                        } else if (curDataCode == 3) {
                            Intent intent = new Intent(mActivity, PaiListActivity.class);
                            intent.putExtra("code",handlerCGameBean.getPlayCode());
                            intent.putExtra("title",handlerCGameBean.getTitle());
                            mActivity.startActivity(intent);
                        } else if (curDataCode == 1) {
                            if("pt".equals(handlerCGameBean.getPlayCode())){
                                if(handlerCGameBean.getIsForword() == 0){
                                    EleGameActivity.start(mActivity, handlerCGameBean.getOpenUrl(), handlerCGameBean.getPlayCode());
                                }else if(handlerCGameBean.getIsForword() == 1){
                                    ThreeGameActivity.start(mActivity, handlerCGameBean.getPlayCode());
                                }
                            }else {
                                RealGameActivity.start(mActivity, handlerCGameBean.getPlayCode(), handlerCGameBean.getTitle(), -1);
                            }
                        } else if (curDataCode == 7) {
                            RealGameActivity.start(mActivity, handlerCGameBean.getPlayCode(), handlerCGameBean.getTitle(), handlerCGameBean.geteSport());
                        } else {
                            ThreeGameActivity.start(mActivity, handlerCGameBean.getPlayCode());
                        }
                    } else {
                        LoginActivity.startLogin(mActivity);
                    }
                }
            });
        }
    }

    /**
     * Same in-place refill and lazy adapter pattern as onBesidesSuccess, then opens the lottery
     * variant of the popup.
     */
    @Override
    public void onLotterySuccess(List<LoctteryBean.ContentBean> datas) {
        if (loctteryList == null) {
            loctteryList = new ArrayList<>();
        }
        loctteryList.clear();
        loctteryList.addAll(datas);
        if (loctteryAdapter == null) {
            loctteryAdapter = new BettingTypeAdapter2(mActivity, loctteryList);
        } else {
            loctteryAdapter.notifyDataSetChanged();
        }
        showPopupWindow(true);
    }

    //------------------EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginSuccessEvent event) {
        // Handles login made on another screen the same way as loginSuccess: show the balance area
        // empty, then fetch the amount.
        showBalanceOrLogin("", true);
        if (tabPresenter != null) {
            tabPresenter.getBalanceNoLogin(mActivity);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpBalalnce event) {
        if (tabPresenter != null) {
            tabPresenter.getBalanceNoLogin(mActivity);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LogoutEvent event) {
        // Shows the login/register block and clears the displayed balance to an empty string.
        showBalanceOrLogin("", false);
    }
}
