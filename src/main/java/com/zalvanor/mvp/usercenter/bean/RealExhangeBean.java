/*
 * The answer to the platform-list request: one ContentBean per game platform, which feeds
 * RealPersonExchangeActivity.
 */
package com.zalvanor.mvp.usercenter.bean;

import java.util.List;

/**
 * Third-party game platforms with the user's balance in each (negative: not loaded yet).
 */
public class RealExhangeBean {

    private boolean success;
    private String msg;
    private List<ContentBean> content;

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

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * The key for a platform. It is passed as from or to in transfers, to getItemBalance and
         * to ThreeGameActivity, and matched in updateBalanceItem.
         */
        private String playCode;
        private String title;
        private String imgUrl;
        /**
         * Overwritten in place by updateBalanceItem when a row's balance is refreshed.
         */
        private double balance;

        public String getPlayCode() {
            return playCode;
        }

        public void setPlayCode(String playCode) {
            this.playCode = playCode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }
    }
}
