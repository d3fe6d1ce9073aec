/*
 * Stateless static helpers that screens call directly. Each works on the Context or view passed
 * in, except the status bar height, which reads the system resources.
 */
package com.zalvanor.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

/**
 * Small helpers of the screens: clipboard, status bar height, money text, list layouts.
 */
public class MethodUtils {

    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held with the text as a plain-text clip labelled "text",
        // then confirms with a short toast.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        // Looks up the platform's status_bar_height dimension by name. When it is not found the
        // identifier is 0 and the method returns 0.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static String getdoubleString(double value) {
        // Gives the same result as MathUtil: two decimals, cut rather than rounded.
        return MathUtil.getdoubleString(value);
    }

    public static void setRvGridLayout(RecyclerView recyclerView, Context context, int spanCount) {
        // Replaces any layout manager the list already had.
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
    }

    public static void setRvVertical(RecyclerView recyclerView, Context context) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }
}
