/*
 * Finds the fragment's three views by id in the given root view and assigns them to its fields,
 * and unbind sets those fields back to null.
 */
package com.zalvanor.mvp.agent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yinhecity.R;

public class AgentBettingDetailFragment_ViewBinding implements Unbinder {
  private AgentBettingDetailFragment target;

  @UiThread
  public AgentBettingDetailFragment_ViewBinding(AgentBettingDetailFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error message if the id is missing or the view is not
    // of the expected type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentBettingDetailFragment target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.multipleStatusView = null;
  }
}
