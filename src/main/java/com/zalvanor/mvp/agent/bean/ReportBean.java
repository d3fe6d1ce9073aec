/*
 * A plain data object for the team report. It is a flat list of key and value pairs rather than
 * named fields, so a caller finds each figure by matching switchKey.
 */
package com.zalvanor.mvp.agent.bean;

import java.util.List;

/**
 * Answer of teamStatic: one figure of the team per entry.
 */
public class ReportBean {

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

    /**
     * switchKey names the figure, switchDesc holds its number as text.
     */
    public static class ContentBean {

        private String switchKey;
        /**
         * The figure arrives as text, so a caller must parse it before doing any arithmetic; a
         * text that is not a number fails there, not here.
         */
        private String switchDesc;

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
    }
}
