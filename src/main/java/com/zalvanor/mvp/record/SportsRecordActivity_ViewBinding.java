/*
 * Binds the views of a SportsRecordActivity layout into the activity's fields and later clears
 * them, following ButterKnife's Unbinder contract. The constructor finds each field's view once,
 * by id, inside a single source hierarchy. unbind then drops the same twenty-one fields and the
 * stored target. Construction must come first, and unbind may run only once per binding.
 */
package com.zalvanor.mvp.record;

import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.zalvanor.R;
import com.zalvanor.view.CustomToolbar;

public class SportsRecordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the binding as already cleared.
   */
  private SportsRecordActivity target;

  public SportsRecordActivity_ViewBinding(SportsRecordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Writes straight into the target's fields, so they must be reachable from this package. If an
   * id is missing from source, ButterKnife throws IllegalStateException naming the field from the
   * quoted description. Fields assigned before that point stay set.
   */
  public SportsRecordActivity_ViewBinding(SportsRecordActivity target, View source) {
    this.target = target;

    // typeLayoutLine and stateLayoutLine are kept as plain View, so no class check is made for
    // them. The AsType calls also check the view's class and throw on a mismatch.
    target.typeLayoutLine = Utils.findRequiredView(source, R.id.type_layout_line, "field 'typeLayoutLine'");
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", RelativeLayout.class);
    target.stateLayoutLine = Utils.findRequiredView(source, R.id.state_layout_line, "field 'stateLayoutLine'");
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", RelativeLayout.class);
    // These five ids come from com.yinhecity.R, while the rest come from com.zalvanor.R. Both
    // sets must resolve to views inside the same source hierarchy.
    target.ltMainTitleLeft = Utils.findRequiredViewAsType(source, com.yinhecity.R.id.lt_main_title_left, "field 'ltMainTitleLeft'", TextView.class);
    target.ltMainTitle = Utils.findRequiredViewAsType(source, com.yinhecity.R.id.lt_main_title, "field 'ltMainTitle'", TextView.class);
    target.ltMainTitleRight = Utils.findRequiredViewAsType(source, com.yinhecity.R.id.lt_main_title_right, "field 'ltMainTitleRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.yinhecity.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, com.yinhecity.R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.customtoolbar = Utils.findRequiredViewAsType(source, R.id.customtoolbar, "field 'customtoolbar'", CustomToolbar.class);
    target.queryLayout = Utils.findRequiredViewAsType(source, R.id.query_layout, "field 'queryLayout'", LinearLayout.class);
    target.kong = Utils.findRequiredViewAsType(source, R.id.kong, "field 'kong'", FrameLayout.class);
    target.betting = Utils.findRequiredViewAsType(source, R.id.betting, "field 'betting'", TextView.class);
    target.prize = Utils.findRequiredViewAsType(source, R.id.prize, "field 'prize'", TextView.class);
    target.profit = Utils.findRequiredViewAsType(source, R.id.profit, "field 'profit'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    // type, platform and lotteryState must each be an AppCompatSpinner or a subclass, or the type
    // check throws.
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", AppCompatSpinner.class);
    target.platform = Utils.findRequiredViewAsType(source, R.id.platform, "field 'platform'", AppCompatSpinner.class);
    target.lotteryState = Utils.findRequiredViewAsType(source, R.id.lottery_state, "field 'lotteryState'", AppCompatSpinner.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below still reaches
    // the activity.
    SportsRecordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so any later call stops at the check above.
    this.target = null;

    // Each field bound in the constructor is nulled here, so the activity no longer refers to the
    // views. A field added to the constructor must also be added to this list.
    target.typeLayoutLine = null;
    target.typeLayout = null;
    target.stateLayoutLine = null;
    target.stateLayout = null;
    target.ltMainTitleLeft = null;
    target.ltMainTitle = null;
    target.ltMainTitleRight = null;
    target.recyclerView = null;
    target.multipleStatusView = null;
    target.customtoolbar = null;
    target.queryLayout = null;
    target.kong = null;
    target.betting = null;
    target.prize = null;
    target.profit = null;
    target.startTime = null;
    target.endTime = null;
    target.type = null;
    target.platform = null;
    target.lotteryState = null;
    target.query = null;
  }
}
