/*
 * Binds ReChangeBankDetailsActivity's views to its fields and its four copy buttons to its
 * onClick. The constructor looks each view up in the given root and fails if a required one is
 * missing or of the wrong type. It keeps the clickable views so unbind can drop their listeners.
 * unbind must run exactly once: it clears the fields, detaches the listeners, and throws if called
 * again.
 */
package com.zalvanor.recharge;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvanor.R;
import com.zalvanor.view.CustomToolbar;

/**
 * Holds the activity only between binding and unbind. The four View fields keep the click targets
 * so their listeners can be removed later.
 */
public class ReChangeBankDetailsActivity_ViewBinding implements Unbinder {
  private ReChangeBankDetailsActivity target;

  private View tvCopyView;

  private View tvNameCopyView;

  private View tvBankAddressCopyView;

  private View tvBankCopyView;

  public ReChangeBankDetailsActivity_ViewBinding(ReChangeBankDetailsActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReChangeBankDetailsActivity_ViewBinding(final ReChangeBankDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws when the id is missing or the view is not of the stated
    // class. The quoted text names the field in that error.
    target.ltMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.lt_main_title_left, "field 'ltMainTitleLeft'", TextView.class);
    target.ltMainTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'ltMainTitle'", TextView.class);
    target.ltMainTitleRight = Utils.findRequiredViewAsType(source, R.id.lt_main_title_right, "field 'ltMainTitleRight'", TextView.class);
    target.customtoolbar = Utils.findRequiredViewAsType(source, R.id.customtoolbar, "field 'customtoolbar'", CustomToolbar.class);
    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    // tvCopy is both a field and a click target, so it is found once, cast into the field, and
    // also kept in tvCopyView.
    view = Utils.findRequiredView(source, R.id.tvCopy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tvCopy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bankAddress = Utils.findRequiredViewAsType(source, R.id.bank_address, "field 'bankAddress'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.tipTextView = Utils.findRequiredViewAsType(source, R.id.tipTextView, "field 'tipTextView'", TextView.class);
    // This and the next two copy buttons have no field. Only the listener binds them, and each
    // view is kept for unbind.
    view = Utils.findRequiredView(source, com.yinhecity.R.id.tvNameCopy, "method 'onClick'");
    tvNameCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBankAddressCopy, "method 'onClick'");
    tvBankAddressCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBankCopy, "method 'onClick'");
    tvBankCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReChangeBankDetailsActivity target = this.target;
    // A second call throws instead of passing silently, since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the activity.
    this.target = null;

    target.ltMainTitleLeft = null;
    target.ltMainTitle = null;
    target.ltMainTitleRight = null;
    target.customtoolbar = null;
    target.bank = null;
    target.name = null;
    target.account = null;
    target.tvCopy = null;
    target.bankAddress = null;
    target.money = null;
    target.editName = null;
    target.submit = null;
    target.tip = null;
    target.tipTextView = null;

    // The anonymous listeners capture the final target, so removing them stops the views from
    // reaching the activity after unbind.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvNameCopyView.setOnClickListener(null);
    tvNameCopyView = null;
    tvBankAddressCopyView.setOnClickListener(null);
    tvBankAddressCopyView = null;
    tvBankCopyView.setOnClickListener(null);
    tvBankCopyView = null;
  }
}
