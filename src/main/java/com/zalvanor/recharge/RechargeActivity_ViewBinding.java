/*
 * Connects RechargeActivity to its layout by finding each required view by id and assigning it to
 * the activity field of the same name. unbind clears those fields and may run only once. The
 * header's acount and balance views are not bound here because they come from a separately
 * inflated layout.
 */
package com.zalvanor.recharge;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.zalvanor.view.CustomToolbar;
import com.yinhecity.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Searches from the window's decor view, so all ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    // Throws if a required id is missing or the view has the wrong class.
    target.ltMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.lt_main_title_left, "field 'ltMainTitleLeft'", TextView.class);
    target.ltMainTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'ltMainTitle'", TextView.class);
    target.ltMainTitleRight = Utils.findRequiredViewAsType(source, R.id.lt_main_title_right, "field 'ltMainTitleRight'", TextView.class);
    target.customtoolbar = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.customtoolbar, "field 'customtoolbar'", CustomToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ltMainTitleLeft = null;
    target.ltMainTitle = null;
    target.ltMainTitleRight = null;
    target.customtoolbar = null;
    target.recyclerView = null;
    target.multipleStatusView = null;
  }
}
