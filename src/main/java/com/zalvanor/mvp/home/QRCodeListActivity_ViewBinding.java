/*
 * Binds QRCodeListActivity's title text views and recycler view to the views found under a given
 * root, by default the activity window's decor view. Each lookup is required, so a missing id or
 * wrong view type fails while the binding is built. unbind() clears the same fields.
 */
package com.zalvanor.mvp.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yinhecity.R;

public class QRCodeListActivity_ViewBinding implements Unbinder {
    private QRCodeListActivity target;

    public QRCodeListActivity_ViewBinding(QRCodeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QRCodeListActivity_ViewBinding(QRCodeListActivity target, View source) {
        this.target = target;

        target.ltMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.lt_main_title_left, "field 'ltMainTitleLeft'", TextView.class);
        target.ltMainTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'ltMainTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        QRCodeListActivity target = this.target;
        // Clearing target first makes a second unbind() throw rather than silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ltMainTitleLeft = null;
        target.ltMainTitle = null;
        target.recyclerView = null;
    }
}
