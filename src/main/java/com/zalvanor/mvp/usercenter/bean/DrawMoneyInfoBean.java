/*
 * Carries the answer to the withdrawal-config request: a success flag, a message, and a
 * ContentBean with the figures that DrawingMoneyActivity.setConfigInfo shows.
 */
package com.zalvanor.mvp.usercenter.bean;

/**
 * Withdrawal config: the limits, times left today, the betting still needed, the balance and the wallet protocol.
 */
public class DrawMoneyInfoBean {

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

    /**
     * The amounts here are shown with 元 appended; leftTimes is a plain count.
     */
    public static class ContentBean {

        /**
         * minMoney and maxMoney are the limits for a single withdrawal. They are shown as tips and
         * not checked on the client.
         */
        private double minMoney;
        private double maxMoney;
        /**
         * The number of withdrawals left today.
         */
        private int leftTimes;
        /**
         * needBet is the betting volume required and betNum the volume already done. The screen
         * shows both but never compares them.
         */
        private double needBet;
        private double betNum;
        private double balance;
        /**
         * Shown next to the wallet address in the wallet panel.
         */
        private String protocol;

        public double getMinMoney() {
            return minMoney;
        }

        public void setMinMoney(double minMoney) {
            this.minMoney = minMoney;
        }

        public double getMaxMoney() {
            return maxMoney;
        }

        public void setMaxMoney(double maxMoney) {
            this.maxMoney = maxMoney;
        }

        public int getLeftTimes() {
            return leftTimes;
        }

        public void setLeftTimes(int leftTimes) {
            this.leftTimes = leftTimes;
        }

        public double getNeedBet() {
            return needBet;
        }

        public void setNeedBet(double needBet) {
            this.needBet = needBet;
        }

        public double getBetNum() {
            return betNum;
        }

        public void setBetNum(double betNum) {
            this.betNum = betNum;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public String getProtocol() {
            return protocol;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }
    }
}
