package com.zalvanor.mvp.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanor.view.CustomToolbar;
import com.yinhecity.R;

/**
 * Binds the views of HomeActFragment from the given layout. A missing id or wrong view type
 * throws, and the quoted field name appears in the error.
 */
public class HomeActFragment_ViewBinding implements Unbinder {
  private HomeActFragment target;

  public HomeActFragment_ViewBinding(HomeActFragment target, View source) {
    this.target = target;

    // The title ids resolve through the imported R, the rest through com.zalvanor.R.
    target.ltMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.lt_main_title_left, "field 'ltMainTitleLeft'", TextView.class);
    target.ltMainTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'ltMainTitle'", TextView.class);
    target.ltMainTitleRight = Utils.findRequiredViewAsType(source, R.id.lt_main_title_right, "field 'ltMainTitleRight'", TextView.class);
    target.customtoolbar = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.customtoolbar, "field 'customtoolbar'", CustomToolbar.class);
    target.actItem = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.act_item, "field 'actItem'", LinearLayout.class);
    target.msgTip = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.msg_tip, "field 'msgTip'", TextView.class);
    target.msgItem = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.msg_item, "field 'msgItem'", LinearLayout.class);
    target.chatTip = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.chat_tip, "field 'chatTip'", TextView.class);
    target.chatItem = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.chat_item, "field 'chatItem'", LinearLayout.class);
    target.adminItem = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.admin_item, "field 'adminItem'", LinearLayout.class);
    target.addName = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.add_name, "field 'addName'", TextView.class);
    // The lines are bound as plain View, so any view type is accepted.
    target.line1 = Utils.findRequiredView(source, com.zalvanor.R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, com.zalvanor.R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, com.zalvanor.R.id.line3, "field 'line3'");
    target.code_action = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.code_action, "field 'code_action'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Only one unbind is allowed; the second finds target null and throws.
    HomeActFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeat call fail early.
    this.target = null;

    // From here on HomeActFragment's bound fields read as null.
    target.ltMainTitleLeft = null;
    target.ltMainTitle = null;
    target.ltMainTitleRight = null;
    target.customtoolbar = null;
    target.actItem = null;
    target.msgTip = null;
    target.msgItem = null;
    target.chatTip = null;
    target.chatItem = null;
    target.adminItem = null;
    target.addName = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.code_action = null;
  }
}
