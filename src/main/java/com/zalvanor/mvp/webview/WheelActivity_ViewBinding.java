/*
 * Connects a WheelActivity's view fields to the views found under a root view, and later clears
 * them. The one-argument constructor uses the activity window's decor view as that root and passes
 * it to the two-argument constructor, which looks up each id and casts the view to the field's
 * type. unbind is then meant to be called exactly once, and it nulls every field it set.
 */
package com.zalvanor.mvp.webview;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanor.R;
import com.zalvanor.view.luckpan.WheelSurfView;
import com.zalvanor.view.pwdview.SmoothScrollLayout;

public class WheelActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks these bindings as already cleared.
   */
  private WheelActivity target;

  public WheelActivity_ViewBinding(WheelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WheelActivity_ViewBinding(WheelActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id under source or a view of another type stops
    // binding with an exception naming the field, and layout and field types must therefore match.
    target.wheelSurfView2 = Utils.findRequiredViewAsType(source, R.id.wheelSurfView2, "field 'wheelSurfView2'", WheelSurfView.class);
    target.smoothscroll = Utils.findRequiredViewAsType(source, R.id.smoothscroll, "field 'smoothscroll'", SmoothScrollLayout.class);
    target.prizeSum = Utils.findRequiredViewAsType(source, R.id.prize_sum, "field 'prizeSum'", TextView.class);
    target.backHome = Utils.findRequiredViewAsType(source, R.id.back_home, "field 'backHome'", TextView.class);
    target.acount = Utils.findRequiredViewAsType(source, R.id.acount, "field 'acount'", TextView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    WheelActivity target = this.target;
    // A second unbind throws instead of passing quietly, because the target reference was dropped
    // by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelSurfView2 = null;
    target.smoothscroll = null;
    target.prizeSum = null;
    target.backHome = null;
    target.acount = null;
    target.integral = null;
    target.scrollView = null;
  }
}
