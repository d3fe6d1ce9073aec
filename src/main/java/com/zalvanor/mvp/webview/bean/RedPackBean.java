/*
 * Holds the red packet answer: a success flag, a message and one content object with the remaining
 * count and the money of the packet just opened. Plain fields with accessors only.
 */
package com.zalvanor.mvp.webview.bean;

/**
 * Red packets of the day: how many the account may still open and the money of the one opened.
 */
public class RedPackBean {

    private boolean success;
    private String msg;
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

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        /**
         * count is an int and money a double, so either one, if never set, reads as 0 rather than
         * null.
         */
        private int count;
        private double money;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}
