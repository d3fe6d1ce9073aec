/*
 * Holds recent wins as a list, one ContentBean each, with every field kept as a String for direct
 * display.
 */
package com.zalvanor.mvp.home.bean;

import java.util.List;

/**
 * Answer of getWinData: the latest wins for the winners ticker.
 */
public class GetWinBean {

    private boolean success;
    /**
     * Null until set, so a missing list must be checked before iterating.
     */
    private List<ContentBean> content;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private String type;
        /**
         * A String rather than a number, so it is shown as sent and cannot be summed or sorted
         * numerically without parsing.
         */
        private String winMoney;
        private String account;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getWinMoney() {
            return winMoney;
        }

        public void setWinMoney(String winMoney) {
            this.winMoney = winMoney;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }
}
