/*
 * Holds the sign-in answer: a success flag, a message and a content list of SignDayBean entries
 * for the signed days. Plain accessors only.
 */
package com.zalvanor.mvp.webview.bean;

import java.util.List;

/**
 * The days of this month the account has signed in on.
 */
public class SignListBean {

    private boolean success;
    private String msg;
    private List<SignDayBean> content;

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

    public List<SignDayBean> getContent() {
        return content;
    }

    public void setContent(List<SignDayBean> content) {
        this.content = content;
    }
}
