/*
 * The answer to the message-list request. content.datas holds the rows that MessageListActivity
 * shows. Each DatasBean carries the fields from the server plus a public ischeck flag that only
 * the client sets.
 */
package com.zalvanor.mvp.usercenter.bean;

import java.util.List;

/**
 * The user's site messages; status 1 is unread.
 */
public class MsgBean {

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

        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public void setDatas(List<DatasBean> datas) {
            this.datas = datas;
        }

        /**
         * A newly built bean starts with ischeck false, and MessageListActivity flips the flag
         * directly.
         */
        public static class DatasBean {

            private int id;
            private String title;
            private String content;
            /**
             * Only status 1 causes opening a message to send a mark-read update; any other value
             * is treated as already read.
             */
            private int status;
            private long createTime;
            /** Ticked in the list's edit mode. */
            public boolean ischeck;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }
        }
    }
}
