/*
 * Carries feature switches in two places: the red-packet switch as its own RedPackBean, and the
 * others as a list of ContentBean. Each switch is keyed by switchKey and has an onFlag, and list
 * entries also carry an image.
 */
package com.zalvanor.mvp.home.bean;

import java.util.List;

/**
 * Answer of getUniversalSwitch: the red packet, sign-in and wheel switches.
 */
public class HomeSwithBean {

    private boolean success;
    private RedPackBean redPack;
    /**
     * Entries are told apart by switchKey, so a reader finds a switch by its key rather than by
     * its position in the list.
     */
    private List<ContentBean> content;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public RedPackBean getRedPack() {
        return redPack;
    }

    public void setRedPack(RedPackBean redPack) {
        this.redPack = redPack;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class RedPackBean {

        private String switchKey;
        /**
         * onFlag is a String, not a boolean, so whether a switch is on depends on matching its
         * text.
         */
        private String onFlag;

        public String getSwitchKey() {
            return switchKey;
        }

        public void setSwitchKey(String switchKey) {
            this.switchKey = switchKey;
        }

        public String getOnFlag() {
            return onFlag;
        }

        public void setOnFlag(String onFlag) {
            this.onFlag = onFlag;
        }
    }

    public static class ContentBean {

        private String switchKey;
        private String onFlag;
        /**
         * Only the list entries carry an image; RedPackBean has no such field.
         */
        private String imgUrl;

        public String getSwitchKey() {
            return switchKey;
        }

        public void setSwitchKey(String switchKey) {
            this.switchKey = switchKey;
        }

        public String getOnFlag() {
            return onFlag;
        }

        public void setOnFlag(String onFlag) {
            this.onFlag = onFlag;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
