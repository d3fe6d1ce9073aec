/*
 * Holds the getAdminList answer once a JSON parser has filled it through the setters: code and msg
 * give the status, and data holds one DataBean per chat row. Each row carries the account name,
 * nickname and head image from the server, plus two text fields that the client writes for the
 * row's display.
 */
package com.zalvanor.chat.bean;

import java.util.List;

/**
 * Answer of getAdminList: the group room (empty name) and the admins one can chat with.
 * msgContent/addString are the row's last-message preview and @-mention, kept on the client.
 */
public class AdminBean {

    private int code;
    private String msg;
    /**
     * Null when the answer has no data field, so check it before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String nickname;
        private String headImg;
        /**
         * The parser does not set this, so it stays null until the client assigns a preview, and
         * any display of it must handle null.
         */
        private String msgContent;
        private String addString;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        public String getAddString() {
            return addString;
        }

        public void setAddString(String addString) {
            this.addString = addString;
        }
    }
}
