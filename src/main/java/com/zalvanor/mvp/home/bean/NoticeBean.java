/*
 * Holds the notice as one HTML String in content, so it has to be rendered as HTML rather than
 * shown as plain text.
 */
package com.zalvanor.mvp.home.bean;

/**
 * Answer of notice: the scrolling notice, as HTML.
 */
public class NoticeBean {

    private boolean success;
    private String content;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
