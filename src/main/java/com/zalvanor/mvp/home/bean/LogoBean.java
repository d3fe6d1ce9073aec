/*
 * Holds the logo address as a String next to the success flag; logoUrl stays null if the answer
 * has none.
 */
package com.zalvanor.mvp.home.bean;

/**
 * Answer of getStationInfo: the station's logo.
 */
public class LogoBean {

    private boolean success;
    private String logoUrl;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
