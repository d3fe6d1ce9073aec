/*
 * Holds the answer of an online pay order as a success flag, a message and a raw data string left
 * for callers to parse. It is Serializable, so a whole answer can travel as an intent extra. Plain
 * accessors only.
 */
package com.zalvanor.recharge.bean;

import java.io.Serializable;

/**
 * Answer of an online pay order: data is a JSON text (redirectUrl, formParams, payReferer,
 * account, orderId, amount) or, for a virtual QR payment, the QR text.
 */
public class OnLineResult1 implements Serializable {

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
