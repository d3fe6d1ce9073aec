/*
 * Connects the views of a BindingBankCardActivity layout to that activity's fields, and later
 * clears them. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor takes any root view and assigns each looked-up view to the matching
 * field. unbind() then releases the activity and nulls all eleven fields, and calling it again
 * throws.
 */
package com.zalvanor.mvp.usercenter;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanor.view.CustomToolbar;
import com.yinhecity.R;

public class BindingBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are bound; unbind sets it to null, which is how a repeat call
   * is detected.
   */
  private BindingBankCardActivity target;

  public BindingBankCardActivity_ViewBinding(BindingBankCardActivity target) {
    // The decor view is the window's root, so the layout must already be set or the lookups below
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public BindingBankCardActivity_ViewBinding(BindingBankCardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error. These first three ids come from com.yinhecity.R, the rest from
    // com.zalvanor.R.
    target.ltMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.lt_main_title_left, "field 'ltMainTitleLeft'", TextView.class);
    target.ltMainTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'ltMainTitle'", TextView.class);
    target.ltMainTitleRight = Utils.findRequiredViewAsType(source, R.id.lt_main_title_right, "field 'ltMainTitleRight'", TextView.class);
    target.customtoolbar = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.customtoolbar, "field 'customtoolbar'", CustomToolbar.class);
    target.name = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.name, "field 'name'", EditText.class);
    target.blankName = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.blank_name, "field 'blankName'", AppCompatSpinner.class);
    target.bankAddress = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.bank_address, "field 'bankAddress'", EditText.class);
    target.blankCar = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.blank_car, "field 'blankCar'", EditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.pwd, "field 'pwd'", EditText.class);
    target.next = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.next, "field 'next'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.tvAddress, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    BindingBankCardActivity target = this.target;
    // A second unbind fails here rather than quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be freed even if the activity object stays reachable.
    target.ltMainTitleLeft = null;
    target.ltMainTitle = null;
    target.ltMainTitleRight = null;
    target.customtoolbar = null;
    target.name = null;
    target.blankName = null;
    target.bankAddress = null;
    target.blankCar = null;
    target.pwd = null;
    target.next = null;
    target.tvAddress = null;
  }
}
