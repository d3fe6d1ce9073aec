package com.zalvanor.utilcode.util;

import android.content.res.Resources;

/**
 * dp to pixels of the screen.
 */
public class SizeUtils {

    public static int dp2px(float dpValue) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10dp at density
        // 2.75 is 27.5, which gives 28.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
