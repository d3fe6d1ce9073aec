/*
 * Connects ReChangeOnLineTwoActivity to its layout. The constructor looks up each view field by
 * id, assigns it on the activity, and hooks the three copy buttons to the activity's onClick.
 * unbind reverses this by clearing the fields and listeners, and it may be called only once.
 */
package com.zalvanor.recharge;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvanor.view.CustomToolbar;
import com.yinhecity.R;

public class ReChangeOnLineTwoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value afterwards marks the binding as cleared.
   */
  private ReChangeOnLineTwoActivity target;

  /**
   * Kept so that unbind can remove the listener from this copy button.
   */
  private View tvAccountCopyView;

  private View tvNumberCopyView;

  private View tvAcountCopyView;

  public ReChangeOnLineTwoActivity_ViewBinding(ReChangeOnLineTwoActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ReChangeOnLineTwoActivity_ViewBinding(final ReChangeOnLineTwoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field in that error.
    target.ltMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.lt_main_title_left, "field 'ltMainTitleLeft'", TextView.class);
    target.ltMainTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'ltMainTitle'", TextView.class);
    target.ltMainTitleRight = Utils.findRequiredViewAsType(source, R.id.lt_main_title_right, "field 'ltMainTitleRight'", TextView.class);
    target.customtoolbar = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.customtoolbar, "field 'customtoolbar'", CustomToolbar.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.acount = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.acount, "field 'acount'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAccountCopy, "method 'onClick'");
    tvAccountCopyView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
    // processed, then forwards to the activity, which picks the text to copy by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalvanor.R.id.tvNumberCopy, "method 'onClick'");
    tvNumberCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalvanor.R.id.tvAcountCopy, "method 'onClick'");
    tvAcountCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReChangeOnLineTwoActivity target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ltMainTitleLeft = null;
    target.ltMainTitle = null;
    target.ltMainTitleRight = null;
    target.customtoolbar = null;
    target.account = null;
    target.number = null;
    target.acount = null;
    target.submit = null;

    // Removing the listeners drops their references to the activity.
    tvAccountCopyView.setOnClickListener(null);
    tvAccountCopyView = null;
    tvNumberCopyView.setOnClickListener(null);
    tvNumberCopyView = null;
    tvAcountCopyView.setOnClickListener(null);
    tvAcountCopyView = null;
  }
}
