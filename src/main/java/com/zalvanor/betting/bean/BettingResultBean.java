/*
 * Carries only the outcome flag, the server's message and the share flag. Each defaults to false
 * or null until it is set.
 */
package com.zalvanor.betting.bean;

/**
 * Answer to a bet (and to other money moves): share is true when the bet was placed from a bet
 * shared in the chat.
 */
public class BettingResultBean {

    private boolean success;
    private String msg;
    private boolean share;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }
}
