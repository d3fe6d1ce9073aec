/*
 * Holds the answer of the online or virtual submit data call: a success flag, a message and one
 * content object. Plain fields with accessors. Nothing here chooses a flow; that is left to
 * callers reading payMethod.
 */
package com.zalvanor.recharge.bean;

/**
 * Answer of the online/virtual submit data call: how the order is paid (payMethod) and where
 * (jumpUrl, relative to BASE_URL).
 */
public class RechangeOnlineBean {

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
         * payMethod, payId and payType are ints, so any that are never set read as 0, not null.
         */
        private int payMethod;
        private int payId;
        private int payType;
        /**
         * bankcode and jumpUrl are strings and stay null when never set.
         */
        private String bankcode;
        private String jumpUrl;

        public int getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(int payMethod) {
            this.payMethod = payMethod;
        }

        public int getPayId() {
            return payId;
        }

        public void setPayId(int payId) {
            this.payId = payId;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getBankcode() {
            return bankcode;
        }

        public void setBankcode(String bankcode) {
            this.bankcode = bankcode;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }
}
