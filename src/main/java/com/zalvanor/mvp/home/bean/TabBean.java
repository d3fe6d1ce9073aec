/*
 * Holds a parsed response as a plain bean: a success flag, a message and a list of entries, each
 * with a title and an integer dataCode. Values are only stored and returned; nothing here
 * validates them.
 */
package com.zalvanor.mvp.home.bean;

import java.util.List;

/**
 * Answer of getDatasBesidesList: the game types shown on the home page.
 */
public class TabBean {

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
        /** 0 sports, 1 live, 2 games, 3 chess, 4 lotteries, 7 e-sports */
        private int dataCode;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getDataCode() {
            return dataCode;
        }

        /**
         * Any int is stored unchanged, including codes not in the list above; callers decide what
         * an unknown code does.
         */
        public void setDataCode(int dataCode) {
            this.dataCode = dataCode;
        }
    }
}
