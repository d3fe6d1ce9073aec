// Small working replacement for the SmartRefreshLayout library (com.scwang.smartrefresh.layout), written from the app's callers.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the user reaches the end of the content and more should be loaded. */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
