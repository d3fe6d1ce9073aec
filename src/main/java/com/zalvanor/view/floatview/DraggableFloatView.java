/*
 * Draws a round red text button and reads the finger as one of two things. A drag is sent to the
 * OnFlingListener as screen-space steps, and a release that never left the touch slop becomes a
 * click. The button never moves itself; whoever receives onMove has to move it.
 */
package com.zalvanor.view.floatview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * The round "交流" button of the overlay window. Drags are reported to its OnFlingListener.onMove
 * with the finger's step; a tap without dragging goes to the OnTouchButtonClickListener.
 */
public class DraggableFloatView extends TextView {
    private final OnFlingListener flingListener;
    private OnTouchButtonClickListener clickListener;
    private float lastX, lastY;
    private boolean dragging;

    public DraggableFloatView(Context context, OnFlingListener flingListener) {
        super(context);
        this.flingListener = flingListener;
        // 56 dp in pixels, e.g. 168 px at density 3.
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        setWidth(size);
        setHeight(size);
        setGravity(Gravity.CENTER);
        setText("交流");
        setTextColor(0xffffffff);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(0xffe53935);
        setBackground(background);
    }

    public void setOnTouchButtonClickListener(OnTouchButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rawX = event.getRawX(), rawY = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = rawX - lastX, dy = rawY - lastY;
                // Until the slop is passed the start point is kept, so small jitters neither start
                // a drag nor spoil the tap.
                if (!dragging && Math.hypot(dx, dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    break;
                }
                dragging = true;
                // Only the step since the last reported point is sent, not the total distance from
                // DOWN.
                flingListener.onMove(dx, dy);
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging && clickListener != null) {
                    clickListener.onClick(this);
                }
                break;
        }
        // super is never called, so the listener above is the only click path; returning true
        // keeps the rest of the gesture coming.
        return true;
    }

    public interface OnTouchButtonClickListener {
        void onClick(View view);
    }
}
