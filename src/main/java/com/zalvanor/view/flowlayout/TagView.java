/*
 * Adds state_checked to the drawable state whenever the flag is set, so state-list drawables here
 * and in the duplicating child can react to it.
 */
package com.zalvanor.view.flowlayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * Holder of one tag in a TagFlowLayout. Its checked state is the tag's selection; it is also shown
 * as the selected state, and the tag view inside takes both from it.
 */
public class TagView extends FrameLayout implements Checkable {
    private static final int[] CHECK_STATE = {android.R.attr.state_checked};
    private boolean isChecked;

    public TagView(Context context) {
        super(context);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so that the checked state fits when merged.
        int[] states = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked) {
            mergeDrawableStates(states, CHECK_STATE);
        }
        return states;
    }

    @Override
    public void setChecked(boolean checked) {
        isChecked = checked;
        setSelected(checked);
        // Needed because onCreateDrawableState only runs when the state is recomputed.
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked);
    }
}
