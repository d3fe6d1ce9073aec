/*
 * The answer to an action with no payload. BindingBankPresenter reads success and uses its own
 * text when msg is empty.
 */
package com.zalvanor.mvp.usercenter.bean;

/**
 * Plain answer of an action: success and the server's message.
 */
public class ResultBean {

    private boolean success;
    private String msg;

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
}
