/*
 * Holds a pay-page answer: a success flag, a message, and qrcodeUrl, the address to open or show.
 * QrcodeBean extends it without adding fields, so the same accessors serve both.
 */
package com.zalvanor.recharge.bean;

/**
 * Answer of the pay-page calls (getWecahtQrcode, payRedirect): the page or QR address.
 */
public class OnLineResult2 {

    private boolean success;
    private String msg;
    private String qrcodeUrl;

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

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }
}
