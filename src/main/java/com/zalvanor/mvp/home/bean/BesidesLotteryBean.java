/*
 * Lists the games of one type as ContentBean entries, each carrying what a tile needs (image and
 * title) and which screen to open. isForword decides between opening openUrl and the third-party
 * game screen.
 */
package com.zalvanor.mvp.home.bean;

import java.util.List;

/**
 * Answer of DatasBesidesLotterys: the games of one non-lottery type.
 */
public class BesidesLotteryBean {

    private boolean success;
    private String msg;
    /**
     * Null until set; success and msg describe the call as a whole, not any single game.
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

        /** relative to Url.APP_URL_HEAD */
        private String imgUrl;
        private String title;
        private String playCode;
        /** 0 opens openUrl, 1 the third-party game screen */
        private int isForword;
        /**
         * Only meaningful when isForword is 0, by the flag's rule.
         */
        private String openUrl;
        private int eSport;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPlayCode() {
            return playCode;
        }

        public void setPlayCode(String playCode) {
            this.playCode = playCode;
        }

        /**
         * Because it is an int, a missing value reads as 0 and so takes the openUrl path; values
         * other than 0 and 1 have no stated meaning.
         */
        public int getIsForword() {
            return isForword;
        }

        public void setIsForword(int isForword) {
            this.isForword = isForword;
        }

        public String getOpenUrl() {
            return openUrl;
        }

        public void setOpenUrl(String openUrl) {
            this.openUrl = openUrl;
        }

        public int geteSport() {
            return eSport;
        }

        public void seteSport(int eSport) {
            this.eSport = eSport;
        }
    }
}
