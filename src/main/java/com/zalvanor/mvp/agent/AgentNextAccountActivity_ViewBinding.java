/*
 * Looks up the activity's title bar, toolbar and fragment container in a view tree and writes each
 * one into the matching field of the activity, then clears those fields again on unbind. The
 * constructor must run after the layout is set, and each binding can be unbound only once.
 */
package com.zalvanor.mvp.agent;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanor.view.CustomToolbar;
import com.yinhecity.R;

/**
 * Binds the views of AgentNextAccountActivity by id. Ids come from two R classes, com.yinhecity.R
 * and com.zalvanor.R, and every one must exist in the inflated layout.
 */
public class AgentNextAccountActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which is how a second unbind is detected.
   */
  private AgentNextAccountActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public AgentNextAccountActivity_ViewBinding(AgentNextAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentNextAccountActivity_ViewBinding(AgentNextAccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class;
    // the quoted field name only appears in that error message.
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
  public void unbind() {
    AgentNextAccountActivity target = this.target;
    // A repeated unbind throws rather than doing nothing, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field reads null, so activity code that touches these views after
    // unbind must check first.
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
