/*
 * Finds NextMemberActivity's title bar, toolbar, member list, refresh layout and status view in a
 * view tree and stores them in the activity's fields, and clears those fields on unbind. The
 * activity's layout must be in place before construction, and unbind may run once.
 */
package com.zalvanor.mvp.agent;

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

/**
 * Binds NextMemberActivity's views, using ids from both com.yinhecity.R and com.zalvanor.R.
 * Every id must exist in act_list_refresh_layout2 or the inflated view tree.
 */
public class NextMemberActivity_ViewBinding implements Unbinder {
  private NextMemberActivity target;

  /**
   * Binds against the window's decor view, which holds the inflated content only after
   * setContentView.
   */
  public NextMemberActivity_ViewBinding(NextMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NextMemberActivity_ViewBinding(NextMemberActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view is not of the given class;
    // the quoted field name only labels that error.
    target.ltMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.lt_main_title_left, "field 'ltMainTitleLeft'", TextView.class);
    target.ltMainTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'ltMainTitle'", TextView.class);
    target.ltMainTitleRight = Utils.findRequiredViewAsType(source, R.id.lt_main_title_right, "field 'ltMainTitleRight'", TextView.class);
    target.leftTitle = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.left_title, "field 'leftTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.right_title, "field 'rightTitle'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.customtoolbar = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.customtoolbar, "field 'customtoolbar'", CustomToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The refresh layout must be a SmartRefreshLayout, because the activity sets its load-more
    // listener and no-more-data flag.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    NextMemberActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the activity's callbacks would find these views null.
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
