/*
 * Binds fourteen view fields of a LoginActivity to the views with matching ids under a root view,
 * and clears them again on unbind. The constructor looks up each view by id and casts it to the
 * field's type. unbind first drops the held target, then nulls every field, so a second call is
 * refused. Binding has to come before any use of these fields, and unbind is meant to run once.
 */
package com.zalvanor.mvp.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanor.R;
import com.zalvanor.view.CustomToolbar;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent under source or its view has
    // another type, so a layout lacking any of these ids cannot bind.
    target.verifyCodeLine = Utils.findRequiredViewAsType(source, R.id.verifyCode_line, "field 'verifyCodeLine'", FrameLayout.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verifyCode, "field 'verifyCode'", EditText.class);
    target.verifyCodeImg = Utils.findRequiredViewAsType(source, R.id.verifyCode_img, "field 'verifyCodeImg'", ImageView.class);
    target.verifyCodeLayout = Utils.findRequiredViewAsType(source, R.id.verifyCode_layout, "field 'verifyCodeLayout'", RelativeLayout.class);
    target.selectName = Utils.findRequiredViewAsType(source, R.id.select_name, "field 'selectName'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.registerUser = Utils.findRequiredViewAsType(source, R.id.register_user, "field 'registerUser'", TextView.class);
    target.freePlay = Utils.findRequiredViewAsType(source, R.id.free_play, "field 'freePlay'", TextView.class);
    target.backHome = Utils.findRequiredViewAsType(source, R.id.back_home, "field 'backHome'", TextView.class);
    target.onlineCustomer = Utils.findRequiredViewAsType(source, R.id.online_customer, "field 'onlineCustomer'", TextView.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    target.checkboxPassword = Utils.findRequiredViewAsType(source, R.id.checkbox_password, "field 'checkboxPassword'", CheckBox.class);
    target.customToolbar = Utils.findRequiredViewAsType(source, R.id.customtoolbar, "field 'customToolbar'", CustomToolbar.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset from the local copy, so the binder stops holding the
    // activity.
    this.target = null;

    target.verifyCodeLine = null;
    target.verifyCode = null;
    target.verifyCodeImg = null;
    target.verifyCodeLayout = null;
    target.selectName = null;
    target.mName = null;
    target.registerUser = null;
    target.freePlay = null;
    target.backHome = null;
    target.onlineCustomer = null;
    target.login = null;
    target.mPassword = null;
    target.checkboxPassword = null;
    target.customToolbar = null;
  }
}
