/*
 * Plain bean for a parsed response with a success flag and a domain String; it stores values only
 * and does not check the domain's form.
 */
package com.zalvanor.mvp.home.bean;

/**
 * Answer of the domain lookup at the splash: the site's domain.
 */
public class UrlBean {

    private boolean success;
    private String domain;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
