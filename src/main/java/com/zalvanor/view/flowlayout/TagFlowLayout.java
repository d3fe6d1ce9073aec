/*
 * Builds one TagView container per adapter position, so a child's index equals its data position,
 * and sends each tap to doSelect. doSelect reads the current checked set from the children and
 * applies the min/max rules. It then notifies the listener with a freshly built set.
 */
package com.zalvanor.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * FlowLayout of selectable tags from a TagAdapter. A tap checks or unchecks a tag within the limits:
 * a tag is not unchecked when only minSelectCount are checked; with maxSelectCount (1 by default)
 * reached, a tap on another tag moves the single choice, or is refused for a larger maximum.
 * Every change is reported to OnSelectListener with the checked positions.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private int mMinSelectCount = 0;
    private int mMaxSelectCount = 1;
    private OnSelectListener mOnSelectListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Links back so that the adapter's notifyDataChanged and setSelectedList rebuild this
        // layout.
        adapter.mLayout = this;
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        Set<Integer> preChecked = mTagAdapter.getPreCheckedList();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            TagView container = new TagView(getContext());
            // The adapter's view takes the container's pressed, checked and selected states for
            // its drawables.
            tagView.setDuplicateParentStateEnabled(true);
            // The adapter view's layout params, with their margins when it has them, move to the
            // container, since the container is what this layout measures.
            if (tagView.getLayoutParams() != null) {
                container.setLayoutParams(tagView.getLayoutParams());
            }
            container.addView(tagView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Pre-checked state is applied silently; the listener hears only taps.
            container.setChecked(preChecked.contains(i));
            final int position = i;
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(position);
                }
            });
            addView(container);
        }
    }

    private void doSelect(int position) {
        // Relies on the child index matching the position, which changeAdapter guarantees.
        TagView tag = (TagView) getChildAt(position);
        Set<Integer> selected = getSelectedList();
        if (tag.isChecked()) {
            // With min 1 and a single checked tag, tapping that tag does nothing.
            if (selected.size() <= mMinSelectCount) {
                return;
            }
            tag.setChecked(false);
        } else {
            if (selected.size() >= mMaxSelectCount) {
                // With max 1 the checked tag is unchecked and the tapped one checked; with max 3
                // and three checked, the tap is ignored. A max of 0 or less refuses every check.
                if (mMaxSelectCount != 1) {
                    return;
                }
                ((TagView) getChildAt(selected.iterator().next())).setChecked(false);
            }
            tag.setChecked(true);
        }
        if (mOnSelectListener != null) {
            // Not reached when a limit refuses the tap.
            mOnSelectListener.onSelected(getSelectedList());
        }
    }

    private Set<Integer> getSelectedList() {
        Set<Integer> set = new HashSet<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (((TagView) getChildAt(i)).isChecked()) {
                set.add(i);
            }
        }
        return set;
    }

    public int getMinSelectCount() {
        return mMinSelectCount;
    }

    public void setMinSelectCount(int count) {
        mMinSelectCount = count;
    }

    public void setMaxSelectCount(int count) {
        mMaxSelectCount = count;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}
