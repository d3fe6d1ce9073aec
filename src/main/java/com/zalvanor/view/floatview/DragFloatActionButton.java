/*
 * Moves the button with the finger inside its parent, and turns a dragged release into a cancel so
 * that only a tap without dragging reaches the button's own click handling.
 */
package com.zalvanor.view.floatview;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Floating button the user can drag anywhere inside its parent; a tap without dragging still
 * clicks it.
 */
public class DragFloatActionButton extends FloatingActionButton {
    private float lastX, lastY;
    private boolean dragging;

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Screen coordinates are used, so the step is not skewed by the button moving under the
        // finger.
        float rawX = event.getRawX(), rawY = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = rawX - lastX, dy = rawY - lastY;
                // lastX/lastY stay at the down point until the slop is passed, so the first move
                // jumps the whole distance, e.g. 10 px at once with an 8 px slop.
                if (!dragging && Math.hypot(dx, dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    break;
                }
                dragging = true;
                View parent = (View) getParent();
                // A parent narrower than the button pins it at 0.
                setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), getX() + dx)));
                setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), getY() + dy)));
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
        }
        // Always passed on, for the pressed state and clicks; returning true keeps MOVE and UP
        // coming.
        super.onTouchEvent(event);
        return true;
    }
}
