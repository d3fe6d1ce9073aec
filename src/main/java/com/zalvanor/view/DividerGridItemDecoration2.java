/*
 * Reads android:listDivider from the theme and reserves a strip as thick as the divider at the
 * right and bottom of each item. It then paints the divider into those strips.
 */
package com.zalvanor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider under and to the right of every item, for lists and grids alike.
 */
public class DividerGridItemDecoration2 extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;

    public DividerGridItemDecoration2(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The thickness is the drawable's intrinsic height, at least 1 px, since colour drawables
        // report -1. getItemOffsets uses the same value, so drawing fills exactly the reserved
        // space.
        int size = Math.max(1, mDivider.getIntrinsicHeight());
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom strip runs size pixels past the right edge, so it also covers the corner
            // where the two strips meet.
            mDivider.setBounds(child.getLeft(), child.getBottom(), child.getRight() + size, child.getBottom() + size);
            mDivider.draw(c);
            mDivider.setBounds(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom());
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int size = Math.max(1, mDivider.getIntrinsicHeight());
        outRect.set(0, 0, size, size);
    }
}
