/*
 * A plain data object for the odds table of one play group. Each ContentBean is one play, named by
 * name, and its items list that play's odds at each rebate level. Callers check success first and
 * show msg when it is false.
 */
package com.zalvanor.mvp.agent.bean;

import java.util.List;

/**
 * Answer of GET_DETAIL_LISTDATA: one row per play, with its odds at each rebate level.
 */
public class DetailListDataBean {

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
     * One row of the table: the play's name and one ItemsBean per rebate level.
     */
    public static class ContentBean {

        private String name;
        private List<ItemsBean> items;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * num is the rebate level, odds the play's odds at that level.
         */
        public static class ItemsBean {

            /**
             * num is text, not a number, so sorting or comparing levels needs parsing first.
             */
            private String num;
            /**
             * odds is 0.0 until it is set, the same value as real odds of zero.
             */
            private double odds;

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public double getOdds() {
                return odds;
            }

            public void setOdds(double odds) {
                this.odds = odds;
            }
        }
    }
}
