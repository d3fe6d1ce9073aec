/*
 * Binds the home-page views into the fields of a HomeThreeMainFragment. The constructor looks up
 * each required view in the inflated source by resource id and stores it, cast, in the matching
 * fragment field. Nine of those views also get a debouncing click listener that passes the click
 * to target.onClick. The binder keeps its own reference to each clickable view so that unbind can
 * detach the listeners later. unbind nulls every bound field on the fragment, removes the
 * listeners and drops the target, and a second call throws. The source must already hold every
 * listed id, because a missing or wrongly typed view fails at lookup.
 */
package com.zalvanor.mvp.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.bingoogolapple.bgabanner.BGABanner;
import com.zalvanor.R;
import com.zalvanor.view.MarqueeTextView;
import com.zalvanor.view.ResizableImageView;

/**
 * Binds the home page views to HomeThreeMainFragment's fields and sends their clicks to onClick(View).
 */
public class HomeThreeMainFragment_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind, and null afterwards; unbind uses a null value to detect
     * that the bindings were already cleared.
     */
    private HomeThreeMainFragment target;

    /**
     * These view references exist only so unbind can clear their click listeners; they stay
     * separate from the fragment's fields, which unbind nulls first.
     */
    private View viewRegister;
    private View viewRedPack;
    private View viewLlOnline;
    private View viewLlRecharge;
    private View viewLlWithDraw;
    private View viewLlConversion;
    private View viewMqd;
    private View viewMdzp;
    /**
     * The login view has no fragment field, so this reference is the only handle on it for
     * removing its listener.
     */
    private View viewLogin;

    public HomeThreeMainFragment_ViewBinding(final HomeThreeMainFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted description in its message if the id is
        // absent or the view is not of the given class.
        target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.bgabanner, "field 'bgaBanner'", BGABanner.class);
        // Clickable views are fetched untyped first, so the same instance receives both the cast
        // field and the listener.
        view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onClick'");
        target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
        viewRegister = view;
        // The debouncing listener ignores a further click that arrives before the previous one has
        // been handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine listeners call the same onClick(View), and the fragment tells the
                // sources apart by the view's id.
                target.onClick(v);
            }
        });
        target.notice = Utils.findRequiredViewAsType(source, R.id.marquee, "field 'notice'", MarqueeTextView.class);
        target.rvTab = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'rvTab'", RecyclerView.class);
        target.rvHot = Utils.findRequiredViewAsType(source, R.id.rvHot, "field 'rvHot'", RecyclerView.class);
        target.noteLayout = Utils.findRequiredViewAsType(source, R.id.notice_layout, "field 'noteLayout'", LinearLayout.class);
        target.notLogin = Utils.findRequiredViewAsType(source, R.id.not_login_layout, "field 'notLogin'", RelativeLayout.class);
        target.balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'balance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.red_pack, "field 'redPack' and method 'onClick'");
        target.redPack = Utils.castView(view, R.id.red_pack, "field 'redPack'", ImageView.class);
        viewRedPack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.app_name = Utils.findRequiredViewAsType(source, R.id.myname, "field 'app_name'", TextView.class);
        target.chat_icon = Utils.findRequiredViewAsType(source, R.id.ikonfu, "field 'chat_icon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llOnline, "field 'llOnline' and method 'onClick'");
        target.llOnline = Utils.castView(view, R.id.llOnline, "field 'llOnline'", LinearLayout.class);
        viewLlOnline = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llHot = Utils.findRequiredViewAsType(source, R.id.llHot, "field 'llHot'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.llRecharge, "field 'llRecharge' and method 'onClick'");
        target.llRecharge = Utils.castView(view, R.id.llRecharge, "field 'llRecharge'", LinearLayout.class);
        viewLlRecharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llWithDraw, "field 'llWithDraw' and method 'onClick'");
        target.llWithDraw = Utils.castView(view, R.id.llWithDraw, "field 'llWithDraw'", LinearLayout.class);
        viewLlWithDraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llConversion, "field 'llConversion' and method 'onClick'");
        target.llConversion = Utils.castView(view, R.id.llConversion, "field 'llConversion'", LinearLayout.class);
        viewLlConversion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Ids qd and dzp go to fields mqd and mdzp, and both are cast to ResizableImageView.
        view = Utils.findRequiredView(source, R.id.qd, "field 'mqd' and method 'onClick'");
        target.mqd = Utils.castView(view, R.id.qd, "field 'mqd'", ResizableImageView.class);
        viewMqd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dzp, "field 'mdzp' and method 'onClick'");
        target.mdzp = Utils.castView(view, R.id.dzp, "field 'mdzp'", ResizableImageView.class);
        viewMdzp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rlRoot, "field 'rlRoot'", RelativeLayout.class);
        // Bound for its click only, which is why the description names the method and no field.
        view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HomeThreeMainFragment target = this.target;
        // Calling unbind a second time reaches this line with a null target and throws instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so the bindings count as released even if a
        // later step fails.
        this.target = null;

        target.bgaBanner = null;
        target.register = null;
        target.notice = null;
        target.rvTab = null;
        target.rvHot = null;
        target.noteLayout = null;
        target.notLogin = null;
        target.balance = null;
        target.redPack = null;
        target.app_name = null;
        target.chat_icon = null;
        target.llOnline = null;
        target.llHot = null;
        target.llRecharge = null;
        target.llWithDraw = null;
        target.llConversion = null;
        target.mqd = null;
        target.mdzp = null;
        target.rlRoot = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // captures target, and then the binder's own reference is dropped.
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewRedPack.setOnClickListener(null);
        viewRedPack = null;
        viewLlOnline.setOnClickListener(null);
        viewLlOnline = null;
        viewLlRecharge.setOnClickListener(null);
        viewLlRecharge = null;
        viewLlWithDraw.setOnClickListener(null);
        viewLlWithDraw = null;
        viewLlConversion.setOnClickListener(null);
        viewLlConversion = null;
        viewMqd.setOnClickListener(null);
        viewMqd = null;
        viewMdzp.setOnClickListener(null);
        viewMdzp = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
    }
}
