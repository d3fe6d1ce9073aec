/*
 * Binds the views of a BaseSportActivity layout to the activity's fields and wires one debounced
 * click handler, then releases them again. A constructor looks up each required view in the source
 * view by resource id and stores it on the target. unbind clears those fields and detaches the
 * click listener, and it may run only once per binding.
 */
package com.zalvanor.sport.base;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvanor.R;
import com.zalvanor.sport.view.CustomTitleBar;
import com.zalvanor.view.NoScrollViewPager;
import com.zalvanor.view.flowlayout.TagFlowLayout;

public class BaseSportActivity_ViewBinding implements Unbinder {
  private BaseSportActivity target;

  /**
   * Keeps the view that received a click listener, so unbind can detach it later.
   */
  private View view2131296465;

  public BaseSportActivity_ViewBinding(BaseSportActivity target) {
    // With no source given, lookups run against the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BaseSportActivity_ViewBinding(final BaseSportActivity target, View source) {
    this.target = target;

    View view;
    target.vpSport = Utils.findRequiredViewAsType(source, R.id.vpSport, "field 'vpSport'", NoScrollViewPager.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tabSport = Utils.findRequiredViewAsType(source, R.id.tabSport, "field 'tabSport'", TabLayout.class);
    // This one id comes from a different R class than the other lookups.
    target.play_way_menu = Utils.findRequiredViewAsType(source, com.yinhecity.R.id.play_way_menu, "field 'play_way_menu'", LinearLayout.class);
    // The description string names both the field and the method; it is used in the exception
    // thrown when no view has this id.
    view = Utils.findRequiredView(source, R.id.dismiss, "field 'dismiss' and method 'onViewClicked'");
    target.dismiss = Utils.castView(view, R.id.dismiss, "field 'dismiss'", LinearLayout.class);
    view2131296465 = view;
    // The debouncing listener ignores repeat taps that arrive before the first tap has been
    // handled, then forwards the tap to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tagPlayMenu = Utils.findRequiredViewAsType(source, R.id.tagPlayMenu, "field 'tagPlayMenu'", TagFlowLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rlRoot, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BaseSportActivity target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpSport = null;
    target.titleBar = null;
    target.tabSport = null;
    target.play_way_menu = null;
    target.dismiss = null;
    target.tagPlayMenu = null;
    target.rlRoot = null;

    // Removing the listener stops the anonymous class, which holds the activity, from being kept
    // alive by the view.
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
  }
}
