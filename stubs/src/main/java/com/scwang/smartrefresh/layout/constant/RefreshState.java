// Small working replacement for the SmartRefreshLayout library (com.scwang.smartrefresh.layout), written from the app's callers.
package com.scwang.smartrefresh.layout.constant;

/** What a refresh layout is doing. */
public enum RefreshState {
    None, Refreshing, Loading
}
