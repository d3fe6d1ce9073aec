/*
 * Holds the banner as a list with one ContentBean per slide, each pairing a picture with the page
 * it opens.
 */
package com.zalvanor.mvp.home.bean;

import java.util.List;

/**
 * Answer of lunbo: the home banner's pictures and the pages they open.
 */
public class LunboBean {

    private boolean success;
    private List<ContentBean> content;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * titleImg is the picture and titleUrl the page, both raw Strings; either may be null, so
         * a slide can lack a target.
         */
        private String titleImg;
        private String titleUrl;

        public String getTitleImg() {
            return titleImg;
        }

        public void setTitleImg(String titleImg) {
            this.titleImg = titleImg;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }
    }
}
