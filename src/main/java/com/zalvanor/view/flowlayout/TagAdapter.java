/*
 * Holds the tag data and a set of pre-checked positions, which a TagFlowLayout reads each time it
 * rebuilds. Changes reach the layout through notifyDataChanged, which does nothing until
 * setAdapter has linked one.
 */
package com.zalvanor.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tags of a TagFlowLayout from a list it keeps (not a copy), and the positions shown
 * checked whenever the layout rebuilds its tags.
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    int getCount() {
        return mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    /**
     * Checks exactly these positions and rebuilds the tags; no OnSelectListener is told.
     */
    public void setSelectedList(int... poses) {
        mCheckedPosList.clear();
        for (int pos : poses) {
            // Duplicates collapse, and a position past the data never matches a tag.
            mCheckedPosList.add(pos);
        }
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.changeAdapter();
        }
    }

    /**
     * Called for every position on each rebuild, and the view gets a new container each time, so
     * it must not already have a parent.
     */
    public abstract View getView(FlowLayout parent, int position, T t);
}
