/*
 * Wraps the balance one level down in content, which stays null if the answer carries none.
 */
package com.zalvanor.mvp.home.bean;

/**
 * Answer of meminfo: the account's balance.
 */
public class BalanceBean {

    private boolean success;
    private ContentBean content;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * A double that reads 0.0 when unset; rounding it for display is left to the caller.
         */
        private double balance;

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }
    }
}
