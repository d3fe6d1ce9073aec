/*
 * Callback that receives an ObservableScrollView with its new and previous scroll offsets.
 */
package com.zalvanor.sport.face;

import com.zalvanor.sport.view.ObservableScrollView;

/**
 * 观察者接口，当滚动条发生变化时，通知观察者
 */
public interface ScrollViewListener {

    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);

}
