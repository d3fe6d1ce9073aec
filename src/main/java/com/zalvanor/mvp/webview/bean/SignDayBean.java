/*
 * Holds a single signDay string with a plain getter and setter.
 */
package com.zalvanor.mvp.webview.bean;

public class SignDayBean {

    private String signDay;

    public String getSignDay() {
        return signDay;
    }

    public void setSignDay(String signDay) {
        this.signDay = signDay;
    }
}
