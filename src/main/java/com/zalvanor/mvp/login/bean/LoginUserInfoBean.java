/*
 * Holds the parsed user info answer that LoginPresenter requests after a successful login. Only
 * when success is set is it stored with UserInfo and the user marked as logged in. Otherwise its
 * msg replaces the login answer's message, and the login is reported as failed.
 */
package com.zalvanor.mvp.login.bean;

/**
 * Answer of the user info request: the logged-in user's data.
 */
public class LoginUserInfoBean {

    private boolean success;
    private String msg;
    /**
     * Read only through the setter into UserInfo; nothing in the login flow checks its fields.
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

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * userName is the real name; receiptPwd is set once the withdrawal password is.
     */
    public static class ContentBean {

        /**
         * The login account, kept apart from userName.
         */
        private String account;
        private String userName;
        private String headUrl;
        /**
         * Held as the server sent it; compare for emptiness rather than a fixed value when
         * checking whether it is set.
         */
        private String receiptPwd;
        private String bankName;
        private String cardNo;
        private String bankAddress;
        private String phone;
        private String email;
        private String qq;
        /**
         * Stored next to the bank fields as its own value.
         */
        private String walletAddress;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getReceiptPwd() {
            return receiptPwd;
        }

        public void setReceiptPwd(String receiptPwd) {
            this.receiptPwd = receiptPwd;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getBankAddress() {
            return bankAddress;
        }

        public void setBankAddress(String bankAddress) {
            this.bankAddress = bankAddress;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getWalletAddress() {
            return walletAddress;
        }

        public void setWalletAddress(String walletAddress) {
            this.walletAddress = walletAddress;
        }
    }
}
