// Small working replacement for the SmartRefreshLayout library (com.scwang.smartrefresh.layout), written from the app's callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps its content: pulling down where the scrolling child is at its top refreshes; pulling up
 * where it is at its end, or scrolling it to its end, loads more. Each stays in its state until
 * the matching finish call.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private final int trigger = (int) (60 * getResources().getDisplayMetrics().density);
    private final TextView header = indicator(Gravity.TOP, "正在刷新...");
    private final TextView footer = indicator(Gravity.BOTTOM, "正在加载...");
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true, enableLoadMore, noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downY;
    private int dragDirection;
    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (!canLoadMore()) return;
            View target = scrollTarget(SmartRefreshLayout.this);
            if (target != null && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private TextView indicator(int gravity, String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#666666"));
        view.setBackgroundColor(Color.parseColor("#EEEEEE"));
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, trigger, gravity));
        view.setVisibility(GONE);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(header);
        addView(footer);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    /** The first shown scrollable view inside the content. */
    private View scrollTarget(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child == header || child == footer || child.getVisibility() != VISIBLE) continue;
            if (child instanceof ScrollingView || child instanceof AbsListView || child instanceof ScrollView || child instanceof WebView) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = scrollTarget((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    private boolean canLoadMore() {
        return state == RefreshState.None && enableLoadMore && !noMoreData;
    }

    /** Starts a drag once the finger has moved past the slop toward an end the content has reached. */
    private boolean checkDrag(MotionEvent ev) {
        if (dragDirection == 0 && state == RefreshState.None) {
            float dy = ev.getY() - downY;
            View target = scrollTarget(this);
            if (dy > touchSlop && enableRefresh && (target == null || !target.canScrollVertically(-1))) {
                dragDirection = 1;
            } else if (dy < -touchSlop && canLoadMore() && (target == null || !target.canScrollVertically(1))) {
                dragDirection = -1;
            }
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return checkDrag(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (checkDrag(ev)) offsetContent((ev.getY() - downY) / 2);
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                // The content jumps straight back here; SmartRefreshLayout animates the rebound
                // and keeps the header pulled into view while refreshing.
                offsetContent(0);
                if (dragDirection == 1 && dy > trigger) startRefresh();
                else if (dragDirection == -1 && -dy > trigger) startLoadMore();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                offsetContent(0);
                dragDirection = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void offsetContent(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) child.setTranslationY(offset);
        }
    }

    private void startRefresh() {
        state = RefreshState.Refreshing;
        header.setVisibility(VISIBLE);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        state = RefreshState.Loading;
        footer.setVisibility(VISIBLE);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Setting a load-more listener also turns loading more on. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = true;
        return this;
    }

    /** Ends a refresh; the reloaded content may have more pages again. */
    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            state = RefreshState.None;
            noMoreData = false;
        }
        // The header hides at once in this stub, while SmartRefreshLayout closes it after a short
        // delay with an animation.
        header.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) state = RefreshState.None;
        footer.setVisibility(GONE);
        return this;
    }

    /** Ends loading more; no more is loaded until setNoMoreData(false). */
    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }
}
