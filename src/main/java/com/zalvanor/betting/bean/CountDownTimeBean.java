/*
 * Holds only the success flag, which stays false until it is set.
 */
package com.zalvanor.betting.bean;

/**
 * Answer of getCountDown.
 */
public class CountDownTimeBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
