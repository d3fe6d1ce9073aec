/*
 * Finds seventeen views by id and assigns them to fields of LHCLotteryRecordActivity, then sets
 * those fields back to null in unbind. The short constructor searches from the window's decor view
 * through the long one, which does all the lookups. One target reference is shared by both steps:
 * set at construction, cleared at unbind, and checked there so that unbind succeeds only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvanor.view.CustomToolbar;
import com.yinhecity.R;

public class LHCLotteryRecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is how a repeated unbind is detected.
   */
  private LHCLotteryRecordActivity target;

  @UiThread
  public LHCLotteryRecordActivity_ViewBinding(LHCLotteryRecordActivity target) {
    // The decor view is the root of the whole window, so this form works only after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LHCLotteryRecordActivity_ViewBinding(LHCLotteryRecordActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this call throw IllegalStateException with
    // the quoted field name, so the layout and these fields must stay in step.
    target.ltMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.lt_main_title_left, "field 'ltMainTitleLeft'", TextView.class);
    target.ltMainTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'ltMainTitle'", TextView.class);
    target.ltMainTitleRight = Utils.findRequiredViewAsType(source, R.id.lt_main_title_right, "field 'ltMainTitleRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The refresh container must be a SmartRefreshLayout or a subclass, since the found view is
    // cast to that class.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    // Remaining ids resolve through com.zalvanor.R, not the imported R.
    target.customtoolbar = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.customtoolbar, "field 'customtoolbar'", CustomToolbar.class);
    target.queryLayout = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.query_layout, "field 'queryLayout'", LinearLayout.class);
    target.kong = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.kong, "field 'kong'", FrameLayout.class);
    target.betting = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.betting, "field 'betting'", TextView.class);
    target.prize = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.prize, "field 'prize'", TextView.class);
    target.profit = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.profit, "field 'profit'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.end_time, "field 'endTime'", TextView.class);
    // The spinner is bound to lottery_state, and the layout must declare an AppCompatSpinner or a
    // subclass under that id.
    target.lotteryState = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.lottery_state, "field 'lotteryState'", AppCompatSpinner.class);
    target.query = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.query, "field 'query'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LHCLotteryRecordActivity target = this.target;
    // Fails on a second call instead of nulling fields of an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the check above sees null on any later call.
    this.target = null;

    // Every field set in the constructor is nulled here, seventeen in all, so no view stays
    // reachable through the activity after unbind.
    target.ltMainTitleLeft = null;
    target.ltMainTitle = null;
    target.ltMainTitleRight = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.multipleStatusView = null;
    target.customtoolbar = null;
    target.queryLayout = null;
    target.kong = null;
    target.betting = null;
    target.prize = null;
    target.profit = null;
    target.startTime = null;
    target.endTime = null;
    target.lotteryState = null;
    target.query = null;
  }
}
