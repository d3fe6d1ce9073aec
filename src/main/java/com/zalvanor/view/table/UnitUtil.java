/*
 * Converts density-independent pixels to whole pixels.
 */
package com.zalvanor.view.table;

import android.content.Context;

/**
 * Unit conversion for the table drawing.
 */
public class UnitUtil {

    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 rounds to nearest: 3 dp at density 1.5 gives 5 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
