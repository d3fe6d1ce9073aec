/*
 * Binds SplashActivity's start button, version label and launch image to the views found under a
 * given root. unbind() nulls those fields again and throws if it is called twice.
 */
package com.zalvanor.mvp.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanor.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", TextView.class);
        // The field spelled vertsion is filled from the view with id R.id.version.
        target.vertsion = Utils.findRequiredViewAsType(source, R.id.version, "field 'vertsion'", TextView.class);
        target.launch = Utils.findRequiredViewAsType(source, R.id.launch, "field 'launch'", ImageView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.start = null;
        target.vertsion = null;
        target.launch = null;
    }
}
