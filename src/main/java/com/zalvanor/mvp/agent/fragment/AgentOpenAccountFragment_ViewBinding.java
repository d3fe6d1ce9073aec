/*
 * Connects AgentOpenAccountFragment's annotated view fields to the views in its inflated layout,
 * and clears them again later. The constructor looks up each id inside the given root view and
 * assigns the result, cast to the declared type where one is given. unbind nulls the same fields
 * so the fragment holds no views after its layout is gone. The fragment creates one instance per
 * view in onCreateView and calls unbind in onDestroyView.
 */
package com.zalvanor.mvp.agent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanor.R;

public class AgentOpenAccountFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which marks this binding as cleared.
   */
  private AgentOpenAccountFragment target;

  @UiThread
  public AgentOpenAccountFragment_ViewBinding(AgentOpenAccountFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class; its error message includes the quoted field description.
    target.jizi = Utils.findRequiredViewAsType(source, R.id.jizi, "field 'jizi'", TextView.class);
    target.agentUrl = Utils.findRequiredViewAsType(source, R.id.agent_url, "field 'agentUrl'", TextView.class);
    target.agentRet = Utils.findRequiredViewAsType(source, R.id.agent_ret, "field 'agentRet'", EditText.class);
    target.agentState = Utils.findRequiredViewAsType(source, R.id.agent_state, "field 'agentState'", Spinner.class);
    target.agentCreat = Utils.findRequiredViewAsType(source, R.id.agent_creat, "field 'agentCreat'", TextView.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type1, "field 'type1'", TextView.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'type2'", TextView.class);
    // Plain View fields use findRequiredView, which checks that the view exists but does no cast.
    target.oddsLine = Utils.findRequiredView(source, R.id.odds_line, "field 'oddsLine'");
    target.oddsTxt = Utils.findRequiredViewAsType(source, R.id.odds_txt, "field 'oddsTxt'", TextView.class);
    target.agentOdds = Utils.findRequiredViewAsType(source, R.id.agent_odds, "field 'agentOdds'", EditText.class);
    target.oddsLayout = Utils.findRequiredViewAsType(source, R.id.odds_layout, "field 'oddsLayout'", LinearLayout.class);
    target.shareLine = Utils.findRequiredView(source, R.id.share_line, "field 'shareLine'");
    target.shareTxt = Utils.findRequiredViewAsType(source, R.id.share_txt, "field 'shareTxt'", TextView.class);
    target.agentShare = Utils.findRequiredViewAsType(source, R.id.agent_share, "field 'agentShare'", EditText.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    target.retTxt = Utils.findRequiredViewAsType(source, R.id.ret_txt, "field 'retTxt'", TextView.class);
    target.retLine = Utils.findRequiredView(source, R.id.ret_line, "field 'retLine'");
    target.retLayout = Utils.findRequiredViewAsType(source, R.id.ret_layout, "field 'retLayout'", LinearLayout.class);
    // The field radioGroup is bound to the id radio, so here the field name and the id differ.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radioGroup'", RadioGroup.class);
    target.codelayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'codelayout'", LinearLayout.class);
    target.expandCode = Utils.findRequiredViewAsType(source, R.id.expand_code, "field 'expandCode'", EditText.class);
    target.codeLine = Utils.findRequiredView(source, R.id.code_line, "field 'codeLine'");
    target.llDesc = Utils.findRequiredViewAsType(source, R.id.llDesc, "field 'llDesc'", LinearLayout.class);
    target.descLine = Utils.findRequiredView(source, R.id.descLine, "field 'descLine'");
    target.linkDesc = Utils.findRequiredViewAsType(source, R.id.linkDesc, "field 'linkDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentOpenAccountFragment target = this.target;
    // A second call to unbind fails with this exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what lets the check above detect a repeated call.
    this.target = null;

    // Nulls every field that the constructor set, so the fragment instance no longer references
    // the destroyed view hierarchy.
    target.jizi = null;
    target.agentUrl = null;
    target.agentRet = null;
    target.agentState = null;
    target.agentCreat = null;
    target.type1 = null;
    target.type2 = null;
    target.oddsLine = null;
    target.oddsTxt = null;
    target.agentOdds = null;
    target.oddsLayout = null;
    target.shareLine = null;
    target.shareTxt = null;
    target.agentShare = null;
    target.shareLayout = null;
    target.retTxt = null;
    target.retLine = null;
    target.retLayout = null;
    target.radioGroup = null;
    target.codelayout = null;
    target.expandCode = null;
    target.codeLine = null;
    target.llDesc = null;
    target.descLine = null;
    target.linkDesc = null;
  }
}
