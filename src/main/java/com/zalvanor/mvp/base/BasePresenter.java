/*
 * Links one view to one presenter and tracks the tags of the requests that presenter started. On
 * teardown it cancels every tracked request and drops the view.
 */
package com.zalvanor.mvp.base;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the presenters: holds the view and the tags of the requests it sent, so onDestory()
 * cancels them.
 */
public class BasePresenter<V extends IBaseView> {
    protected V mRootView;
    private final List<Object> tags = new ArrayList<>();

    public void attachView(V view) {
        mRootView = view;
    }

    /**
     * Tags are not deduplicated; cancelling the same tag twice only repeats the cancel call.
     */
    public void addNet(Object tag) {
        tags.add(tag);
    }

    /**
     * After this, mRootView is null, so a callback that still arrives must check the view before
     * using it.
     */
    public void onDestory() {
        for (Object tag : tags) {
            OkGo.getInstance().cancelTag(tag);
        }
        tags.clear();
        mRootView = null;
    }
}
