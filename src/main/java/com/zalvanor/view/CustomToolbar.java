/*
 * A Toolbar subclass whose only change is zero start and end content insets, set once when it is
 * created.
 */
package com.zalvanor.view;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

/**
 * The screens' title bar: a Toolbar without content insets, so the back, title and right views it
 * holds use its whole width.
 */
public class CustomToolbar extends Toolbar {

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentInsetsAbsolute(0, 0);
    }
}
