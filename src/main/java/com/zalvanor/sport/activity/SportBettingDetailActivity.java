/*
 * Shows one match's betting detail screen with a tab per play type. Each tab page is a
 * SportBettingDetailView, and it loads its data only when it is first shown. Tapping an odd posts
 * a SportBettingWindowEvent, which this activity receives on the main thread. It then opens a
 * betting popup that computes the possible win, then submits the bet through BettingUtils and the
 * presenter. Results come back through the ISportBettingView callbacks, which close the shared
 * loading dialog and refresh the balance label. EventBus registration in initView is paired with
 * unregistration in onDestroy.
 */
package com.zalvanor.sport.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.zalvanor.R;
import com.zalvanor.betting.bean.BettingResultBean;
import com.zalvanor.chat.ShareUtil;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.login.LoginActivity;
import com.zalvanor.mvp.record.SportsRecordActivity;
import com.zalvanor.single.UserInfo;
import com.zalvanor.sport.adapter.SportDetailPlayAdapter;
import com.zalvanor.sport.adapter.VPBaseAdapter;
import com.zalvanor.sport.base.BaseSportView;
import com.zalvanor.sport.baseview.ISportBettingView;
import com.zalvanor.sport.bean.SportBettingInfoBean;
import com.zalvanor.sport.bean.SportMatchBean;
import com.zalvanor.sport.event.SportBettingWindowEvent;
import com.zalvanor.sport.presenter.SportBettingPresent;
import com.zalvanor.sport.utils.BettingUtils;
import com.zalvanor.sport.utils.TimeUtil;
import com.zalvanor.sport.utils.WindowUtils;
import com.zalvanor.sport.view.NewNoScrollViewPager;
import com.zalvanor.sport.vpview.SportBettingDetailView;
import com.zalvanor.view.CustomPopupWindow;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SportBettingDetailActivity extends BaseActivity implements ISportBettingView {

    ImageView ivBack;
    TextView tvHomeName;
    TextView tvKeName;
    TextView tvGameName;
    TextView tvHomeShowName;
    TextView tvKeShowName;
    TextView tvGameScore;
    TextView tvGameTime;
    NestedScrollView svDetail;
    RelativeLayout rlTitle;
    TabLayout tabSportDetail;
    NewNoScrollViewPager vpDetail;
    ImageView ivDetailHistory;
    RelativeLayout rlDetailRoot;
    TextView tvMoney;
    private List<BaseSportView> viewList;
    private SportBettingInfoBean.DataBean.GamesBean gamesBean;
    List<String> playArray;
    private VPBaseAdapter vpDetailAdapter;
    /**
     * The pattern always prints exactly two decimals and at least one integer digit, so 0.5
     * becomes "0.50" and 185 becomes "185.00".
     */
    DecimalFormat df = new DecimalFormat("########0.00");
    /**
     * Holds the open betting popup, or null when none is shown. The dismiss listener resets it to
     * null, so the next tap builds a fresh window.
     */
    CustomPopupWindow bettingWindow;
    private String title;
    private String playWay;
    private SportBettingPresent sportBettingPresent;
    private LoadingDailog loadingDailog;
    /**
     * Time of the last launch attempt, shared across all callers because it is static. It lets
     * launch ignore repeated taps that come less than 500 ms apart.
     */
    public static long startitme;
    @OnClick({R.id.ivDetailHistory, R.id.ivBack, R.id.tvMoney})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDetailHistory:
                SportsRecordActivity.start(this);
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvMoney:
                // The label toggles between the plain "余额" text and the fetched amount. While it
                // shows the label, a tap asks the presenter for the balance, and getBalanceSuccess
                // then replaces the label with the amount. A tap while the amount is shown hides
                // it again.
                if (tvMoney.getText().toString().contains("余额")) {
                    sportBettingPresent.getBalance(this);
                } else {
                    tvMoney.setText("余额");
                }
                break;
        }
    }

    @Override
    protected int getlayout() {
        return R.layout.activity_sport_betting_detail;
    }

    public static void launch(Context context, SportBettingInfoBean.DataBean.GamesBean gamesBean, String title,String playWay) {
        // A second call within 500 ms of the previous one returns without doing anything, so a
        // double tap opens only one screen.
        if (System.currentTimeMillis()-startitme<500){
            return;
        }
        // The timestamp is updated before the login check, so a tap that leads to the login screen
        // also starts the 500 ms window.
        startitme = System.currentTimeMillis();
        boolean login = UserInfo.getInstance().isLogin();
        // A user who is not logged in is sent to the login screen, and the detail screen is not
        // opened.
        if (!login){
            LoginActivity.startLogin(context);
            return;
        }
        Intent intent = new Intent(context, SportBettingDetailActivity.class);
        Bundle bundle = new Bundle();
        //需要传递的值放进bundle
        bundle.putSerializable("game", gamesBean);
        intent.putExtra("title", title);
        intent.putExtra("playWay", playWay);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        vpDetail.setNoScroll(true);
        sportBettingPresent= SportBettingPresent.newInstance();
        sportBettingPresent.attachView(this);
        // The scroll position starts at the top so that the title bar begins in its hidden state.
        svDetail.setScrollY(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        svDetail.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The title bar fades in as the content scrolls. Its alpha is scrollY divided by
                // the bar's measured height, so with a 100 px bar a scroll of 50 gives alpha 0.5.
                // Past the bar's height the alpha is no longer updated and keeps its last value.
                if (scrollY > 0) {
                    rlTitle.setVisibility(View.VISIBLE);
                    rlTitle.measure(0, 0);
                    int height = rlTitle.getMeasuredHeight();
                    float alpha = Float.valueOf(scrollY) / height;
                    if (alpha <= 1) {
                        rlTitle.setAlpha(alpha);
                    }
                } else {
                    rlTitle.setAlpha(0);
                    rlTitle.setVisibility(View.GONE);
                }
            }
        });
        rlDetailRoot.getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {

                            @Override
                            public void onGlobalLayout() {
                                Rect r = new Rect();
                                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                                int screenHeight = getWindow().getDecorView().getRootView()
                                        .getHeight();
                                // This is the height of the screen hidden below the visible frame,
                                // which is normally the soft keyboard. For example, with a 1920 px
                                // root and a visible bottom of 1100, the difference is 820.
                                int heightDifference = screenHeight - r.bottom;
                                // Only an open betting popup is moved. Its rlBetting panel is
                                // lifted by the keyboard height so that the stake field stays
                                // visible.
                                if (bettingWindow!=null){
                                    RelativeLayout rlBetting=(RelativeLayout) bettingWindow.getView(R.id.rlBetting);
                                    RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)rlBetting.getLayoutParams();
                                    if (heightDifference > 0) {
                                        // The navigation bar already sits inside the difference,
                                        // so its height is subtracted: 820 minus a 120 px bar
                                        // gives a 700 px margin. If the difference is smaller than
                                        // the bar, the margin is left unchanged.
                                        if (WindowUtils.hasNavBar(SportBettingDetailActivity.this)) {
                                            int navigationBarHeight = WindowUtils.getNavigationBarHeight(SportBettingDetailActivity.this);
                                            if (heightDifference >= navigationBarHeight) {
                                                layoutParams.bottomMargin=heightDifference-navigationBarHeight;
                                            }
                                        } else {
                                            layoutParams.bottomMargin=heightDifference;

                                        }
                                    } else {
                                        // With no keyboard, the panel returns to the bottom edge.
                                        layoutParams.bottomMargin=0;
                                    }
                                    rlBetting.setLayoutParams(layoutParams);
                                }

                            }
                        }
                );

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
    @Override
    protected void initdata() {
        gamesBean=(SportBettingInfoBean.DataBean.GamesBean) getIntent().getExtras().getSerializable("game");
        title = getIntent().getStringExtra("title");
        playWay=getIntent().getStringExtra("playWay");
        // The tabs and header are built only when a game was passed in. Without one, the screen
        // stays empty.
        if (gamesBean!=null){
            initViewPager();
            initTextView();
        }
    }

    private void initTextView() {
        tvHomeName.setText(gamesBean.getHome());
        tvKeName.setText(gamesBean.getGuest());
        tvHomeShowName.setText(gamesBean.getHome());
        tvKeShowName.setText(gamesBean.getGuest());
        tvGameScore.setText(gamesBean.getScoreH()+":"+gamesBean.getScoreC());
        // The open time is stored as a text timestamp and is parsed to a long here. It is
        // formatted as month-day hour:minute.
        String s = TimeUtil.timeStamp2Date(Long.valueOf(gamesBean.getOpenTime()), "MM-dd HH:mm");
        tvGameTime.setText(s +"开赛");
        tvGameName.setText(gamesBean.getLeague());

    }


    private void initViewPager() {
        // Each call to this method appends to playArray. It is only created when it is null and is
        // never cleared.
        if (playArray == null) {
            playArray = new ArrayList<>();
        }
        int current=0;
        for (int i = 0; i < gamesBean.getContent().size(); i++) {
            playArray.add(gamesBean.getContent().get(i).getPalyName());
            // The tab whose play name equals the passed title becomes the starting page. If
            // several names match, the last one wins, and with no match the first page is used.
            if (title.equals(gamesBean.getContent().get(i).getPalyName())) {
                current = i;
            }
        }

        viewList = new ArrayList<>();
        for (int i = 0; i < playArray.size(); i++) {
           // There is one page per play entry, in the same order as playArray, so the tab titles
           // and the pages line up by index.
           viewList.add(new SportBettingDetailView(this,gamesBean.getContent().get(i),playWay));
        }
        vpDetailAdapter = new VPBaseAdapter(this, viewList, playArray);
        vpDetail.setAdapter(vpDetailAdapter);
        tabSportDetail.setupWithViewPager(vpDetail);
        vpDetail.setCurrentItem(current);
        // setCurrentItem does not load data by itself, so the starting page is loaded here
        // directly.
        viewList.get(current).initData(true);
        vpDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
               // Other pages load on first selection, while their data is still null. Returning to
               // a page that is already loaded does not reload it.
               if (viewList.get(i).getData()==null){
                   viewList.get(i).initData(true);
               }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SportBettingWindowEvent event) {
        // The event carries the play's odds list and the index of the tapped odd. That odd is
        // picked out here and passed on together with its list and the adapter that drew it.
        showBettingWindow(event.getView(),event.getDataBean().getOddsArray().get(event.getPosition()),event.getDataBean(),event.getAdapter());
    }

    private void showBettingWindow(View v, SportBettingInfoBean.DataBean.GamesBean.ContentBean.OddsListBean.OddsArrayBean dataBean, SportBettingInfoBean.DataBean.GamesBean.ContentBean.OddsListBean bean, SportDetailPlayAdapter adapter){
        // An existing window is reused. Because onDismiss clears the field, a window is normally
        // built new for each tap.
        if (bettingWindow == null) {
            bettingWindow = new CustomPopupWindow(this, R.layout.layout_sport_betting_window,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        bettingWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        bettingWindow.setOutSideDismiss(R.id.rlBetting);
        bettingWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On close, the tapped odd is deselected and the adapter is refreshed, so its
                // highlight is removed from the list.
                dataBean.setSelect(false);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                bettingWindow = null;
            }
        });
        TextView tvBettingTitle = (TextView) bettingWindow.getView(R.id.tvBettingTitle);

        tvBettingTitle.setText(bean.getTitle());
        TextView tvBettingContent = (TextView) bettingWindow.getView(R.id.tvBettingContent);
        // The content line shows the option name and its odds joined by "@".
        tvBettingContent.setText(dataBean.getName() + "@" + dataBean.getOdds());

        TextView tvWinMoney = (TextView) bettingWindow.getView(R.id.tvWinMoney);
        EditText etBettingMoney = (EditText) bettingWindow.getView(R.id.etBettingMoney);
        etBettingMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etBettingMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The potential win is the stake times the odds, for example 100 × 1.85 = 185.00.
                // Empty or unparsable input shows "0.00" instead of raising an error.
                if (editable.length() > 0) {
                    //解析赔率
                    double betting;
                    try {
                        betting = Double.valueOf(editable.toString());
                    } catch (NumberFormatException e) {
                        tvWinMoney.setText("0.00");
                        return;
                    }
                    double peilv = Double.valueOf(dataBean.getOdds());
                    double winMoney = betting * peilv;
                    tvWinMoney.setText(df.format(winMoney).toString());
                } else {
                    tvWinMoney.setText("0.00");
                }

            }
        });
        ImageView ivBettingExplain = (ImageView) bettingWindow.getView(R.id.ivBettingExplain);
        ivBettingExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WindowUtils.showExplainWindow(SportBettingDetailActivity.this, v, null, "接受赔率变动", getResources().getString(R.string.peilv_change), 1, null);
            }
        });
        ImageView ivPeilv = (ImageView) bettingWindow.getView(R.id.ivPeilv);
        ivPeilv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //当前按钮选中时才会有弹窗
                if (dataBean.isPeilvChanged()) {
                    WindowUtils.showExplainWindow(SportBettingDetailActivity.this, v, ivPeilv, "不接受赔率下降", getResources().getString(R.string.not_agree_peilv_change), 2, dataBean);
                } else {
                    dataBean.setPeilvChanged(true);
                    ivPeilv.setImageResource(R.mipmap.peilv_select);
                }

            }
        });
        TextView tvBetting = (TextView) bettingWindow.getView(R.id.tvBetting);
        tvBetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double amount = 0;
                // Empty text, unparsable text and an explicit zero all leave amount at 0, which
                // leads to the toast below instead of a bet.
                if (!TextUtils.isEmpty(etBettingMoney.getText().toString())) {
                    try {
                        amount = Double.valueOf(etBettingMoney.getText().toString());
                    } catch (NumberFormatException e) {
                        amount = 0;
                    }
                }
                if (amount!=0){
                    // The loading dialog is built once and then reused for later bets. The result
                    // callbacks below dismiss it.
                    if (loadingDailog==null){
                        LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(SportBettingDetailActivity.this)
                                .setMessage("下注中...")
                                .setCancelable(true)
                                .setCancelOutside(true);
                        loadingDailog = loadBuilder.create();
                    }
                    loadingDailog.show();
                    // The raw text of the stake field is sent, not the parsed amount. The popup
                    // closes right away, and the outcome arrives later through bettingSuccess or
                    // requestFailed.
                    BettingUtils.sportBetting(SportBettingDetailActivity.this, gamesBean, BettingUtils.createSportBettingBean(etBettingMoney.getText().toString(), dataBean), dataBean.getName(),sportBettingPresent,playWay);
                    bettingWindow.dismiss();
                }else {
                    showToast("投注金额不能为0");
                }
            }
        });


    }

    @Override
    public void getLeagueMatches(List<SportMatchBean> list) {

    }

    /**
     * Called by the presenter when a bet is placed. It closes the loading dialog, opens sharing
     * when the result's share flag is false, and refreshes the balance if the amount is currently
     * on display.
     */
    @Override
    public void bettingSuccess(BettingResultBean bean) {
        if (loadingDailog!=null && loadingDailog.isShowing()){
            loadingDailog.dismiss();
        }
        if (!bean.isShare()){
            ShareUtil.shareSportBetting(this);
        }
        // When only the "余额" label is shown, the balance stays hidden and is not fetched.
        if (!tvMoney.getText().toString().equals("余额")){
            sportBettingPresent.getBalance(this);
        }

    }

    /**
     * Any failed request closes the loading dialog if it is showing and shows the message from the
     * presenter.
     */
    @Override
    public void requestFailed(String msg) {
        if (loadingDailog!=null && loadingDailog.isShowing()){
            loadingDailog.dismiss();
        }
        showToast(msg);

    }

    /**
     * Closes the loading dialog if it is still showing after a bet. It then puts the amount in the
     * toggle label with the "元" suffix, which makes the next tap on it hide the amount again.
     */
    @Override
    public void getBalanceSuccess(String balance) {
        if (loadingDailog!=null && loadingDailog.isShowing()){
            loadingDailog.dismiss();
        }
        tvMoney.setText(balance+"元");
    }

    /**
     * Unlike the other callbacks, this one does not touch the loading dialog. It only shows the
     * error message.
     */
    @Override
    public void getBalanceError(String message) {
        showToast(message);
    }
}
