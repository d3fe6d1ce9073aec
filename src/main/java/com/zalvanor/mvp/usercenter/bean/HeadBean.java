/*
 * The answer to the avatar-list request. content is the list of addresses shown in the avatar
 * grid, one cell per string, and a cell's index is the position picked.
 */
package com.zalvanor.mvp.usercenter.bean;

import java.util.List;

/**
 * Answer of the head list: the avatar image addresses to choose from.
 */
public class HeadBean {

    private boolean success;
    private String msg;
    private List<String> content;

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

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }
}
