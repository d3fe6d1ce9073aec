/*
 * Connects RegisterFragment's view fields to the views of its inflated layout and routes clicks on
 * six of them to RegisterFragment.click. The constructor looks up each id in the source view and
 * assigns the typed view to the fragment field. For the clickable views it also keeps a reference,
 * so that unbind can later remove each listener. unbind clears every field and listener once; a
 * second call throws.
 */
package com.zalvanor.mvp.login.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.yinhecity.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private RegisterFragment target;

  /**
   * These references exist only so unbind can detach the click listener from each view.
   */
  private View registerUserView;
  private View freePlayView;
  private View backLoginView;
  private View backHomeView;
  private View onlineCustomerView;
  private View goLoginView;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes ButterKnife throw here instead of leaving the
    // field null.
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.vcode = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.vcode, "field 'vcode'", EditText.class);
    target.imgCode = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.img_code, "field 'imgCode'", ImageView.class);
    target.vCodeLayout = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.vCode_layout, "field 'vCodeLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // Looked up first as a plain View, so the same instance can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, com.zalvanor.R.id.register_user, "field 'registerUser' and method 'click'");
    target.registerUser = Utils.castView(view, com.zalvanor.R.id.register_user, "field 'registerUser'", TextView.class);
    registerUserView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalvanor.R.id.free_play, "field 'freePlay' and method 'click'");
    target.freePlay = Utils.castView(view, com.zalvanor.R.id.free_play, "field 'freePlay'", TextView.class);
    freePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalvanor.R.id.back_login, "field 'backLogin' and method 'click'");
    target.backLogin = Utils.castView(view, com.zalvanor.R.id.back_login, "field 'backLogin'", TextView.class);
    backLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalvanor.R.id.back_home, "field 'backHome' and method 'click'");
    target.backHome = Utils.castView(view, com.zalvanor.R.id.back_home, "field 'backHome'", TextView.class);
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // click has no case for this id, so a tap through this listener does nothing; a later
    // setOnClickListener call, such as the one in initView, replaces it.
    view = Utils.findRequiredView(source, com.zalvanor.R.id.online_customer, "field 'onlineCustomer' and method 'click'");
    target.onlineCustomer = Utils.castView(view, com.zalvanor.R.id.online_customer, "field 'onlineCustomer'", TextView.class);
    onlineCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalvanor.R.id.go_login, "field 'goLogin' and method 'click'");
    target.goLogin = Utils.castView(view, com.zalvanor.R.id.go_login, "field 'goLogin'", TextView.class);
    goLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // A second unbind throws here instead of running again on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip = null;
    target.vcode = null;
    target.imgCode = null;
    target.vCodeLayout = null;
    target.recyclerView = null;
    target.registerUser = null;
    target.freePlay = null;
    target.backLogin = null;
    target.backHome = null;
    target.onlineCustomer = null;
    target.goLogin = null;
    target.multipleStatusView = null;

    // Removing each listener drops the reference it holds to the fragment, so the views no longer
    // keep the fragment reachable.
    registerUserView.setOnClickListener(null);
    registerUserView = null;
    freePlayView.setOnClickListener(null);
    freePlayView = null;
    backLoginView.setOnClickListener(null);
    backLoginView = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;
    onlineCustomerView.setOnClickListener(null);
    onlineCustomerView = null;
    goLoginView.setOnClickListener(null);
    goLoginView = null;
  }
}
