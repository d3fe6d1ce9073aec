/*
 * Holds a parsed login answer. LoginPresenter checks success, shows msg on failure and asks for a
 * new captcha when needVerifyCode is set. When the user info request that follows fails, it
 * overwrites success and msg.
 */
package com.zalvanor.mvp.login.bean;

/**
 * Answer of the login; needVerifyCode is set when the server wants the captcha with the next try.
 */
public class LoginBean {

    private boolean success;
    private String msg;
    private boolean needVerifyCode;
    /**
     * Stored with UserInfo through setLoginBean, even when the login failed.
     */
    private ContentBean content;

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

    public boolean isNeedVerifyCode() {
        return needVerifyCode;
    }

    public void setNeedVerifyCode(boolean needVerifyCode) {
        this.needVerifyCode = needVerifyCode;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private String cpVersion;

        public String getCpVersion() {
            return cpVersion;
        }

        public void setCpVersion(String cpVersion) {
            this.cpVersion = cpVersion;
        }
    }
}
