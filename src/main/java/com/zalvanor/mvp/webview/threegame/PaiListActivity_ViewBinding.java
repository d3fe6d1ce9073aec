/*
 * Binds the back button, title and grid of PaiListActivity to its fields and releases them in
 * unbind.
 */
package com.zalvanor.mvp.webview.threegame;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yinhecity.R;

public class PaiListActivity_ViewBinding implements Unbinder {
    private PaiListActivity target;

    public PaiListActivity_ViewBinding(PaiListActivity target) {
        // With no root given, the lookups search the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PaiListActivity_ViewBinding(PaiListActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type throws, with the field name in the error.
        target.back = Utils.findRequiredViewAsType(source, R.id.lt_main_title_left, "field 'back'", TextView.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mainTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PaiListActivity target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.mainTitle = null;
        target.recyclerView = null;
    }
}
