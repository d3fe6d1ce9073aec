/*
 * Binds the views of ChatWithBettingActivity's layout onto its fields and later clears them. A
 * constructor looks up each view by resource id inside a source view and stores it in the matching
 * activity field. unbind() then nulls those same fields, so the activity no longer holds the
 * views. Each binding object can be unbound only once.
 */
package com.zalvanor.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanor.view.CustomToolbar;
import com.yinhecity.R;

/**
 * 聊天view
 */

public class ChatWithBettingActivity_ViewBinding implements Unbinder {
    private ChatWithBettingActivity target;

    /**
     * Uses the window's decor view as the search root, so a view anywhere in the activity's window
     * can be found.
     */
    public ChatWithBettingActivity_ViewBinding(ChatWithBettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChatWithBettingActivity_ViewBinding(ChatWithBettingActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent from source or the view is not of the given
        // class, and the quoted field name identifies it in that error. The first three ids come
        // from the imported R class, the rest from com.zalvanor.R.
        target.ltMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.lt_main_title_left, "field 'ltMainTitleLeft'", TextView.class);
        target.ltMainTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'ltMainTitle'", TextView.class);
        target.ltMainTitleRight = Utils.findRequiredViewAsType(source, R.id.lt_main_title_right, "field 'ltMainTitleRight'", TextView.class);
        target.ltMainImgRight = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.lt_main_img_right, "field 'ltMainImgRight'", ImageView.class);
        target.customtoolbar = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.customtoolbar, "field 'customtoolbar'", CustomToolbar.class);
        target.betting = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.betting, "field 'betting'", FrameLayout.class);
        target.setEachValue = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.set_each_value, "field 'setEachValue'", EditText.class);
        target.bettingContent = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.betting_content, "field 'bettingContent'", LinearLayout.class);
        target.lotteryName = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.lottery_name, "field 'lotteryName'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatWithBettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind() call hits the check above and
        // throws.
        this.target = null;

        target.ltMainTitleLeft = null;
        target.ltMainTitle = null;
        target.ltMainTitleRight = null;
        target.ltMainImgRight = null;
        target.customtoolbar = null;
        target.betting = null;
        target.setEachValue = null;
        target.bettingContent = null;
        target.lotteryName = null;
    }
}
