/*
 * Pairs a style switch with the list of announcements, each a title and a body.
 */
package com.zalvanor.mvp.home.bean;

import java.util.List;

/**
 * Answer of getArticle: the home announcements; noticeStyle "one" shows only the first.
 */
public class HomeDialogBean {

    private boolean success;
    /**
     * A String, so "one" must be matched with equals; it is null when the answer has no style.
     */
    private String noticeStyle;
    /**
     * Null until set. With style "one" only index 0 is used, so an empty list leaves nothing to
     * show.
     */
    private List<ContentBean> content;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getNoticeStyle() {
        return noticeStyle;
    }

    public void setNoticeStyle(String noticeStyle) {
        this.noticeStyle = noticeStyle;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private String title;
        /**
         * A String body, unlike the outer content, which is the list of these entries.
         */
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
