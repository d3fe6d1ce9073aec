/*
 * Holds the unread count as a bare int in content; a missing value reads as 0, the same as no
 * unread messages.
 */
package com.zalvanor.mvp.home.bean;

/**
 * Answer of getMsgCount: the number of unread messages.
 */
public class MsgCountBean {

    private boolean success;
    private int content;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getContent() {
        return content;
    }

    public void setContent(int content) {
        this.content = content;
    }
}
