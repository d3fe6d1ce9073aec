/*
 * Connects the password-change screen's widgets to fields of UpdatePasswordActivity and later
 * disconnects them. Construction looks up each view under a root view, which is the window's decor
 * view by default, and stores it in the activity. Calling unbind drops the activity reference and
 * nulls the same eight fields, and it can succeed only once per binding.
 */
package com.zalvanor.mvp.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanor.view.CustomToolbar;
import com.yinhecity.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value here is what marks the binding as
   * already cleared.
   */
  private UpdatePasswordActivity target;

  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Searches the whole window, so the activity's content view must already be set before this
    // runs, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another class throws, and the message
   * names the quoted field. The three title ids resolve against com.yinhecity.R, the rest against
   * com.zalvanor.R.
   */
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target, View source) {
    this.target = target;

    target.ltMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.lt_main_title_left, "field 'ltMainTitleLeft'", TextView.class);
    target.ltMainTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'ltMainTitle'", TextView.class);
    target.ltMainTitleRight = Utils.findRequiredViewAsType(source, R.id.lt_main_title_right, "field 'ltMainTitleRight'", TextView.class);
    target.customtoolbar = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.customtoolbar, "field 'customtoolbar'", CustomToolbar.class);
    target.pwd = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.pwd, "field 'pwd'", EditText.class);
    target.newPwd = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.new_pwd, "field 'newPwd'", EditText.class);
    target.rpwd = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.rpwd, "field 'rpwd'", EditText.class);
    target.commit = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.commit, "field 'commit'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // A second unbind on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that any later unbind call hits the check above.
    this.target = null;

    // Nulling each field releases the activity's hold on the views. The views themselves are left
    // as they are.
    target.ltMainTitleLeft = null;
    target.ltMainTitle = null;
    target.ltMainTitleRight = null;
    target.customtoolbar = null;
    target.pwd = null;
    target.newPwd = null;
    target.rpwd = null;
    target.commit = null;
  }
}
