/*
 * Holds the answer of a recharge submit: a success flag, a message shown on failure, and data.
 * ReChangeFastDetailsActivity hands data to the result screen as the order number. Plain accessors
 * only.
 */
package com.zalvanor.recharge.bean;

/**
 * Answer of a bank or fast recharge submit: data is the order number.
 */
public class FastPayResultBean {

    private boolean success;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
