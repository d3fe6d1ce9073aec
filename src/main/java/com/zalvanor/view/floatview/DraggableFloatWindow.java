/*
 * Keeps one overlay window that holds a DraggableFloatView for the whole app. Each drag step
 * shifts the window's x/y, re-applies the layout and is then passed to the optional outer
 * listener. show() adds the view to the WindowManager at most once, and hide() only toggles its
 * visibility. dismiss() removes the view, so a later show() adds it again.
 */
package com.zalvanor.view.floatview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.zalvanor.app.MyApplication;

/**
 * The app-wide overlay window holding the draggable chat button (one instance). The window follows
 * the button's drags; show() adds it, hide(true/false) hides or shows it again, dismiss() removes it.
 */
public class DraggableFloatWindow {
    private static DraggableFloatWindow mDraggableFloatWindow;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private final DraggableFloatView floatView;
    private boolean added;

    /**
     * flingListener, when given, also hears the button's drags.
     */
    public static DraggableFloatWindow getDraggableFloatWindow(Context context, OnFlingListener flingListener) {
        // Only the first call creates the window, so the context and flingListener of later calls
        // are ignored.
        if (mDraggableFloatWindow == null) {
            mDraggableFloatWindow = new DraggableFloatWindow(context.getApplicationContext(), flingListener);
        }
        return mDraggableFloatWindow;
    }

    public static DraggableFloatWindow getmDraggableFloatWindow() {
        return mDraggableFloatWindow;
    }

    private DraggableFloatWindow(Context context, final OnFlingListener flingListener) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        params = MyApplication.getInstance().getMywmParams();
        // TYPE_APPLICATION_OVERLAY is required from Android O on; older releases use TYPE_PHONE.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        // Not focusable, so keys go to the app behind; not touch-modal, so touches outside the
        // button pass through.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.gravity = Gravity.START | Gravity.TOP;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With START|TOP gravity, x and y are offsets from the top-left corner; the button starts
        // at the left edge with its top halfway down the screen.
        params.y = context.getResources().getDisplayMetrics().heightPixels / 2;
        floatView = new DraggableFloatView(context, new OnFlingListener() {
            @Override
            public void onMove(float dx, float dy) {
                // Each step is truncated to whole pixels, so its fraction is dropped.
                params.x += (int) dx;
                params.y += (int) dy;
                windowManager.updateViewLayout(floatView, params);
                if (flingListener != null) {
                    flingListener.onMove(dx, dy);
                }
            }
        });
    }

    public void setOnTouchButtonListener(DraggableFloatView.OnTouchButtonClickListener listener) {
        floatView.setOnTouchButtonClickListener(listener);
    }

    public void show() {
        if (!added) {
            windowManager.addView(floatView, params);
            added = true;
        }
        floatView.setVisibility(View.VISIBLE);
    }

    public void hide(boolean hide) {
        floatView.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void dismiss() {
        if (added) {
            windowManager.removeView(floatView);
            added = false;
        }
    }
}
