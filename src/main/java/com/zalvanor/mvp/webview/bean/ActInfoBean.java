/*
 * Holds the promotions answer: a success flag, a message, and a list of entries. Each entry has a
 * title, a title image address and HTML text. Fields are only set and read through plain
 * accessors; no logic lives here.
 */
package com.zalvanor.mvp.webview.bean;

import java.util.List;

/**
 * Promotions: each with its title, title image and HTML description.
 */
public class ActInfoBean {

    /**
     * success tells whether content carries entries; msg holds the server's text for the other
     * case.
     */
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
        private String title;
        private String titleImgUrl;
        /**
         * The entry's own content is its description body. It is separate from the outer content
         * list that holds the entries.
         */
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleImgUrl() {
            return titleImgUrl;
        }

        public void setTitleImgUrl(String titleImgUrl) {
            this.titleImgUrl = titleImgUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
