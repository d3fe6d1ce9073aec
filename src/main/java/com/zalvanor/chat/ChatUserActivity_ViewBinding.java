/*
 * Connects each @BindView field of ChatUserActivity to its view. The one-argument constructor
 * searches the activity's whole decor view; the two-argument one looks up each id under the given
 * source view. ButterKnife's findRequiredViewAsType throws if a view is missing or of the wrong
 * type, naming the quoted field in the message. unbind sets every bound field and the stored
 * target to null, so a second call throws.
 */
package com.zalvanor.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanor.view.CustomToolbar;
import com.yinhecity.R;

public class ChatUserActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null afterwards marks the bindings as cleared.
     */
    private ChatUserActivity target;

    public ChatUserActivity_ViewBinding(ChatUserActivity target) {
        // Uses the window's decor view as the root, so any id in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public ChatUserActivity_ViewBinding(ChatUserActivity target, View source) {
        this.target = target;

        // Each call checks both presence and type; for example, a head_img that is not an
        // ImageView fails here instead of at first use.
        target.ltMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.lt_main_title_left, "field 'ltMainTitleLeft'", TextView.class);
        target.ltMainTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'ltMainTitle'", TextView.class);
        target.ltMainTitleRight = Utils.findRequiredViewAsType(source, R.id.lt_main_title_right, "field 'ltMainTitleRight'", TextView.class);
        target.customtoolbar = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.customtoolbar, "field 'customtoolbar'", CustomToolbar.class);
        target.headImg = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.head_img, "field 'headImg'", ImageView.class);
        target.updateHead = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.update_head, "field 'updateHead'", RelativeLayout.class);
        target.acount = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.acount, "field 'acount'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.name, "field 'name'", TextView.class);
        target.updateName = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.update_name, "field 'updateName'", RelativeLayout.class);
        target.sex = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.sex, "field 'sex'", TextView.class);
        target.updateSex = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.update_sex, "field 'updateSex'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ChatUserActivity target = this.target;
        // Stops a second unbind from clearing fields that may already belong to a new binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references means the activity must not touch these fields after
        // unbind.
        target.ltMainTitleLeft = null;
        target.ltMainTitle = null;
        target.ltMainTitleRight = null;
        target.customtoolbar = null;
        target.headImg = null;
        target.updateHead = null;
        target.acount = null;
        target.name = null;
        target.updateName = null;
        target.sex = null;
        target.updateSex = null;
    }
}
