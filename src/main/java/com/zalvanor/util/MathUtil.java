/*
 * Pure arithmetic helpers with no shared state.
 */
package com.zalvanor.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money text and bet counts.
 */
public class MathUtil {

    /** The amount with two decimals, cut (not rounded) after the second. */
    public static String getdoubleString(double value) {
        // valueOf goes through the double's shortest text form, so 1.239 gives "1.23" and -1.239
        // gives "-1.23", cut toward zero.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.DOWN).toPlainString();
    }

    /** Number of ways to pick m of n numbers, C(n, m); 0 when m is out of 0..n. */
    public static long getWaySum(int n, int m) {
        if (m < 0 || m > n) return 0;
        long sum = 1;
        for (int i = 1; i <= m; i++) {
            // After step i, sum equals C(n-m+i, i), so each division is exact. For example, n=5,
            // m=2 gives 1*4/1=4, then 4*5/2=10.
            sum = sum * (n - m + i) / i;
        }
        return sum;
    }
}
