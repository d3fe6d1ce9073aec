/*
 * Fills the BindView fields of PerformanceDrawingActivity from its layout and clears them again,
 * following the ButterKnife Unbinder contract. The one-argument constructor searches the activity
 * window's decor view, while the two-argument one takes any root view. Both must run after the
 * layout is set, because each lookup fails if a view is missing or has the wrong type. unbind sets
 * the same fields to null so that no view is held once the activity is done with them.
 */
package com.zalvanor.mvp.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvanor.view.CustomToolbar;
import com.yinhecity.R;

public class PerformanceDrawingActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private PerformanceDrawingActivity target;

  @UiThread
  public PerformanceDrawingActivity_ViewBinding(PerformanceDrawingActivity target) {
    // The decor view is the window's root, so it contains every view from the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerformanceDrawingActivity_ViewBinding(PerformanceDrawingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has another type, so a layout change shows up at bind time instead of as a later null.
    target.ltMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.lt_main_title_left, "field 'ltMainTitleLeft'", TextView.class);
    target.ltMainTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'ltMainTitle'", TextView.class);
    target.ltMainTitleRight = Utils.findRequiredViewAsType(source, R.id.lt_main_title_right, "field 'ltMainTitleRight'", TextView.class);
    target.leftTitle = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.left_title, "field 'leftTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.right_title, "field 'rightTitle'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.customtoolbar = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.customtoolbar, "field 'customtoolbar'", CustomToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceDrawingActivity target = this.target;
    // A second unbind is treated as an error instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ltMainTitleLeft = null;
    target.ltMainTitle = null;
    target.ltMainTitleRight = null;
    target.leftTitle = null;
    target.rightTitle = null;
    target.titleLayout = null;
    target.customtoolbar = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.multipleStatusView = null;
  }
}
