/*
 * Fills QCodeActivity's view fields by layout id and clears them again. The one-argument
 * constructor searches the activity's decor view; the other looks up each id in source and casts
 * it, failing if a view is missing or of another type. unbind nulls every field and the target, so
 * calling it twice throws IllegalStateException.
 */
package com.zalvanor.recharge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanor.view.CustomToolbar;
import com.yinhecity.R;

public class QCodeActivity_ViewBinding implements Unbinder {
  private QCodeActivity target;

  public QCodeActivity_ViewBinding(QCodeActivity target) {
    // The decor view is the window root, so the layout must already be set for these lookups to
    // succeed.
    this(target, target.getWindow().getDecorView());
  }

  public QCodeActivity_ViewBinding(QCodeActivity target, View source) {
    this.target = target;

    target.ltMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.lt_main_title_left, "field 'ltMainTitleLeft'", TextView.class);
    target.ltMainTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'ltMainTitle'", TextView.class);
    target.ltMainTitleRight = Utils.findRequiredViewAsType(source, R.id.lt_main_title_right, "field 'ltMainTitleRight'", TextView.class);
    target.customtoolbar = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.customtoolbar, "field 'customtoolbar'", CustomToolbar.class);
    target.qcode = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.qcode, "field 'qcode'", ImageView.class);
    target.mAcount = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.acount, "field 'mAcount'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
  }

  @Override
  public void unbind() {
    QCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ltMainTitleLeft = null;
    target.ltMainTitle = null;
    target.ltMainTitleRight = null;
    target.customtoolbar = null;
    target.qcode = null;
    target.mAcount = null;
    target.submit = null;
  }
}
