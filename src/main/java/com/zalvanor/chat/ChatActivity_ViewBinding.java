/*
 * Fills ChatActivity's view fields by looking up each id under a root view and casting it to the
 * field's type, and sets them back to null on unbind. Each lookup throws if the id is absent or
 * the view has another type, so the layout must contain every listed id. The one-argument
 * constructor reads the window's decor view, so it must run after the activity's content view is
 * set. unbind works only once; a second call throws IllegalStateException.
 */
package com.zalvanor.chat;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanor.R;
import com.zalvanor.view.CustomToolbar;
import com.zalvanor.view.MarqueeTextView;

import sj.keyboard.XhsEmoticonsKeyBoard;

public class ChatActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which uses null to tell that the bindings were already cleared.
     */
    private ChatActivity target;

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target) {
        // The decor view is the root of the window, so ids anywhere in the activity's window are
        // found, not only those in its content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message raised when a lookup fails.
        target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", MarqueeTextView.class);
        target.noteLayout = Utils.findRequiredViewAsType(source, R.id.note_layout, "field 'noteLayout'", LinearLayout.class);
        target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LinearLayout.class);
        target.tvPageError = Utils.findRequiredViewAsType(source, R.id.tv_page_error, "field 'tvPageError'", TextView.class);
        target.errorRetryView = Utils.findRequiredViewAsType(source, R.id.error_retry_view, "field 'errorRetryView'", TextView.class);
        target.loadingErrorView = Utils.findRequiredViewAsType(source, R.id.loading_error_view, "field 'loadingErrorView'", FrameLayout.class);
        target.ekBar = Utils.findRequiredViewAsType(source, R.id.ek_bar, "field 'ekBar'", XhsEmoticonsKeyBoard.class);
        // These three title ids come from com.yinhecity.R while the rest come from
        // com.zalvanor.R. Both resource classes must define the ids used.
        target.ltMainTitleLeft = Utils.findRequiredViewAsType(source, com.yinhecity.R.id.lt_main_title_left, "field 'ltMainTitleLeft'", TextView.class);
        target.ltMainTitle = Utils.findRequiredViewAsType(source, com.yinhecity.R.id.lt_main_title, "field 'ltMainTitle'", TextView.class);
        target.ltMainTitleRight = Utils.findRequiredViewAsType(source, com.yinhecity.R.id.lt_main_title_right, "field 'ltMainTitleRight'", TextView.class);
        // From here on, the ids come from the main R class again.
        target.customtoolbar = Utils.findRequiredViewAsType(source, R.id.customtoolbar, "field 'customtoolbar'", CustomToolbar.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.ltMainImgRight = Utils.findRequiredViewAsType(source, R.id.lt_main_img_right, "field 'ltMainImgRight'", ImageView.class);
        target.banLayout = Utils.findRequiredViewAsType(source, R.id.ban_layout, "field 'banLayout'", FrameLayout.class);
        target.banTxt = Utils.findRequiredViewAsType(source, R.id.ban_txt, "field 'banTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is read and cleared before any field is nulled, so a repeat call fails at the
        // null check without touching the activity again.
        ChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, activity code that reads any bound view gets null.
        target.notice = null;
        target.noteLayout = null;
        target.loadingTip = null;
        target.loadingView = null;
        target.tvPageError = null;
        target.errorRetryView = null;
        target.loadingErrorView = null;
        target.ekBar = null;
        target.ltMainTitleLeft = null;
        target.ltMainTitle = null;
        target.ltMainTitleRight = null;
        target.customtoolbar = null;
        target.recyclerview = null;
        target.ltMainImgRight = null;
        target.banLayout = null;
        target.banTxt = null;
    }
}
