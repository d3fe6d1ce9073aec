/*
 * noScroll starts false, so swiping works until setNoScroll turns it off, which can happen at any
 * time. setCurrentItem still works, because only touch handling is overridden.
 */
package com.zalvanor.sport.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off; pages then change only through its tabs.
 */
public class NewNoScrollViewPager extends ViewPager {
    private boolean noScroll;

    public NewNoScrollViewPager(Context context) {
        super(context);
    }

    public NewNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With noScroll set, the super call is skipped, so the pager never sees the gesture and
        // returns false.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false means the pager never takes the touch stream, so the pages' own children
        // keep receiving it.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
