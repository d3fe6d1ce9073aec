/*
 * Holds the help centre answer: a success flag, a message and the hplist entries, each a title
 * with its HTML text. Plain fields with accessors only.
 */
package com.zalvanor.mvp.webview.bean;

import java.util.List;

/**
 * Help centre entries: each with its title and its HTML text.
 */
public class HelpListBean {

    private boolean success;
    private String msg;
    /**
     * The entries sit under hplist, not under content as in the other answers here, so this getter
     * is named differently from its siblings.
     */
    private List<HplistBean> hplist;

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

    public List<HplistBean> getHplist() {
        return hplist;
    }

    public void setHplist(List<HplistBean> hplist) {
        this.hplist = hplist;
    }

    public static class HplistBean {
        private String title;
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
