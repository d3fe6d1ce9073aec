/*
 * A horizontal row of BottomBarTab views that share its width equally. addItem appends a tab whose
 * click calls setCurrentItem with that tab's index. The bar keeps the selected index and a single
 * listener, which it consults before each change and notifies after.
 */
package com.zalvanor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar of the home screen. A tap (or setCurrentItem) first asks
 * OnTabSelectedListener.onInterceptTouchEvent, which can block it; then it reselects the current tab
 * or moves the selection and reports onTabUnselected / onTabSelected.
 */
public class BottomBar extends LinearLayout {
    /**
     * A tab's index in this list is its position, and views are added to the bar in the same
     * order.
     */
    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    /**
     * Stays at -1 until the first selection, so no tab is unselected then.
     */
    private int mCurrentPosition = -1;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(BottomBarTab tab) {
        // The index is captured when the tab is added, so a tab's position never changes
        // afterwards.
        final int position = mTabs.size();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentItem(position);
            }
        });
        // Zero width with weight 1 splits the bar's width equally among the tabs.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mTabs.add(tab);
        return this;
    }

    public void setCurrentItem(int position) {
        // The listener is asked even for the current tab, so it can block a reselection as well.
        if (mListener != null && mListener.onInterceptTouchEvent(position)) {
            return;
        }
        if (position == mCurrentPosition) {
            if (mListener != null) mListener.onTabReselected(position);
            return;
        }
        int prePosition = mCurrentPosition;
        // A position outside 0 to size-1 throws from the list.
        mTabs.get(position).setSelected(true);
        if (prePosition >= 0) {
            mTabs.get(prePosition).setSelected(false);
        }
        // Updated before the listener runs, so getCurrentItemPosition already returns the new tab
        // inside the callbacks.
        mCurrentPosition = position;
        if (mListener != null) {
            if (prePosition >= 0) mListener.onTabUnselected(prePosition);
            // On the first selection prePosition is -1, so only onTabSelected runs, with -1 as the
            // previous position.
            mListener.onTabSelected(position, prePosition);
        }
    }

    public int getCurrentItemPosition() {
        return mCurrentPosition;
    }

    public BottomBarTab getItem(int index) {
        return mTabs.get(index);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        mListener = onTabSelectedListener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        /**
         * Returning true blocks the selection.
         */
        boolean onInterceptTouchEvent(int position);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
