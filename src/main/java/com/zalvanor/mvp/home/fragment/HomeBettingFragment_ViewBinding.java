/*
 * Connects a HomeBettingFragment to its inflated layout with ButterKnife: the constructor looks up
 * each view by id, stores it in the fragment's fields and wires clickable views to the fragment's
 * single click(View) method. It keeps the clickable views itself so unbind can detach their
 * listeners. The constructor must run once the layout exists, and unbind only once, after which
 * the fragment's view fields are all null.
 */
package com.zalvanor.mvp.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.bingoogolapple.bgabanner.BGABanner;
import com.zalvanor.R;
import com.zalvanor.view.MarqueeTextView;

/**
 * Binds the old home page views to HomeBettingFragment's fields and sends their clicks to click(View).
 */
public class HomeBettingFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; unbind sets it to null, which is how a second unbind is detected.
     */
    private HomeBettingFragment target;

    /**
     * Kept only so unbind can remove the listeners; menu0, menu2, side_icon and login have no
     * fragment field at all.
     */
    private View viewMenu1;
    private View viewMenu3;
    private View viewMenu4;
    private View viewRedPack;
    private View viewUserIcon;
    private View viewRegister;
    private View viewMenu0;
    private View viewMenu2;
    private View viewSide_icon;
    private View viewLogin;

    /**
     * Each findRequiredView call throws IllegalStateException when the id is missing from source,
     * naming the field or method from its description string, so a layout that drops one of these
     * ids fails here at bind time.
     */
    public HomeBettingFragment_ViewBinding(final HomeBettingFragment target, View source) {
        this.target = target;

        View view;
        // Plain fields use findRequiredViewAsType, which finds and casts in one call; clickable
        // ones split the steps so the raw view can also be kept for its listener.
        target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
        target.tvGetMoney = Utils.findRequiredViewAsType(source, R.id.tv_get_money, "field 'tvGetMoney'", TextView.class);
        target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
        view = Utils.findRequiredView(source, R.id.menu1, "field 'menu1' and method 'click'");
        // castView throws if the found view is not a LinearLayout, so the layout's view type must
        // match the field type.
        target.menu1 = Utils.castView(view, R.id.menu1, "field 'menu1'", LinearLayout.class);
        viewMenu1 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
        // main-thread pass, so a quick double tap calls click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view here calls the same click(View), so the fragment must tell
                // them apart by the view's id.
                target.click(v);
            }
        });
        // menu3, menu4, redPack, userIcon and register follow the same find, cast, keep and listen
        // steps as menu1.
        view = Utils.findRequiredView(source, R.id.menu3, "field 'menu3' and method 'click'");
        target.menu3 = Utils.castView(view, R.id.menu3, "field 'menu3'", LinearLayout.class);
        viewMenu3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu4, "field 'menu4' and method 'click'");
        target.menu4 = Utils.castView(view, R.id.menu4, "field 'menu4'", LinearLayout.class);
        viewMenu4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.red_pack, "field 'redPack' and method 'click'");
        target.redPack = Utils.castView(view, R.id.red_pack, "field 'redPack'", ImageView.class);
        viewRedPack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // Bound without a listener, like the other plain fields.
        target.chat_icon = Utils.findRequiredViewAsType(source, R.id.chat_icon, "field 'chat_icon'", ImageView.class);
        target.noteLayout = Utils.findRequiredViewAsType(source, R.id.note_layout, "field 'noteLayout'", LinearLayout.class);
        target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", MarqueeTextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.noLoginLayout = Utils.findRequiredViewAsType(source, R.id.no_login_layout, "field 'noLoginLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.user_icon, "field 'userIcon' and method 'click'");
        target.userIcon = Utils.castView(view, R.id.user_icon, "field 'userIcon'", ImageView.class);
        viewUserIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
        target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.bga_banner, "field 'bgaBanner'", BGABanner.class);
        target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", TextView.class);
        target.appIcon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'appIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'click'");
        target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // Bound as a plain View with no cast, so any view type under this id is accepted.
        target.registerLine = Utils.findRequiredView(source, R.id.register_line, "field 'registerLine'");
        target.tagFragment = Utils.findRequiredViewAsType(source, R.id.tag_framgment, "field 'tagFragment'", FrameLayout.class);
        target.anim1 = Utils.findRequiredView(source, R.id.anim1, "field 'anim1'");
        target.llChangLong = Utils.findRequiredViewAsType(source, R.id.ll_chang_long, "field 'llChangLong'", LinearLayout.class);
        // No field for menu0: the view is looked up only to attach the click listener, and kept in
        // viewMenu0 for unbind.
        view = Utils.findRequiredView(source, R.id.menu0, "method 'click'");
        viewMenu0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu2, "method 'click'");
        viewMenu2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // side_icon, like menu0, menu2 and login, exists here only as a click source.
        view = Utils.findRequiredView(source, R.id.side_icon, "method 'click'");
        viewSide_icon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login, "method 'click'");
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local first so the field can be cleared before the fragment's fields are.
        HomeBettingFragment target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields lets the destroyed view hierarchy be collected while the
        // fragment itself lives on.
        target.tvHome = null;
        target.tvGetMoney = null;
        target.tvRecord = null;
        target.menu1 = null;
        target.menu3 = null;
        target.menu4 = null;
        target.redPack = null;
        target.chat_icon = null;
        target.noteLayout = null;
        target.notice = null;
        target.scrollView = null;
        target.noLoginLayout = null;
        target.userIcon = null;
        target.balance = null;
        target.bgaBanner = null;
        target.appName = null;
        target.appIcon = null;
        target.register = null;
        target.registerLine = null;
        target.tagFragment = null;
        target.anim1 = null;
        target.llChangLong = null;

        // Each listener is an anonymous class holding target, so it is removed from its view and
        // the view reference dropped.
        viewMenu1.setOnClickListener(null);
        viewMenu1 = null;
        viewMenu3.setOnClickListener(null);
        viewMenu3 = null;
        viewMenu4.setOnClickListener(null);
        viewMenu4 = null;
        viewRedPack.setOnClickListener(null);
        viewRedPack = null;
        viewUserIcon.setOnClickListener(null);
        viewUserIcon = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewMenu0.setOnClickListener(null);
        viewMenu0 = null;
        viewMenu2.setOnClickListener(null);
        viewMenu2 = null;
        viewSide_icon.setOnClickListener(null);
        viewSide_icon = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
    }
}
