// Small working replacement for the MultipleStatusView library (com.classic.common), written from the app's callers.
package com.classic.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows either its content (the children from the layout) or one of the loading, empty and
 * error views built here. A tap on the empty or error view calls the retry listener.
 */
public class MultipleStatusView extends RelativeLayout {
    private final List<View> content = new ArrayList<>();
    private View loadingView, emptyView, errorView;
    private OnClickListener retryListener;

    /**
     * The loading, empty and error views are built in code with fixed texts, and any layouts named
     * in XML attributes are ignored. The library inflates the layouts given in those attributes.
     */
    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) content.add(getChildAt(i));
    }

    private View statusView(boolean progress, String text) {
        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        if (progress) view.addView(new ProgressBar(getContext()));
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextColor(Color.parseColor("#999999"));
        label.setGravity(Gravity.CENTER);
        view.addView(label);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private void show(View shown) {
        for (View v : content) v.setVisibility(shown == null ? VISIBLE : GONE);
        for (View v : new View[]{loadingView, emptyView, errorView}) {
            if (v != null) v.setVisibility(v == shown ? VISIBLE : GONE);
        }
    }

    public void showLoading() {
        if (loadingView == null) loadingView = statusView(true, "加载中...");
        show(loadingView);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = statusView(false, "暂无数据");
            emptyView.setOnClickListener(retryListener);
        }
        show(emptyView);
    }

    public void showError() {
        if (errorView == null) {
            errorView = statusView(false, "加载失败，点击重试");
            errorView.setOnClickListener(retryListener);
        }
        show(errorView);
    }

    public void showContent() {
        show(null);
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        retryListener = listener;
        if (emptyView != null) emptyView.setOnClickListener(listener);
        if (errorView != null) errorView.setOnClickListener(listener);
    }
}
