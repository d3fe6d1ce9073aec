/*
 * Maps each offered lottery to one ContentBean. Each ContentBean mixes fields from the answer with
 * fields the client fills in itself (icon, countdown text, grid layout), so the same type serves
 * the list, the countdown and an expandable grid. The empty constructor is for parsed entries, and
 * the (name, res) constructor is for drawer rows.
 */
package com.zalvanor.mvp.home.bean;

import java.util.List;

/**
 * Answer of Loctterys: every lottery the station offers.
 */
public class LoctteryBean {

    private boolean success;
    private String msg;
    /**
     * Null until set; success and msg describe the call as a whole.
     */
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
         * code and czCode are separate strings, and neither is derived from the other here.
         */
        private String code;
        private String name;
        /** 1 shishicai, 2 low-frequency, 3 PK10, 5 11-choose-5, 6 mark six, 7 fast 3, 8 happy 10, 9 PC dandan */
        private int lotGroup;
        /** 2 for a third-party game */
        private int isThird;
        private String imgUrl;
        private String gifUrl;
        private String czCode;
        /** ms of the current period's draw */
        private long activeTime;
        /** s the period stays closed before its draw */
        private long duration;
        /** 2 starts the betting board in quick mode */
        private int showFlag;
        /** icon of a drawer action row, not from the server */
        private int res;
        /** countdown text, not from the server */
        private String downTime;
        /** row type of the expandable grid, not from the server */
        private int level;
        /** index in the expandable grid, not from the server */
        private int postion;
        /** not from the server */
        private boolean open;
        /** children of a grid group, not from the server */
        private List<ContentBean> contentBeans;

        /**
         * Used when entries are built from the answer; every field keeps its default.
         */
        public ContentBean() {
        }

        /**
         * Builds a drawer action row from a label and an icon; every other field keeps its
         * default, so code is null and lotGroup is 0.
         */
        public ContentBean(String name, int res) {
            this.name = name;
            this.res = res;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Because it is an int, a missing group reads as 0, which is none of the listed groups;
         * (name, res) rows also keep 0.
         */
        public int getLotGroup() {
            return lotGroup;
        }

        public void setLotGroup(int lotGroup) {
            this.lotGroup = lotGroup;
        }

        /**
         * Any value other than 2, including the default 0, means the entry is not a third-party
         * game.
         */
        public int getIsThird() {
            return isThird;
        }

        public void setIsThird(int isThird) {
            this.isThird = isThird;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getGifUrl() {
            return gifUrl;
        }

        public void setGifUrl(String gifUrl) {
            this.gifUrl = gifUrl;
        }

        public String getCzCode() {
            return czCode;
        }

        public void setCzCode(String czCode) {
            this.czCode = czCode;
        }

        public long getActiveTime() {
            return activeTime;
        }

        public void setActiveTime(long activeTime) {
            this.activeTime = activeTime;
        }

        /**
         * Its unit differs from activeTime, so the period closes at activeTime - duration * 1000
         * ms. For example, activeTime 600000 with duration 30 closes at 570000.
         */
        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        /**
         * Only 2 selects quick mode, so the default 0 or any other value leaves quick mode off.
         */
        public int getShowFlag() {
            return showFlag;
        }

        public void setShowFlag(int showFlag) {
            this.showFlag = showFlag;
        }

        public int getRes() {
            return res;
        }

        public void setRes(int res) {
            this.res = res;
        }

        public String getDownTime() {
            return downTime;
        }

        public void setDownTime(String downTime) {
            this.downTime = downTime;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getPostion() {
            return postion;
        }

        public void setPostion(int postion) {
            this.postion = postion;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        /**
         * The type is recursive: a group row holds its child rows here, each another ContentBean,
         * and the field stays null until set.
         */
        public List<ContentBean> getContentBeans() {
            return contentBeans;
        }

        public void setContentBeans(List<ContentBean> contentBeans) {
            this.contentBeans = contentBeans;
        }
    }
}
