/*
 * Carries the splash-ad answer as raw strings plus a success flag. Nothing is parsed or checked,
 * so callers must test success and handle null fields.
 */
package com.zalvanor.mvp.home.bean;

/**
 * Answer of getStartUpImg: the splash ad image, how long it shows (ms) and where it links.
 */
public class AdBean {

    private boolean success;
    /**
     * Held as a String even though it is a duration in ms, so it must be parsed to a number before
     * use.
     */
    private String expireTime;
    private String flag;
    private String content;
    private String forwordUrl;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getForwordUrl() {
        return forwordUrl;
    }

    public void setForwordUrl(String forwordUrl) {
        this.forwordUrl = forwordUrl;
    }
}
