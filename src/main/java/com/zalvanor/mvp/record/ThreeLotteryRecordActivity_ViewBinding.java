/*
 * Binds the views of a ThreeLotteryRecordActivity layout into its fields and releases them in
 * unbind, in the same pattern as the sports record binding. Compared with that binding it adds
 * realBetting, keeps a single type spinner, and has no platform, lotteryState or type and state
 * layout fields. Construction must come before unbind, which may run only once.
 */
package com.zalvanor.mvp.record;

import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.zalvanor.view.CustomToolbar;
import com.yinhecity.R;

public class ThreeLotteryRecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private ThreeLotteryRecordActivity target;

  public ThreeLotteryRecordActivity_ViewBinding(ThreeLotteryRecordActivity target) {
    // Searches from the decor view, so the activity's content view must be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is missing from source or the view has
   * another class. Fields already assigned at that point stay set.
   */
  public ThreeLotteryRecordActivity_ViewBinding(ThreeLotteryRecordActivity target, View source) {
    this.target = target;

    target.ltMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.lt_main_title_left, "field 'ltMainTitleLeft'", TextView.class);
    target.ltMainTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'ltMainTitle'", TextView.class);
    target.ltMainTitleRight = Utils.findRequiredViewAsType(source, R.id.lt_main_title_right, "field 'ltMainTitleRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    // From here on the ids come from com.zalvanor.R. The first five use com.yinhecity.R,
    // imported here as R, which is the reverse of the sports binding.
    target.customtoolbar = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.customtoolbar, "field 'customtoolbar'", CustomToolbar.class);
    target.queryLayout = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.query_layout, "field 'queryLayout'", LinearLayout.class);
    target.kong = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.kong, "field 'kong'", FrameLayout.class);
    target.betting = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.betting, "field 'betting'", TextView.class);
    target.prize = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.prize, "field 'prize'", TextView.class);
    // realBetting appears only in this binding. Its id must exist in the layout this activity
    // inflates.
    target.realBetting = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.real_betting, "field 'realBetting'", TextView.class);
    target.profit = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.profit, "field 'profit'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.end_time, "field 'endTime'", TextView.class);
    // type must be an AppCompatSpinner or a subclass, or the cast check fails.
    target.type = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.type, "field 'type'", AppCompatSpinner.class);
    target.query = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.query, "field 'query'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local and then nulls the field, so a repeated unbind fails at the
    // check rather than clearing twice.
    ThreeLotteryRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the sixteen fields bound above. Keep the two lists in step when a view is
    // added or removed.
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
    target.realBetting = null;
    target.profit = null;
    target.startTime = null;
    target.endTime = null;
    target.type = null;
    target.query = null;
  }
}
