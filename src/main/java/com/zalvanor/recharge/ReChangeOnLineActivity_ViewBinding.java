/*
 * Looks up each view field of ReChangeOnLineActivity by its layout id and assigns it, and clears
 * the same fields again on unbind. Both constructors end up in the two-argument one.
 */
package com.zalvanor.recharge;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanor.view.CustomToolbar;
import com.zalvanor.view.flowlayout.TagFlowLayout;
import com.yinhecity.R;

public class ReChangeOnLineActivity_ViewBinding implements Unbinder {
  private ReChangeOnLineActivity target;

  public ReChangeOnLineActivity_ViewBinding(ReChangeOnLineActivity target) {
    // With no source view given, lookups are made in the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReChangeOnLineActivity_ViewBinding(ReChangeOnLineActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field name goes into that message.
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.ltMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.lt_main_title_left, "field 'ltMainTitleLeft'", TextView.class);
    target.ltMainTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'ltMainTitle'", TextView.class);
    target.tipTextView = Utils.findRequiredViewAsType(source, R.id.tipTextView, "field 'tipTextView'", TextView.class);
    target.customtoolbar = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.customtoolbar, "field 'customtoolbar'", CustomToolbar.class);
    target.next = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.next, "field 'next'", TextView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.tagflowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    ReChangeOnLineActivity target = this.target;
    // The target is cleared after the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money = null;
    target.ltMainTitleLeft = null;
    target.ltMainTitle = null;
    target.tipTextView = null;
    target.customtoolbar = null;
    target.next = null;
    target.tagFlowLayout = null;
  }
}
