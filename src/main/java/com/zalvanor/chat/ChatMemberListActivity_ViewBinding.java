/*
 * Assigns ChatMemberListActivity's tab, pager and title-bar fields from the views in its layout
 * and clears them again on unbind.
 */
package com.zalvanor.chat;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanor.view.CustomToolbar;
import com.yinhecity.R;

public class ChatMemberListActivity_ViewBinding implements Unbinder {
  private ChatMemberListActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  public ChatMemberListActivity_ViewBinding(ChatMemberListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses findRequiredViewAsType, which fails when the id is absent from source or the
   * view is not of the given type. A few ids resolve through a different R class than the rest.
   */
  public ChatMemberListActivity_ViewBinding(ChatMemberListActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.fragmentTabmainViewPager = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.fragment_tabmain_viewPager, "field 'fragmentTabmainViewPager'", ViewPager.class);
    target.ltMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.lt_main_title_left, "field 'ltMainTitleLeft'", TextView.class);
    target.ltMainTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'ltMainTitle'", TextView.class);
    target.ltMainTitleRight = Utils.findRequiredViewAsType(source, R.id.lt_main_title_right, "field 'ltMainTitleRight'", TextView.class);
    target.customtoolbar = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.customtoolbar, "field 'customtoolbar'", CustomToolbar.class);
  }

  @Override
  public void unbind() {
    ChatMemberListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tabLayout = null;
    target.fragmentTabmainViewPager = null;
    target.ltMainTitleLeft = null;
    target.ltMainTitle = null;
    target.ltMainTitleRight = null;
    target.customtoolbar = null;
  }
}
