/*
 * Connects the profile screen's widgets to fields of UserInfoActivity and later disconnects them.
 * The two-argument constructor finds thirteen views under the given root: a title bar, a toolbar,
 * eleven profile text and icon views. It writes each into the activity. The one-argument form uses
 * the activity window's decor view as that root. Calling unbind clears the stored activity first
 * and then nulls the same thirteen fields, so a binding can be unbound only once.
 */
package com.zalvanor.mvp.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanor.view.CustomToolbar;
import com.yinhecity.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind. A null value means unbind has already run.
   */
  private UserInfoActivity target;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The decor view covers the full window, so binding must happen after the activity's layout is
    // set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required and type-checked. A missing id, or a widget of another class, throws
   * with the quoted field name. The three title ids come from com.yinhecity.R, while customtoolbar
   * and the profile ids come from com.zalvanor.R.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    target.ltMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.lt_main_title_left, "field 'ltMainTitleLeft'", TextView.class);
    target.ltMainTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'ltMainTitle'", TextView.class);
    target.ltMainTitleRight = Utils.findRequiredViewAsType(source, R.id.lt_main_title_right, "field 'ltMainTitleRight'", TextView.class);
    target.customtoolbar = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.customtoolbar, "field 'customtoolbar'", CustomToolbar.class);
    // These profile fields are all bound as TextView, so the layout may use a TextView subclass
    // under these ids, but not an unrelated widget.
    target.realName = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.real_name, "field 'realName'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.emial = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.emial, "field 'emial'", TextView.class);
    target.qq = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.qq, "field 'qq'", TextView.class);
    target.bankNum = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.bank_num, "field 'bankNum'", TextView.class);
    target.openingBank = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.opening_bank, "field 'openingBank'", TextView.class);
    target.bankAddress = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.bank_Address, "field 'bankAddress'", TextView.class);
    target.aount = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.aount, "field 'aount'", TextView.class);
    // The only ImageView binding here, so the user_icon id must point to an ImageView or a
    // subclass of it.
    target.user_icon = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.user_icon, "field 'user_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // Calling unbind twice throws here, so the caller must make sure it runs once, for example
    // only in a single teardown path.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added to one list must be added
    // to the other as well.
    target.ltMainTitleLeft = null;
    target.ltMainTitle = null;
    target.ltMainTitleRight = null;
    target.customtoolbar = null;
    target.realName = null;
    target.phoneNumber = null;
    target.emial = null;
    target.qq = null;
    target.bankNum = null;
    target.openingBank = null;
    target.bankAddress = null;
    target.aount = null;
    target.user_icon = null;
  }
}
