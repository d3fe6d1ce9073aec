/*
 * Looks up the activity's views under a root view, assigns them to the activity's fields and wires
 * three of them to its onViewClicked; unbind() undoes all of this. The three clickable views are
 * also kept in this object, so their listeners can still be removed after the activity's fields
 * are cleared. Every lookup is required, so an id missing from the tree fails construction; it
 * must therefore run after the content view is set. Each instance is constructed once and unbound
 * once.
 */
package com.zalvanor.sport.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvanor.R;
import com.zalvanor.sport.view.NewNoScrollViewPager;

/**
 * Binds SportBettingDetailActivity's views and its click handler (written by hand, in the form of
 * the generated bindings).
 */
public class SportBettingDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, which is how a second unbind() is detected.
   */
  private SportBettingDetailActivity target;

  private View viewBack;

  private View viewHistory;

  private View viewMoney;

  /**
   * The window's decor view is the search root, so every bound id must be somewhere in the
   * activity's view tree.
   */
  public SportBettingDetailActivity_ViewBinding(SportBettingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SportBettingDetailActivity_ViewBinding(final SportBettingDetailActivity target, View source) {
    this.target = target;

    View view;
    // ivBack, ivDetailHistory and tvMoney share this one listener, so onViewClicked must tell them
    // apart by the view it receives. As a DebouncingOnClickListener it drops a click that follows
    // another too quickly.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    // The description strings are used only in the error thrown when an id is missing or its view
    // has a different type.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(click);
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tvHomeName, "field 'tvHomeName'", TextView.class);
    target.tvKeName = Utils.findRequiredViewAsType(source, R.id.tvKeName, "field 'tvKeName'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvHomeShowName = Utils.findRequiredViewAsType(source, R.id.tvHomeShowName, "field 'tvHomeShowName'", TextView.class);
    target.tvKeShowName = Utils.findRequiredViewAsType(source, R.id.tvKeShowName, "field 'tvKeShowName'", TextView.class);
    target.tvGameScore = Utils.findRequiredViewAsType(source, R.id.tvGameScore, "field 'tvGameScore'", TextView.class);
    target.tvGameTime = Utils.findRequiredViewAsType(source, R.id.tvGameTime, "field 'tvGameTime'", TextView.class);
    target.svDetail = Utils.findRequiredViewAsType(source, R.id.svDetail, "field 'svDetail'", NestedScrollView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.tabSportDetail = Utils.findRequiredViewAsType(source, R.id.tabSportDetail, "field 'tabSportDetail'", TabLayout.class);
    target.vpDetail = Utils.findRequiredViewAsType(source, R.id.vpDetail, "field 'vpDetail'", NewNoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.ivDetailHistory, "field 'ivDetailHistory' and method 'onViewClicked'");
    target.ivDetailHistory = Utils.castView(view, R.id.ivDetailHistory, "field 'ivDetailHistory'", ImageView.class);
    viewHistory = view;
    view.setOnClickListener(click);
    target.rlDetailRoot = Utils.findRequiredViewAsType(source, R.id.rlDetailRoot, "field 'rlDetailRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvMoney, "field 'tvMoney' and method 'onViewClicked'");
    target.tvMoney = Utils.castView(view, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    viewMoney = view;
    view.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    SportBettingDetailActivity target = this.target;
    // A second call fails here, not later on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHomeName = null;
    target.tvKeName = null;
    target.tvGameName = null;
    target.tvHomeShowName = null;
    target.tvKeShowName = null;
    target.tvGameScore = null;
    target.tvGameTime = null;
    target.svDetail = null;
    target.rlTitle = null;
    target.tabSportDetail = null;
    target.vpDetail = null;
    target.ivDetailHistory = null;
    target.rlDetailRoot = null;
    target.tvMoney = null;

    // Listeners are removed through the views kept in this object, because the activity's fields
    // were just set to null.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
    viewMoney.setOnClickListener(null);
    viewMoney = null;
  }
}
