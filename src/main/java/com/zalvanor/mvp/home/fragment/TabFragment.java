/*
 * Builds a home screen that shows a pager of tabs fetched from the server, two image buttons (a
 * prize wheel and a sign-in) that a switch endpoint turns on or off, and a scrolling list of wins.
 * initView registers for EventBus, wires the click handlers and calls customInit, which sends the
 * tab, switch and win-list requests; each response fills in its own views, and the responses can
 * arrive in any order. A handler task runs every 200 ms and scrolls the win list only while the
 * fragment is resumed, not hidden and the list is shown. A login-success event sends all three
 * requests again, and onDestroyView undoes the ticker, the registration and the pending requests.
 */
package com.zalvanor.mvp.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.classic.common.MultipleStatusView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BaseFragment;
import com.zalvanor.mvp.home.adapter.LotteryTypeFraggmentAdapter2;
import com.zalvanor.mvp.home.bean.GetWinBean;
import com.zalvanor.mvp.home.bean.HomeSwithBean;
import com.zalvanor.mvp.home.bean.TabBean;
import com.zalvanor.mvp.home.event.RedPackFlagEvent;
import com.zalvanor.mvp.login.LoginActivity;
import com.zalvanor.mvp.login.LoginSuccessEvent;
import com.zalvanor.mvp.webview.LuckDrawActivity;
import com.zalvanor.mvp.webview.SingInwebActivity;
import com.zalvanor.single.UserInfo;
import com.zalvanor.view.CustomViewPager;
import com.zalvanor.view.ResizableImageView;
import com.zalvanor.view.SmoothScrollLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.fragment_tabmain_viewPager)
    CustomViewPager fragmentTabmainViewPager;
    @BindView(R.id.anim2)
    LinearLayout anim2;
    @BindView(R.id.dzp)
    ResizableImageView mdzp;
    @BindView(R.id.qd)
    ResizableImageView mqd;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.open_list_layout)
    LinearLayout open_list_layout;
    @BindView(R.id.winLayout)
    SmoothScrollLayout winLayout;
    Context context;
    /**
     * The no-argument Handler posts to the looper of the thread that constructs the fragment, and
     * it only drives the ticker below.
     */
    Handler handler = new Handler();
    /**
     * The task reposts itself before any check, so it keeps firing every 200 ms until
     * onDestroyView removes it, even when it does not scroll.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 200);
            if (!myhide) {
                // winLayout becomes null once the bindings are cleared, and scrolling also waits
                // until getWinList has made the list layout visible.
                if (runing && winLayout != null) {
                    if (open_list_layout.getVisibility() == View.VISIBLE)
                        winLayout.smoothScroll();
                }
            }
        }
    };
    /**
     * Set to true in onResume and false in onPause, so the ticker does nothing while the fragment
     * is paused.
     */
    private boolean runing = false;
    /**
     * Mirrors onHiddenChanged, so scrolling stops when a show/hide transaction hides the fragment,
     * even though it stays resumed.
     */
    private boolean myhide = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        myhide = hidden;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ticker starts each time a view is created, and onDestroyView removes it.
        handler.postDelayed(runnable, 200);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        runing = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        runing = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Held for the HTTP calls, Glide loads, toasts and activity starts below, which all run
        // after attach.
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tab_fragment_layout;
    }

    @Override
    protected void initView(View view) {
        // EventBus throws if the same subscriber registers twice, so this call must stay paired
        // with the unregister in onDestroyView.
        EventBus.getDefault().register(this);

        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry reloads only the tabs. The switch and win-list sections stay as they
                // were.
                getTab();
            }
        });
        //转盘抽奖
        mdzp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LuckDrawActivity.start(context);
            }
        });
        //签到
        mqd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sign-in needs a logged-in user, so a guest is sent to the login screen and
                // nothing else opens.
                if (!UserInfo.userInfo.isLogin) {
                    LoginActivity.startLogin(context);
                    return;
                }
                Intent intent = new Intent(context, SingInwebActivity.class);
                context.startActivity(intent);
            }
        });
        customInit();
    }

    /**
     * Sends the three requests; none of them depends on another, so the order of the calls does
     * not matter.
     */
    private void customInit() {
        getTab();
        getSW();
        getWinList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the ticker and the pending tab, switch and win list requests, keyed by the same URL
        // strings the requests use.
        handler.removeCallbacks(runnable);
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(Url.getDatasBesidesList);
        OkGo.getInstance().cancelTag(Url.BASE_URL + Url.getUniversalSwitch);
        OkGo.getInstance().cancelTag(Url.getWinData);
    }

    /**
     * @Description 获取首页开关控制 默认都不显示
     */
    public void getSW() {
        // The request needs no login; the red-pack switch posts an event, matching content entries
        // show a button and load its image, and any failure hides both buttons.
        HttpManager.getObjectNoLogin(context, HomeSwithBean.class, Url.BASE_URL + Url.getUniversalSwitch, null, new OkGoCallback<HomeSwithBean>() {
            @Override
            public void onSuccess(HomeSwithBean bean) {
                if (bean.isSuccess()) {
                    boolean flag1 = false;
                    boolean flag2 = false;
                    //红包
                    HomeSwithBean.RedPackBean redPack = bean.getRedPack();
                    // An event is posted only when the switch is on; nothing is posted for off.
                    if ("isRPOnOff".equals(redPack.getSwitchKey()) && "on".equals(redPack.getOnFlag())) {
                        EventBus.getDefault().post(new RedPackFlagEvent());
                    }
                    // Every entry is checked against both keys. For example,
                    // [{isQdOnOff,on},{isDzpOnOff,off}] gives flag1 true and flag2 false, so the
                    // call below is setSwith(false, true): the wheel is gone and sign-in is shown.
                    for (HomeSwithBean.ContentBean contentBean : bean.getContent()) {
                        //签到
                        if ("isQdOnOff".equals(contentBean.getSwitchKey()) && "on".equals(contentBean.getOnFlag())) {
                            flag1 = true;
                            Glide.with(context).load(contentBean.getImgUrl()).apply(new RequestOptions().placeholder(R.drawable.sign_in)).into(mqd);
                        }
                        //大转盘
                        if ("isDzpOnOff".equals(contentBean.getSwitchKey()) && "on".equals(contentBean.getOnFlag())) {
                            flag2 = true;
                            Glide.with(context).load(contentBean.getImgUrl()).apply(new RequestOptions().placeholder(R.drawable.lucky_disk)).into(mdzp);
                        }
                    }
                    // setSwith's first parameter controls the wheel (mdzp), so the wheel flag
                    // flag2 is passed first.
                    setSwith(flag2, flag1);
                } else {
                    setSwith(false, false);
                }
            }

            @Override
            public void parseError() {
                super.parseError();
                // A parse or network failure leaves both buttons hidden, the same as an
                // unsuccessful response.
                setSwith(false, false);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                setSwith(false, false);
            }
        });
    }

    public void getTab() {
        // Every callback path below replaces the loading state with content, empty or error, so
        // the spinner never stays after a reply.
        multipleStatusView.showLoading();
        HttpManager.getObject(context, TabBean.class, Url.getDatasBesidesList, null, new OkGoCallback<TabBean>() {
            @Override
            public void onSuccess(TabBean bean) {
                if (bean.isSuccess()) {
                    // With a single entry the page is still shown but the tab strip is hidden;
                    // with zero entries the empty state is shown instead.
                    if (bean.getContent().size() > 0) {
                        if (bean.getContent().size() == 1) {
                            tabLayout.setVisibility(View.GONE);
                        }
                        multipleStatusView.showContent();
                        setTab(bean);
                    } else {
                        multipleStatusView.showEmpty();
                    }
                } else {
                    // The server message is shown as a toast only when it is non-empty, and the
                    // error view appears either way.
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    multipleStatusView.showError();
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

    public void setTab(TabBean tabBean) {
        // Unhooks the previous adapter, tab listeners and pager link, so a repeat call after a
        // retry or login rebuilds the tabs from scratch.
        fragmentTabmainViewPager.setAdapter(null);
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.setupWithViewPager(null);

        // Setting the limit to the tab count keeps every page alive; for example, 4 tabs gives a
        // limit of 4.
        fragmentTabmainViewPager.setOffscreenPageLimit(tabBean.getContent().size());
        fragmentTabmainViewPager.addOnPageChangeListener(this);
        LotteryTypeFraggmentAdapter2 pagerAdapter = new LotteryTypeFraggmentAdapter2(getActivity(),
                fragmentTabmainViewPager, getChildFragmentManager(), tabBean.getContent());
        fragmentTabmainViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager makes one tab per adapter page, and the loop relies on one page per
        // content entry so that getTabAt(i) exists.
        tabLayout.setupWithViewPager(fragmentTabmainViewPager);
        for (int i = 0; i < tabBean.getContent().size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_hall_item);
            TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
            tv.setText(tabBean.getContent().get(i).getTitle());
            // The first tab's text is marked selected here because the selection listener is added
            // only after the initial select and will not fire for it.
            if (i == 0)
                tv.setSelected(true);
        }
        tabLayout.getTabAt(0).select();
        fragmentTabmainViewPager.setCurrentItem(0);
        fragmentTabmainViewPager.resetHeight(0);
        // Keeps each tab's text selection state and the pager page in step with the tab the user
        // picks.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView tabText = (TextView) view.findViewById(R.id.tab_text);
                    tabText.setSelected(true);
                    fragmentTabmainViewPager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabText1 = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
                tabText1.setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Repeats the page-0 height reset after the tab strip's pending layout has run.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                fragmentTabmainViewPager.resetHeight(0);
            }
        });
    }

    /**
     * The first flag shows or hides the wheel and the second the sign-in button; GONE also removes
     * the view's space from the layout.
     */
    public void setSwith(boolean flag1, boolean flag2) {
        if (flag1) {
            mdzp.setVisibility(View.VISIBLE);
        } else {
            mdzp.setVisibility(View.GONE);
        }
        if (flag2) {
            mqd.setVisibility(View.VISIBLE);
        } else {
            mqd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        //默认设置玩法列表的高度
        if (fragmentTabmainViewPager != null)
            fragmentTabmainViewPager.resetHeight(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The win list is shown only when the content is non-empty, and doing so is what lets the
     * ticker start scrolling. On failure the view is left alone apart from the base callback.
     */
    public void getWinList() {
        HttpManager.getObjectNoLogin(context, GetWinBean.class, Url.getWinData, null, new OkGoCallback<GetWinBean>() {
            @Override
            public void onSuccess(GetWinBean bean) {
                super.onSuccess(bean);
                if (bean.isSuccess()) {
                    if (bean.getContent() != null && bean.getContent().size() > 0) {
                        open_list_layout.setVisibility(View.VISIBLE);
                        winLayout.setData(bean.getContent());
                    }
                }
            }

            @Override
            public void parseError() {
                super.parseError();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    /**
     * Delivered on the main thread because the reload touches views; a login reruns all three
     * requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginSuccessEvent event) {
        customInit();
    }

}
