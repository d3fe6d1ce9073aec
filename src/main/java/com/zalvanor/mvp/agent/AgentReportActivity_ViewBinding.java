/*
 * Finds AgentReportActivity's title bar, agent search box, query button, grid and status view in a
 * view tree and stores them in the activity's fields; unbind clears them again. Construction has
 * to follow layout inflation, and unbind may be called once.
 */
package com.zalvanor.mvp.agent;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.zalvanor.view.CustomToolbar;
import com.yinhecity.R;

/**
 * Binds AgentReportActivity's views. The ids are resolved from both com.yinhecity.R and
 * com.zalvanor.R, and each must be present in the inflated layout.
 */
public class AgentReportActivity_ViewBinding implements Unbinder {
  private AgentReportActivity target;

  /**
   * Uses the decor view as the search root, so setContentView must already have run.
   */
  public AgentReportActivity_ViewBinding(AgentReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentReportActivity_ViewBinding(AgentReportActivity target, View source) {
    // Kept so unbind knows which activity to clear and can detect a second call.
    this.target = target;

    target.ltMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.lt_main_title_left, "field 'ltMainTitleLeft'", TextView.class);
    target.ltMainTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'ltMainTitle'", TextView.class);
    target.ltMainTitleRight = Utils.findRequiredViewAsType(source, R.id.lt_main_title_right, "field 'ltMainTitleRight'", TextView.class);
    target.leftTitle = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.left_title, "field 'leftTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.right_title, "field 'rightTitle'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.customtoolbar = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.customtoolbar, "field 'customtoolbar'", CustomToolbar.class);
    // The search box and query button come from com.zalvanor.R, while recyclerView and
    // multipleStatusView below come from com.yinhecity.R.
    target.agentText = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.agent_text, "field 'agentText'", EditText.class);
    target.query = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.query, "field 'query'", ImageView.class);
    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // name is used only in that error text.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    AgentReportActivity target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any click handler that runs after this will find these fields null.
    target.ltMainTitleLeft = null;
    target.ltMainTitle = null;
    target.ltMainTitleRight = null;
    target.leftTitle = null;
    target.rightTitle = null;
    target.titleLayout = null;
    target.customtoolbar = null;
    target.agentText = null;
    target.query = null;
    target.recyclerView = null;
    target.multipleStatusView = null;
  }
}
