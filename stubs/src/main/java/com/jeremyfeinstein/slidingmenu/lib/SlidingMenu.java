// Small working replacement for the SlidingMenu library (com.jeremyfeinstein.slidingmenu.lib), written from the app's callers.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A side menu panel holding its child views; it starts hidden and toggle() shows or hides it. */
public class SlidingMenu extends FrameLayout {

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /**
     * This switches at once, with none of the library's slide or swipe.
     */
    public void toggle() {
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }
}
