/*
 * Hosts the registration screen, which shows one of two RegisterFragment pages in the
 * fragment_content container and picks between them from a server switch. initView starts the
 * switch request, wires the back and tab clicks, and shows page 0 at once. When the request
 * answers, getGuestSwitch may hide the tab bar, set a single title and move to page 1.
 * switchFragment and hideFragments share the two lazily created fragment fields, so each page is
 * built once and later only hidden or shown. A LoginSuccessEvent closes the screen.
 */
package com.zalvanor.mvp.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.login.base.RegisterBaseActivty;
import com.zalvanor.mvp.login.bean.GuestBean;
import com.zalvanor.mvp.login.fragment.RegisterFragment;
import com.zalvanor.view.CustomToolbar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterUserActivity2 extends RegisterBaseActivty {
    /**
     * Assigned by RegisterUserActivity2_ViewBinding from the layout, so they are null before
     * binding and again after unbind.
     */
    TextView ltMainTitleLeft;
    TextView ltMainTitle;
    TextView ltMainTitleRight;
    TextView leftTitle;
    TextView rightTitle;
    LinearLayout titleLayout;
    CustomToolbar customtoolbar;
    FrameLayout fragmentContent;
    /**
     * Created on first selection by switchFragment and reused afterwards; null means that page has
     * not been added to the container yet.
     */
    RegisterFragment registerFragment1 = null;
    RegisterFragment registerFragment2 = null;
    /**
     * Last switch content from the server; it is written and read only inside the request
     * callback.
     */
    private GuestBean.ContentBean contentBean;

    /**
     * Starts the screen with no extras, so which pages appear depends only on the switch request.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterUserActivity2.class);
        context.startActivity(intent);
    }

    public void getGuestSwitch() {
        // Fetches a GuestBean from Url.getGuestSwitch without login; the callback writes to the
        // bound views, so the views must already be bound when it runs.
        HttpManager.getObjectNoLogin(this, GuestBean.class, Url.getGuestSwitch, null, new OkGoCallback<GuestBean>() {
            @Override
            public void onSuccess(GuestBean dataBean) {
                super.onSuccess(dataBean);
                if (dataBean.isSuccess()) {
                    contentBean = dataBean.getContent();
                    // If both flags are off, or hold any value other than on/off, no branch
                    // matches and the screen keeps the tabs and page 0 that initView set.
                    if (contentBean != null) {
                        // Both registrations on: keep the two-tab bar, label the tabs member and
                        // agent registration, and start on page 0.
                        if (contentBean.getDailiRegisterOnFlag().equals("on") &&
                                contentBean.getMemberRegisterOnFlag().equals("on")) {
                            titleLayout.setVisibility(View.VISIBLE);
                            leftTitle.setText("会员注册");
                            rightTitle.setText("代理注册");
                            switchFragment(0);
                        } else if (contentBean.getDailiRegisterOnFlag().equals("off") &&
                                contentBean.getMemberRegisterOnFlag().equals("on")) {
                            // Only member registration is on: the tab bar is hidden and the
                            // toolbar title names the one page shown.
                            titleLayout.setVisibility(View.GONE);
                            ltMainTitle.setText("会员注册");
                            switchFragment(0);
                        } else if (contentBean.getDailiRegisterOnFlag().equals("on") &&
                                contentBean.getMemberRegisterOnFlag().equals("off")) {
                            // Only agent registration is on: tabs hidden and page 1 is shown
                            // instead of the page 0 that initView already added.
                            titleLayout.setVisibility(View.GONE);
                            ltMainTitle.setText("代理注册");
                            switchFragment(1);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected int getlayout() {
        return R.layout.fra_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The request is asynchronous, so the clicks and page 0 below are set up first and the
        // server answer may change them later.
        getGuestSwitch();
        ltMainTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Shows the member page with the left tab highlighted right away, so the container is not
        // empty while the switch request is pending.
        switchFragment(0);
        leftTitle.setBackgroundResource(R.drawable.bg_title_left_white);
        leftTitle.setTextColor(getResources().getColor(R.color.red));
        leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchFragment(0);
                // Each tab click restyles both tabs, so exactly one has the white background with
                // red text, marking the page on screen.
                leftTitle.setBackgroundResource(R.drawable.bg_title_left_white);
                leftTitle.setTextColor(getResources().getColor(R.color.red));
                rightTitle.setBackgroundResource(R.drawable.bg_title_right);
                rightTitle.setTextColor(getResources().getColor(R.color.white));
            }
        });

        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchFragment(1);
                leftTitle.setBackgroundResource(R.drawable.bg_title_left);
                leftTitle.setTextColor(getResources().getColor(R.color.white));
                rightTitle.setBackgroundResource(R.drawable.bg_title_right_white);
                rightTitle.setTextColor(getResources().getColor(R.color.red));
            }
        });
    }


    /**
     * Runs on the main thread for each LoginSuccessEvent delivered to this activity, and closes
     * the registration screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginSuccessEvent dataBean) {
        finish();
    }

    // 0 shows the member registration page, 1 the agent registration page
    private void switchFragment(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // An index other than 0 or 1 matches no case and an empty transaction is still committed.
        switch (index) {
            case 0:
                hideFragments(transaction);
                if (registerFragment1 != null) {
                    transaction.show(registerFragment1);
                } else {
                    // newInstance gets 1 for page 0 and 2 for page 1; the tag lets the fragment
                    // manager look the fragment up by name.
                    registerFragment1 = RegisterFragment.newInstance(1);
                    transaction.add(R.id.fragment_content, registerFragment1, "registerFragment1");
                }
                break;
            case 1:
                hideFragments(transaction);
                if (registerFragment2 != null) {
                    transaction.show(registerFragment2);
                } else {
                    registerFragment2 = RegisterFragment.newInstance(2);
                    transaction.add(R.id.fragment_content, registerFragment2, "registerFragment2");
                }
                break;
        }
        // Unlike commit(), this does not throw IllegalStateException once the activity state is
        // saved, which matters when the network callback switches pages in the background; such a
        // change can be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    //隐藏所有的fragment
    private void hideFragments(FragmentTransaction transaction) {
        // Only pages that exist are hidden, so on the very first call nothing is hidden and the
        // new page is simply added.
        if (registerFragment1 != null) {
            transaction.hide(registerFragment1);
        }
        if (registerFragment2 != null) {
            transaction.hide(registerFragment2);
        }
    }
}
