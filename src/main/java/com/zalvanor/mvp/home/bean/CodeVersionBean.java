/*
 * Holds the version as a bare String in content, so comparing it with a stored version is a string
 * comparison unless the caller parses it.
 */
package com.zalvanor.mvp.home.bean;

/**
 * Answer of gameVersion: the lottery data version.
 */
public class CodeVersionBean {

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
