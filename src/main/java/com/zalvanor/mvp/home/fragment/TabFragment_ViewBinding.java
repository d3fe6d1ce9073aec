/*
 * Fills TabFragment's bound view fields by finding each id in the inflated root view and casting
 * it to the field's type, and clears them all on unbind. The constructor runs once per inflated
 * view, and unbind may run only once after it.
 */
package com.zalvanor.mvp.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.zalvanor.view.CustomViewPager;
import com.zalvanor.view.ResizableImageView;
import com.zalvanor.view.SmoothScrollLayout;
import com.yinhecity.R;

public class TabFragment_ViewBinding implements Unbinder {
    private TabFragment target;

    @UiThread
    public TabFragment_ViewBinding(TabFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // its message names the quoted field.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.fragmentTabmainViewPager = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.fragment_tabmain_viewPager, "field 'fragmentTabmainViewPager'", CustomViewPager.class);
        target.anim2 = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.anim2, "field 'anim2'", LinearLayout.class);
        target.mdzp = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.dzp, "field 'mdzp'", ResizableImageView.class);
        target.mqd = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.qd, "field 'mqd'", ResizableImageView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        target.open_list_layout = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.open_list_layout, "field 'open_list_layout'", LinearLayout.class);
        target.winLayout = Utils.findRequiredViewAsType(source, com.zalvanor.R.id.winLayout, "field 'winLayout'", SmoothScrollLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TabFragment target = this.target;
        // The target is cleared on the first call, so a second unbind throws instead of running
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields is what the fragment's winLayout and pager null checks detect once
        // the view is gone.
        target.tabLayout = null;
        target.fragmentTabmainViewPager = null;
        target.anim2 = null;
        target.mdzp = null;
        target.mqd = null;
        target.multipleStatusView = null;
        target.open_list_layout = null;
        target.winLayout = null;
    }
}
