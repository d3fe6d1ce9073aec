/*
 * Holds only whether logout succeeded; success reads false until set.
 */
package com.zalvanor.mvp.home.bean;

/**
 * Answer of logout.
 */
public class LogOutBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
