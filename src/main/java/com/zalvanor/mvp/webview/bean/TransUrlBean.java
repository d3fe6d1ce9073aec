/*
 * Holds the game forward answer: a success flag, a message and a content object whose single url
 * field is the address to open. Plain accessors only.
 */
package com.zalvanor.mvp.webview.bean;

/**
 * Answer of the third-party game forward call: the game's address in content.url.
 */
public class TransUrlBean {

    private boolean success;
    private String msg;
    private ContentBean content;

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

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        /**
         * Reached through getContent().getUrl(). content stays null unless set, so the url is only
         * there once the outer object has been filled.
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
