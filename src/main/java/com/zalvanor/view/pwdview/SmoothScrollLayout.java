/*
 * Adds nothing to com.zalvanor.view.SmoothScrollLayout; only the constructor is passed through, so
 * layouts can use this package's name.
 */
package com.zalvanor.view.pwdview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The winners ticker com.zalvanor.view.SmoothScrollLayout under the name the wheel screen binds.
 */
public class SmoothScrollLayout extends com.zalvanor.view.SmoothScrollLayout {

    public SmoothScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
