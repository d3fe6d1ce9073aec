/*
 * Wires up the sliding side menu's view. Its two entries close the menu and open a page, and three
 * switches mirror and write back boolean preferences, two of which also broadcast an EventBus
 * event. login fills in the account name and a circular avatar and keeps the balance TextView so
 * that later setBalance calls can update it. loginout blanks and hides that block. updateInfo
 * refreshes only the avatar when the user's head image changes.
 */
package com.zalvanor.mvp.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.suke.widget.SwitchButton;
import com.zalvanor.R;
import com.zalvanor.app.MyApplication;
import com.zalvanor.app.Url;
import com.zalvanor.mvp.base.BasePresenter;
import com.zalvanor.mvp.home.event.RedPackEvent;
import com.zalvanor.mvp.home.event.ShowHomeEvent;
import com.zalvanor.mvp.usercenter.event.UpUserInfoEvent;
import com.zalvanor.mvp.webview.HelpCneterActivity;
import com.zalvanor.mvp.webview.PreferentialActivitiy;
import com.zalvanor.single.UserInfo;
import com.zalvanor.utilcode.util.SPUtils;
import com.zalvanor.view.GlideCircleBorderTransform;

import org.greenrobot.eventbus.EventBus;

public class SidePesenter extends BasePresenter {

    View sideView;
    /**
     * Assigned only in login() when the user is logged in, so setBalance before then does nothing.
     */
    TextView balance;
    SlidingMenu menu;

    public static SidePesenter newInstance(SlidingMenu menu, View sideView) {
        return new SidePesenter(menu, sideView);
    }

    public SidePesenter(SlidingMenu menu, View sideView) {
        this.sideView = sideView;
        this.menu = menu;
    }

    public void init(final Activity context) {

        RelativeLayout layout_sm_cont = (RelativeLayout) sideView.findViewById(R.id.act_info);
        RelativeLayout layout_sm_help = (RelativeLayout) sideView.findViewById(R.id.help_center);
        layout_sm_cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Toggling the menu before starting the page closes the open side menu.
                menu.toggle();
                PreferentialActivitiy.start(context);

            }
        });

        layout_sm_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu.toggle();
                Intent intent = new Intent(context, HelpCneterActivity.class);
                context.startActivity(intent);
            }
        });


        // Both of the first two preferences default to true when they have never been stored.
        boolean state = SPUtils.getInstance("app_set_name").getBoolean("red_envelopes_state", true);
        boolean hometip = SPUtils.getInstance("app_set_name").getBoolean("home_window_tip", true);
        boolean animationstate = SPUtils.getInstance("app_set_name").getBoolean("animation_state");

        SwitchButton check1 = (SwitchButton) sideView.findViewById(R.id.check1);
        SwitchButton check2 = (SwitchButton) sideView.findViewById(R.id.check2);
        SwitchButton check3 = (SwitchButton) sideView.findViewById(R.id.check3);
        // The initial states are set before any listener is attached, so restoring them neither
        // rewrites preferences nor posts events.
        check1.setChecked(state);
        check2.setChecked(hometip);
        check3.setChecked(animationstate);
        check1.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SPUtils.getInstance("app_set_name").put("red_envelopes_state", isChecked);
                EventBus.getDefault().post(new RedPackEvent(isChecked));
            }
        });


        check2.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SPUtils.getInstance("app_set_name").put("home_window_tip", isChecked);
                EventBus.getDefault().post(new ShowHomeEvent(isChecked));

            }
        });


        // Unlike the other two switches, this one only persists its value and posts no event.
        check3.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SPUtils.getInstance("app_set_name").put("animation_state", isChecked);
            }
        });

    }

    public void updateInfo(UpUserInfoEvent event, Context context) {
        // Events that don't report a changed head image are ignored entirely.
        if (event.isChangeHead()) {

            RequestOptions options = new RequestOptions()
                    .transform(new GlideCircleBorderTransform(9, 0xffff5555));

            // With no user info bean loaded, the avatar is left unchanged.
            if (UserInfo.getInstance().getLoginUserInfoBean() != null) {
                String headurl = UserInfo.getInstance().getLoginUserInfoBean().getContent().getHeadUrl();

                ImageView img = (ImageView) sideView.findViewById(R.id.sideslip_user_icon);
                // A null or empty head URL falls back to the default Url.touxiang image, still
                // with the circular border.
                if (!TextUtils.isEmpty(headurl)) {
                    Glide.with(context).load(headurl).apply(options).into(img);
                } else {
                    Glide.with(context).load(Url.touxiang).apply(options).into(img);
                }
            }

        }
    }


    /**
     * Delegates to the application's own exit handling.
     */
    public void exit() {
        MyApplication.getInstance().exit();
    }

    public void login(Context context) {

        // When the user isn't logged in, nothing is shown and the balance field stays unset.
        if (UserInfo.getInstance().isLogin()) {

            LinearLayout layout = (LinearLayout) sideView.findViewById(R.id.user_info_layout);
            layout.setVisibility(View.VISIBLE);
            TextView sideslipUserName = (TextView) layout.findViewById(R.id.sideslip_user_name);
            ImageView img = (ImageView) sideView.findViewById(R.id.sideslip_user_icon);
            balance = (TextView) layout.findViewById(R.id.sideslip_balance);
            if (UserInfo.getInstance().getLoginUserInfoBean() != null) {

                String account = UserInfo.getInstance().getLoginUserInfoBean().getContent().getAccount();
                // The name and avatar are filled in only for a non-empty account. All newlines and
                // spaces are removed, so "a b\n" becomes "ab".
                if (!TextUtils.isEmpty(account)) {
                    sideslipUserName.setText(account.replace("\n", "").replace(" ", ""));

                    RequestOptions options = new RequestOptions()
                            .transform(new GlideCircleBorderTransform(9, 0xffff5555));
                    String headurl = UserInfo.getInstance().getLoginUserInfoBean().getContent().getHeadUrl();

                    if (!TextUtils.isEmpty(headurl)) {
                        Glide.with(context).load(headurl).apply(options).into(img);
                    } else {
                        Glide.with(context).load(Url.touxiang).apply(options).into(img);
                    }

                }

            }
        }

    }

    /**
     * The cached balance reference is not cleared here, so a later setBalance still writes into
     * the now-hidden view.
     */
    public void loginout() {
        LinearLayout layout = (LinearLayout) sideView.findViewById(R.id.user_info_layout);
        TextView sideslipUserName = (TextView) layout.findViewById(R.id.sideslip_user_name);
        TextView sideslipbalance = (TextView) layout.findViewById(R.id.sideslip_balance);
        sideslipUserName.setText("");
        sideslipbalance.setText("");
        layout.setVisibility(View.GONE);
    }

    public void setBalance(String money) {
        // A null or empty amount is ignored and leaves the previous text in place.
        if (balance != null && !TextUtils.isEmpty(money)) {
            balance.setText(money);
        }

    }
}
