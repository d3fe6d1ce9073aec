/*
 * Fills ChatAdminActivity's ten bound view fields and clears them again, so the inflated layout
 * must hold a view of the right type under every id used. The decor-view constructor needs the
 * content view set first. unbind can run once; a second call throws.
 */
package com.zalvanor.chat;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanor.view.CustomToolbar;
import com.yinhecity.R;

/**
 * ButterKnife binding for ChatAdminActivity. Here the plain R is com.yinhecity.R, and the other
 * ids are qualified with com.zalvanor.R. Each lookup throws if the id is missing or the view is
 * of another type.
 */
public class ChatAdminActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a repeat call.
     */
    private ChatAdminActivity target;

    @UiThread
    public ChatAdminActivity_ViewBinding(ChatAdminActivity target) {
        // Ids are searched for across the whole window, starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatAdminActivity_ViewBinding(ChatAdminActivity target, View source) {
        this.target = target;

        // These ids must match the @BindView annotations in ChatAdminActivity, which also take the
        // three title ids from the second R class.
        target.ltMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.lt_main_title_left, "field 'ltMainTitleLeft'", TextView.class);
        target.ltMainTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'ltMainTitle'", TextView.class);
        target.ltMainTitleRight = Utils.findRequiredViewAsType(source, R.id.lt_main_title_right, "field 'ltMainTitleRight'", TextView.class);
        // Each class argument must match the field's declared type in ChatAdminActivity, for
        // example CustomToolbar for customtoolbar, so changing a field's type there means changing
        // it here too.
        target.customtoolbar = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.customtoolbar, "field 'customtoolbar'", CustomToolbar.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.loadingTip = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.loading_tip, "field 'loadingTip'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.loading_view, "field 'loadingView'", LinearLayout.class);
        target.tvPageError = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.tv_page_error, "field 'tvPageError'", TextView.class);
        target.errorRetryView = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.error_retry_view, "field 'errorRetryView'", TextView.class);
        target.loadingErrorView = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.loading_error_view, "field 'loadingErrorView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ChatAdminActivity target = this.target;
        // target is cleared before the fields, so a repeat call fails at once instead of nulling
        // fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, activity code that touches any bound view gets null.
        target.ltMainTitleLeft = null;
        target.ltMainTitle = null;
        target.ltMainTitleRight = null;
        target.customtoolbar = null;
        target.recyclerview = null;
        target.loadingTip = null;
        target.loadingView = null;
        target.tvPageError = null;
        target.errorRetryView = null;
        target.loadingErrorView = null;
    }
}
