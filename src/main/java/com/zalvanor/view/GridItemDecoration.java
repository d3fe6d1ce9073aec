/*
 * Gives every item the same inset on all four sides.
 */
package com.zalvanor.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves space (px) around every grid item, half on each side, so neighbours are space apart.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public GridItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Two neighbours each add half, so space 10 gives a 10 px gap. Outer edges get only half,
        // and odd values lose a pixel: 5 gives 2 per side and a 4 px gap.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
