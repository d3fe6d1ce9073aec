/*
 * Assigns an OpenPrizedetailsActivity's toolbar, label, list, refresh layout and status view
 * fields to views looked up by id, and nulls them again on unbind. The one-argument constructor
 * searches the activity window's decor view, so it must run after the content view has been set.
 */
package com.zalvanor.mvp.details;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvanor.R;
import com.zalvanor.view.CustomToolbar;

public class OpenPrizedetailsActivity_ViewBinding implements Unbinder {
    private OpenPrizedetailsActivity target;

    public OpenPrizedetailsActivity_ViewBinding(OpenPrizedetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup uses findRequiredViewAsType, which throws, quoting the field name, when the id
     * is absent or the view has another type.
     */
    public OpenPrizedetailsActivity_ViewBinding(OpenPrizedetailsActivity target, View source) {
        this.target = target;

        target.customtoolbar = Utils.findRequiredViewAsType(source, R.id.customtoolbar, "field 'customtoolbar'", CustomToolbar.class);
        target.betting = Utils.findRequiredViewAsType(source, R.id.betting, "field 'betting'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.yinhecity.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, com.yinhecity.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, com.yinhecity.R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    }

    @Override
    public void unbind() {
        OpenPrizedetailsActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customtoolbar = null;
        target.betting = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.multipleStatusView = null;
    }
}
