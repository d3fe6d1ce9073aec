/*
 * Holds the guest-switch response: a success flag, an access token and a nested ContentBean of
 * string settings, all filled through plain getters and setters. RegisterFragment reads it in
 * getGuestSwitch. In that code only two values decide anything: the free-play button is shown when
 * success is true and content's onFlag equals "on", and hidden when success is true and onFlag is
 * anything else.
 */
package com.zalvanor.mvp.login.bean;

import java.io.Serializable;

public class GuestBean {

    private String accessToken;
    private boolean success;
    private ContentBean content;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Only this nested settings type implements Serializable, so it can be put into a Bundle or
     * Intent on its own; the outer response bean does not implement it.
     */
    public static class ContentBean implements Serializable {

        private String switchDesc;
        private String trunKey;
        private String trunKeyDesc;
        /**
         * Compared case-sensitively to "on" by RegisterFragment; any other value, including null,
         * hides the free-play button.
         */
        private String onFlag;
        private String switchKey;
        private String dailiRegisterOnFlag;
        private String memberRegisterOnFlag;

        public String getSwitchDesc() {
            return switchDesc;
        }

        public void setSwitchDesc(String switchDesc) {
            this.switchDesc = switchDesc;
        }

        public String getDailiRegisterOnFlag() {
            return dailiRegisterOnFlag;
        }

        public void setDailiRegisterOnFlag(String dailiRegisterOnFlag) {
            this.dailiRegisterOnFlag = dailiRegisterOnFlag;
        }

        public String getOnFlag() {
            return onFlag;
        }

        public void setOnFlag(String onFlag) {
            this.onFlag = onFlag;
        }

        public String getSwitchKey() {
            return switchKey;
        }

        public void setSwitchKey(String switchKey) {
            this.switchKey = switchKey;
        }

        public String getTrunKey() {
            return trunKey;
        }

        public void setTrunKey(String trunKey) {
            this.trunKey = trunKey;
        }

        public String getTrunKeyDesc() {
            return trunKeyDesc;
        }

        public void setTrunKeyDesc(String trunKeyDesc) {
            this.trunKeyDesc = trunKeyDesc;
        }

        public String getMemberRegisterOnFlag() {
            return memberRegisterOnFlag;
        }

        public void setMemberRegisterOnFlag(String memberRegisterOnFlag) {
            this.memberRegisterOnFlag = memberRegisterOnFlag;
        }
    }
}
