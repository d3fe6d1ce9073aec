/*
 * Looks up the layout views of RegisterUserActivity2 and stores them in its fields, then clears
 * those fields on unbind. Only views are bound here; the activity sets its own click listeners, so
 * unbind has no listeners to detach.
 */
package com.zalvanor.mvp.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanor.view.CustomToolbar;
import com.yinhecity.R;

public class RegisterUserActivity2_ViewBinding implements Unbinder {
  private RegisterUserActivity2 target;

  @UiThread
  public RegisterUserActivity2_ViewBinding(RegisterUserActivity2 target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterUserActivity2_ViewBinding(RegisterUserActivity2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.ltMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.lt_main_title_left, "field 'ltMainTitleLeft'", TextView.class);
    target.ltMainTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'ltMainTitle'", TextView.class);
    target.ltMainTitleRight = Utils.findRequiredViewAsType(source, R.id.lt_main_title_right, "field 'ltMainTitleRight'", TextView.class);
    target.leftTitle = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.left_title, "field 'leftTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.right_title, "field 'rightTitle'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.customtoolbar = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.customtoolbar, "field 'customtoolbar'", CustomToolbar.class);
    target.fragmentContent = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterUserActivity2 target = this.target;
    // A second unbind throws, because nulling target below marks this binding as already used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be released with the layout; the activity must not
    // use these fields afterwards.
    target.ltMainTitleLeft = null;
    target.ltMainTitle = null;
    target.ltMainTitleRight = null;
    target.leftTitle = null;
    target.rightTitle = null;
    target.titleLayout = null;
    target.customtoolbar = null;
    target.fragmentContent = null;
  }
}
