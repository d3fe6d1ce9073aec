/*
 * Hosts the five-tab home screen. The bottom bar drives switchFragment, which creates each tab's
 * fragment once and afterwards only hides and shows it. The side menu is handed to SidePesenter,
 * and HomePresenter reports unread messages back through upMsgCount. Changes from other screens
 * arrive as EventBus events on the main thread, so the activity registers in initView and
 * unregisters in onDestroy.
 */
package com.zalvanor.mvp.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.zalvanor.R;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.home.baseView.IHomeBaseView;
import com.zalvanor.mvp.home.downtime.KHomePurchaseFragment;
import com.zalvanor.mvp.home.event.BalanceEvent;
import com.zalvanor.mvp.home.event.LogoutEvent;
import com.zalvanor.mvp.home.event.SelectEvent;
import com.zalvanor.mvp.home.event.SideOpenEvent;
import com.zalvanor.mvp.home.fragment.HomeActFragment2;
import com.zalvanor.mvp.home.fragment.HomeBettingFragment;
import com.zalvanor.mvp.home.fragment.HomeOpenPrizeFragmenrt;
import com.zalvanor.mvp.home.fragment.HomeUserCenterFragment;
import com.zalvanor.mvp.home.presenter.HomePresenter;
import com.zalvanor.mvp.home.presenter.SidePesenter;
import com.zalvanor.mvp.login.LoginActivity;
import com.zalvanor.mvp.login.LoginSuccessEvent;
import com.zalvanor.mvp.usercenter.event.UpUserInfoEvent;
import com.zalvanor.view.BottomBar;
import com.zalvanor.view.BottomBarTab;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The older home screen, started instead of HomeActivity3 when BuildConfig.is_third_home is off:
 * five tabs (首页, 购彩, 开奖公告, 优惠, 个人中心 at 4, the index SelectEvent(4) asks for) and a side
 * menu driven by SidePesenter.
 */
public class HomeActivity extends BaseActivity implements IHomeBaseView {
    BottomBar bottomBar;
    SlidingMenu menu;
    SidePesenter sidePesenter;
    HomePresenter homePresenter;
    /**
     * Indexed by tab position 0 to 4; a slot stays null until that tab is first opened.
     */
    Fragment[] fragments = new Fragment[5];
    /**
     * Time of the last back press that showed the exit toast; because it starts at 0, the first
     * press always shows it.
     */
    long exitTime;

    @Override
    protected int getlayout() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; without it the @Subscribe methods below never
        // fire.
        EventBus.getDefault().register(this);
        homePresenter = HomePresenter.newInstance(this);
        homePresenter.getAd(this);
        menu = findViewById(R.id.sliding_menu);
        sidePesenter = SidePesenter.newInstance(menu, menu);
        sidePesenter.init(this);
        sidePesenter.login(this);
        bottomBar = findViewById(R.id.bottomBar);
        bottomBar.addItem(new BottomBarTab(this, R.mipmap.sy_nor, "首页"))
                .addItem(new BottomBarTab(this, R.mipmap.shoping_cart, "购彩"))
                .addItem(new BottomBarTab(this, R.mipmap.kjdt_nor, "开奖公告"))
                .addItem(new BottomBarTab(this, R.drawable.ic_group_black_24dp, "优惠"))
                .addItem(new BottomBarTab(this, R.mipmap.grzx_nor, "个人中心"));
        bottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                switchFragment(position);
            }

            @Override
            public boolean onInterceptTouchEvent(int position) {
                // Touching tab 4 while logged out starts the login screen; the method returns
                // false in every case.
                if (position == 4 && !homePresenter.isLogin()) LoginActivity.startLogin(HomeActivity.this);
                return false;
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });
        bottomBar.setCurrentItem(0);
        // Only a logged-in user has a count to fetch; a later login fetches it through
        // LoginSuccessEvent.
        if (homePresenter.isLogin()) homePresenter.getMsgCount(this);
    }

    /**
     * Each tab's fragment is made on first use, then only hidden and shown.
     */
    void switchFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding every created fragment first leaves at most the chosen one visible. For example,
        // the first switch from tab 0 to tab 2 hides fragments[0], then creates and adds
        // fragments[2].
        for (Fragment fragment : fragments) {
            if (fragment != null) transaction.hide(fragment);
        }
        if (fragments[position] == null) {
            // Positions 0 to 3 get their own fragment and any other position falls through to
            // HomeUserCenterFragment; a position above 4 would already fail on the array index.
            fragments[position] = position == 0 ? HomeBettingFragment.newInstance()
                    : position == 1 ? new KHomePurchaseFragment()
                    : position == 2 ? HomeOpenPrizeFragmenrt.newInstance()
                    : position == 3 ? new HomeActFragment2() : HomeUserCenterFragment.newInstance();
            transaction.add(R.id.fragment_content, fragments[position]);
        } else {
            transaction.show(fragments[position]);
        }
        // commitAllowingStateLoss lets the switch run even after the activity's state was saved,
        // at the cost that this change may be lost when the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void upMsgCount(int count) {
        // Index 4 is the last tab added in initView; logout passes 0 here to clear the badge.
        bottomBar.getItem(4).setUnreadCount(count);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectEvent event) {
        bottomBar.setCurrentItem(event.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SideOpenEvent event) {
        menu.toggle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BalanceEvent event) {
        sidePesenter.setBalance(event.getBalanceText());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginSuccessEvent event) {
        sidePesenter.login(this);
        homePresenter.getMsgCount(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LogoutEvent event) {
        sidePesenter.loginout();
        // Clears the badge and returns to tab 0, so tab 4's fragment is hidden.
        upMsgCount(0);
        bottomBar.setCurrentItem(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpUserInfoEvent event) {
        sidePesenter.updateInfo(event, this);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyUp(keyCode, event);
        // While the menu view reports VISIBLE, back only toggles it and never counts toward exit.
        if (menu.getVisibility() == View.VISIBLE) {
            menu.toggle();
        } else if (System.currentTimeMillis() - exitTime > 2000) {
            // Reached when more than 2000 ms have passed since exitTime. A press at t shows this
            // toast and sets exitTime to t. A press at t+1500 gives 1500, not over 2000, and falls
            // to exit. A press at t+2500 shows the toast again and restarts the window.
            Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            sidePesenter.exit();
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        homePresenter.onDestory();
    }
}
