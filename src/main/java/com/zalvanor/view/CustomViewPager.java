/*
 * Keeps a map from position to view that the pages fill. On request it measures one page's view at
 * the pager's width with free height, then sets the pager's layout height to the result.
 */
package com.zalvanor.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewPager whose height follows the current page: each page registers its view with
 * setObjectForPosition, and resetHeight(position) sizes the pager to that page's content.
 */
public class CustomViewPager extends ViewPager {
    /**
     * A later call for the same position replaces the earlier view.
     */
    private final SparseArray<View> mChildrenViews = new SparseArray<>();

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        mChildrenViews.put(position, view);
    }

    /**
     * Does nothing until the page at position has registered its view.
     */
    public void resetHeight(int position) {
        View view = mChildrenViews.get(position);
        if (view == null) {
            return;
        }
        // The pager must already be laid out. Before layout getWidth() is 0, and the page would be
        // measured at zero width.
        view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        ViewGroup.LayoutParams params = getLayoutParams();
        // The pager must hold layout params, which means it must already sit inside a parent.
        params.height = view.getMeasuredHeight();
        setLayoutParams(params);
    }
}
