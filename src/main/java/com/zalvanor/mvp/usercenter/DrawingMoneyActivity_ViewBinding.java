/*
 * Attaches the views of the drawing-money screen to fields of DrawingMoneyActivity and later
 * detaches them, following ButterKnife's Unbinder contract. The constructor looks up each view by
 * id under one root view, casts it to the field's type and writes it straight into the activity's
 * fields. unbind() reverses this by nulling every one of those fields, so the activity no longer
 * holds references to its views. The expected order is one construction followed by at most one
 * unbind, since a second unbind throws.
 */
package com.zalvanor.mvp.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanor.view.CustomToolbar;
import com.yinhecity.R;

/**
 * Holds no views of its own; every looked-up view is stored on the target activity, so the
 * activity's fields must stay non-private for these assignments to compile.
 */
public class DrawingMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards is what marks the bindings
   * as already cleared.
   */
  private DrawingMoneyActivity target;

  /**
   * Uses the activity window's decor view as the lookup root, so it only works once the activity's
   * content layout has been set; otherwise the required lookups below find nothing and throw.
   */
  public DrawingMoneyActivity_ViewBinding(DrawingMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view that contains every id below; each lookup is required, so one absent id
   * or a view of the wrong class stops binding with an exception naming the field in its
   * description string.
   */
  public DrawingMoneyActivity_ViewBinding(DrawingMoneyActivity target, View source) {
    this.target = target;

    // The three title views resolve their ids through the imported R class, while every later view
    // uses com.zalvanor.R. Both sets must be present in the same inflated layout.
    target.ltMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.lt_main_title_left, "field 'ltMainTitleLeft'", TextView.class);
    target.ltMainTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'ltMainTitle'", TextView.class);
    target.ltMainTitleRight = Utils.findRequiredViewAsType(source, R.id.lt_main_title_right, "field 'ltMainTitleRight'", TextView.class);
    // The cast target is the project's own CustomToolbar, so the view inflated under this id must
    // be that class or a subclass of it.
    target.customtoolbar = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.customtoolbar, "field 'customtoolbar'", CustomToolbar.class);
    target.textTip1 = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.text_tip1, "field 'textTip1'", TextView.class);
    target.textTip2 = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.text_tip2, "field 'textTip2'", TextView.class);
    target.textTip3 = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.text_tip3, "field 'textTip3'", TextView.class);
    target.textTip4 = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.text_tip4, "field 'textTip4'", TextView.class);
    target.consumptionTip1 = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.consumption_tip1, "field 'consumptionTip1'", TextView.class);
    target.consumptionTip2 = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.consumption_tip2, "field 'consumptionTip2'", TextView.class);
    // Bound as a plain View with no cast, so whatever widget class the layout uses for this id is
    // accepted; layWallet below is bound the same way.
    target.lay1 = Utils.findRequiredView(source, com.zalvanor.R.id.lay1, "field 'lay1'");
    target.icon1 = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.icon1, "field 'icon1'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.text1, "field 'text1'", TextView.class);
    target.blank = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.blank, "field 'blank'", TextView.class);
    target.layWallet = Utils.findRequiredView(source, com.zalvanor.R.id.wallet_address_layout, "field 'layWallet'");
    target.icon11 = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.icon11, "field 'icon11'", ImageView.class);
    target.text11 = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.text11, "field 'text11'", TextView.class);
    target.blank11 = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.blank11, "field 'blank11'", TextView.class);
    target.icon22 = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.icon22, "field 'icon22'", ImageView.class);
    target.text22 = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.text22, "field 'text22'", TextView.class);
    target.blank22 = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.blank22, "field 'blank22'", TextView.class);
    target.icon33 = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.icon33, "field 'icon33'", ImageView.class);
    target.text33 = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.text33, "field 'text33'", TextView.class);
    target.blank33 = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.blank33, "field 'blank33'", TextView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.icon2, "field 'icon2'", ImageView.class);
    target.text2 = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.text2, "field 'text2'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.name, "field 'name'", TextView.class);
    target.icon3 = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.icon3, "field 'icon3'", ImageView.class);
    target.text3 = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.text3, "field 'text3'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.balance, "field 'balance'", TextView.class);
    target.icon4 = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.icon4, "field 'icon4'", ImageView.class);
    target.text4 = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.text4, "field 'text4'", TextView.class);
    // Typed as EditText rather than TextView, so the activity can read and change editable text
    // here; pwd below is bound the same way.
    target.amountMoney = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.amount_money, "field 'amountMoney'", EditText.class);
    target.icon5 = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.icon5, "field 'icon5'", ImageView.class);
    target.text5 = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.text5, "field 'text5'", TextView.class);
    target.pwd = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.pwd, "field 'pwd'", EditText.class);
    target.commit = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.commit, "field 'commit'", TextView.class);
    target.commitLayout = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.commit_layout, "field 'commitLayout'", LinearLayout.class);
    // Both radio buttons are bound independently; any coupling between their checked states comes
    // from the layout or the activity, not from this binding.
    target.rbBank = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.rbBank, "field 'rbBank'", RadioButton.class);
    target.rbWallet = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.rbWallet, "field 'rbWallet'", RadioButton.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local first, so this.target can be cleared before the views are
    // released while the local is still used to reach the activity.
    DrawingMoneyActivity target = this.target;
    // Guards against double unbinding: after the first call target is null, so any later call
    // fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here; a field added to one list must be
    // added to the other, or a view stays referenced after unbind.
    target.ltMainTitleLeft = null;
    target.ltMainTitle = null;
    target.ltMainTitleRight = null;
    target.customtoolbar = null;
    target.textTip1 = null;
    target.textTip2 = null;
    target.textTip3 = null;
    target.textTip4 = null;
    target.consumptionTip1 = null;
    target.consumptionTip2 = null;
    target.lay1 = null;
    target.icon1 = null;
    target.text1 = null;
    target.blank = null;
    target.layWallet = null;
    target.icon11 = null;
    target.text11 = null;
    target.blank11 = null;
    target.icon22 = null;
    target.text22 = null;
    target.blank22 = null;
    target.icon33 = null;
    target.text33 = null;
    target.blank33 = null;
    target.icon2 = null;
    target.text2 = null;
    target.name = null;
    target.icon3 = null;
    target.text3 = null;
    target.balance = null;
    target.icon4 = null;
    target.text4 = null;
    target.amountMoney = null;
    target.icon5 = null;
    target.text5 = null;
    target.pwd = null;
    target.commit = null;
    target.commitLayout = null;
    target.rbBank = null;
    target.rbWallet = null;
  }
}
