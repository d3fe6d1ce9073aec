/*
 * Binds the views of RegisterUserActivity and routes seven click targets to its single click(View)
 * method, which must tell them apart by the clicked view. Views the activity uses as fields are
 * assigned to it; each clickable view is also kept here so unbind can remove its listener. Unbind
 * runs once and undoes both the field assignments and the listeners.
 */
package com.zalvanor.mvp.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.zalvanor.R;
import com.zalvanor.view.CustomToolbar;

public class RegisterUserActivity_ViewBinding implements Unbinder {
  private RegisterUserActivity target;

  /**
   * Held only so unbind can detach listeners; three of these views are also activity fields, the
   * other four are kept here alone.
   */
  private View registerUserView;

  private View onlineCustomerView;

  private View ltMainTitleLeftView;

  private View backLoginView;

  private View backHomeView;

  private View goLoginView;

  private View freePlayView;

  @UiThread
  public RegisterUserActivity_ViewBinding(RegisterUserActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterUserActivity_ViewBinding(final RegisterUserActivity target, View source) {
    this.target = target;

    View view;
    target.customtoolbar = Utils.findRequiredViewAsType(source, R.id.customtoolbar, "field 'customtoolbar'", CustomToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.yinhecity.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView and castView split the lookup so one view object serves both the field and
    // the click listener; the text names both in any error.
    view = Utils.findRequiredView(source, R.id.register_user, "field 'registerUser' and method 'click'");
    target.registerUser = Utils.castView(view, R.id.register_user, "field 'registerUser'", TextView.class);
    registerUserView = view;
    // The debouncing listener ignores a further click arriving before its reset runs on the main
    // thread, so a fast double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_customer, "field 'onlineCustomer' and method 'click'");
    target.onlineCustomer = Utils.castView(view, R.id.online_customer, "field 'onlineCustomer'", TextView.class);
    onlineCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.multipleStatusView = Utils.findRequiredViewAsType(source, com.yinhecity.R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.free_play, "field 'freePlay' and method 'click'");
    target.freePlay = Utils.castView(view, R.id.free_play, "field 'freePlay'", TextView.class);
    freePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.vcode = Utils.findRequiredViewAsType(source, R.id.vcode, "field 'vcode'", EditText.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    // Only the click is bound for these views; the activity has no field for them, so they are
    // reachable only through this binding.
    view = Utils.findRequiredView(source, com.yinhecity.R.id.lt_main_title_left, "method 'click'");
    ltMainTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_login, "method 'click'");
    backLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_home, "method 'click'");
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_login, "method 'click'");
    goLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterUserActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customtoolbar = null;
    target.recyclerView = null;
    target.registerUser = null;
    target.onlineCustomer = null;
    target.multipleStatusView = null;
    target.freePlay = null;
    target.vcode = null;
    target.imgCode = null;

    // Listeners are removed before the references are dropped, so a click arriving after unbind no
    // longer reaches the released activity.
    registerUserView.setOnClickListener(null);
    registerUserView = null;
    onlineCustomerView.setOnClickListener(null);
    onlineCustomerView = null;
    freePlayView.setOnClickListener(null);
    freePlayView = null;
    ltMainTitleLeftView.setOnClickListener(null);
    ltMainTitleLeftView = null;
    backLoginView.setOnClickListener(null);
    backLoginView = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;
    goLoginView.setOnClickListener(null);
    goLoginView = null;
  }
}
