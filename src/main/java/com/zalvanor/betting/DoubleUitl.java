/*
 * Adds, subtracts or multiplies doubles through BigDecimal built from each value's Double.toString
 * text, so 0.1 + 0.2 gives 0.3 instead of 0.30000000000000004. The result is converted back to
 * double, and NaN or infinite inputs throw NumberFormatException.
 */
package com.zalvanor.betting;

import java.math.BigDecimal;

public class DoubleUitl {

    //提供精确的加法运算
    public static double add(double v1,double v2){
        BigDecimal b1=new BigDecimal(Double.toString(v1));
        BigDecimal b2=new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }
    //提供精确的减法运算
    public static double sub(double v1,double v2){
        BigDecimal b1=new BigDecimal(Double.toString(v1));
        BigDecimal b2=new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }
    //提供精确的乘法运算
    public static double mul(double v1, double v2){
        BigDecimal b1=new BigDecimal(Double.toString(v1));
        BigDecimal b2=new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

}
