/*
 * Connects InvitationCodeFragment's view fields to views in its inflated layout and clears them
 * again. The constructor looks up seven views by id, each required and checked for type. unbind
 * sets the same seven fields back to null.
 */
package com.zalvanor.mvp.agent.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvanor.R;

public class InvitationCodeFragment_ViewBinding implements Unbinder {
  private InvitationCodeFragment target;

  /**
   * findRequiredViewAsType throws when a view is missing or has the wrong type, and the quoted
   * field name goes into that message.
   */
  public InvitationCodeFragment_ViewBinding(InvitationCodeFragment target, View source) {
    this.target = target;

    target.type1 = Utils.findRequiredViewAsType(source, R.id.type1, "field 'type1'", TextView.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'type2'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.yinhecity.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, com.yinhecity.R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, com.yinhecity.R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.tvFanDian = Utils.findRequiredViewAsType(source, R.id.tvFanDian, "field 'tvFanDian'", TextView.class);
    target.tvPeiLv = Utils.findRequiredViewAsType(source, R.id.tvPeiLv, "field 'tvPeiLv'", TextView.class);
  }

  @Override
  public void unbind() {
    InvitationCodeFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type1 = null;
    target.type2 = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.multipleStatusView = null;
    target.tvFanDian = null;
    target.tvPeiLv = null;
  }
}
