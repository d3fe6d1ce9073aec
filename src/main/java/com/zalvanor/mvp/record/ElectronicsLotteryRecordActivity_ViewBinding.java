/*
 * Looks up sixteen views by id and stores them in fields of ElectronicsLotteryRecordActivity, then
 * clears them again on unbind. The one-argument constructor passes the window's decor view to the
 * two-argument one, which does the lookups. unbind nulls the same sixteen fields. A binding is
 * used once: bind at construction, clear with a single unbind call.
 */
package com.zalvanor.mvp.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ElectronicsLotteryRecordActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity's fields; it becomes null after unbind, which marks
   * the binding as spent.
   */
  private ElectronicsLotteryRecordActivity target;

  @UiThread
  public ElectronicsLotteryRecordActivity_ViewBinding(ElectronicsLotteryRecordActivity target) {
    // Searching from the decor view covers the whole window, so the activity's layout must already
    // be set or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicsLotteryRecordActivity_ViewBinding(ElectronicsLotteryRecordActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent or the view has another
    // class, and the quoted field name appears in the message, so a layout mismatch shows up here
    // at bind time.
    target.ltMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.lt_main_title_left, "field 'ltMainTitleLeft'", TextView.class);
    target.ltMainTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'ltMainTitle'", TextView.class);
    target.ltMainTitleRight = Utils.findRequiredViewAsType(source, R.id.lt_main_title_right, "field 'ltMainTitleRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    // From here ids come from com.zalvanor.R rather than the imported R; the layout must hold
    // both sets.
    target.customtoolbar = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.customtoolbar, "field 'customtoolbar'", CustomToolbar.class);
    target.queryLayout = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.query_layout, "field 'queryLayout'", LinearLayout.class);
    target.kong = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.kong, "field 'kong'", FrameLayout.class);
    target.betting = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.betting, "field 'betting'", TextView.class);
    target.prize = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.prize, "field 'prize'", TextView.class);
    target.profit = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.profit, "field 'profit'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.end_time, "field 'endTime'", TextView.class);
    target.real_betting = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.real_betting, "field 'real_betting'", TextView.class);
    // The layout must declare an AppCompatSpinner, or a subclass of it, under this id, or the cast
    // inside the lookup fails.
    target.type = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.type, "field 'type'", AppCompatSpinner.class);
    target.query = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.query, "field 'query'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicsLotteryRecordActivity target = this.target;
    // A second unbind on the same binding fails fast here rather than running the clearing steps
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before the fields are cleared is what lets the check above catch a
    // repeat call.
    this.target = null;

    // Clearing each field stops the activity from holding view references after unbind; add any
    // field bound in the constructor to this list too.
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
    target.real_betting = null;
    target.type = null;
    target.query = null;
  }
}
