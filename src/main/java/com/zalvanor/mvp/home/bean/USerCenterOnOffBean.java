/*
 * Holds a parsed response as a plain bean: a success flag, a message and a list of switch entries,
 * each with a key, a description and an on flag, all Strings. Getters return what the setters
 * stored, with no parsing or defaults.
 */
package com.zalvanor.mvp.home.bean;

import java.util.List;

/**
 * Answer of geRecordSwitch: the record kinds the station offers.
 */
public class USerCenterOnOffBean {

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

        private String switchKey;
        private String switchDesc;
        /**
         * Kept as text rather than a boolean, so deciding whether a switch is on means comparing
         * this String; it is null if never set.
         */
        private String onFlag;

        public String getSwitchKey() {
            return switchKey;
        }

        public void setSwitchKey(String switchKey) {
            this.switchKey = switchKey;
        }

        public String getSwitchDesc() {
            return switchDesc;
        }

        public void setSwitchDesc(String switchDesc) {
            this.switchDesc = switchDesc;
        }

        public String getOnFlag() {
            return onFlag;
        }

        public void setOnFlag(String onFlag) {
            this.onFlag = onFlag;
        }
    }
}
