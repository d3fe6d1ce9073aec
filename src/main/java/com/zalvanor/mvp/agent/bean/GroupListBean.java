/*
 * A plain data object for the rebate table's menu. Each ContentBean is a play kind holding its
 * play groups. Each play group carries the lotType and groupId that pick its odds table in a
 * second request. Callers check success first and show msg when it is false.
 */
package com.zalvanor.mvp.agent.bean;

import java.util.List;

/**
 * Answer of GET_GROUPLIST: the play kinds of the rebate table, each with its play groups.
 */
public class GroupListBean {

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

    /**
     * One play kind: its display name and the play groups listed under it.
     */
    public static class ContentBean {

        private String name;
        private List<PlayItemsBean> playItems;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<PlayItemsBean> getPlayItems() {
            return playItems;
        }

        public void setPlayItems(List<PlayItemsBean> playItems) {
            this.playItems = playItems;
        }

        /**
         * A play group; lotType and groupId ask GET_DETAIL_LISTDATA for its table.
         */
        public static class PlayItemsBean {

            private String name;
            /**
             * lotType and groupId are both 0 until they are set, so a group that came without them
             * would still send 0 in the follow-up request.
             */
            private int lotType;
            private int groupId;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getLotType() {
                return lotType;
            }

            public void setLotType(int lotType) {
                this.lotType = lotType;
            }

            public int getGroupId() {
                return groupId;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }
        }
    }
}
