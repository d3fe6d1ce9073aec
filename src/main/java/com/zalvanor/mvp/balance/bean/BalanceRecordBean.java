/*
 * A plain data object for one page of balance-interest records. It wraps the page in a ContentBean
 * that carries both the page count and the next page number. Each ListBean holds one earning,
 * transfer in or transfer out, with the amount after it.
 */
package com.zalvanor.mvp.balance.bean;

import java.util.List;

/**
 * Answer of get_member_balancebao_record: a page of the account's records; the failure text
 * comes as "smg".
 */
public class BalanceRecordBean {

    private boolean success;
    /**
     * Callers must read getSmg here, not getMsg, because the field is named smg.
     */
    private String smg;
    private ContentBean content;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getSmg() {
        return smg;
    }

    public void setSmg(String smg) {
        this.smg = smg;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private List<ListBean> list;
        /**
         * There is no hasNext flag here, so a caller judges whether more pages exist from
         * currentPageNo, totalPageCount and nextPage.
         */
        private int currentPageNo;
        private int totalPageCount;
        private int nextPage;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getCurrentPageNo() {
            return currentPageNo;
        }

        public void setCurrentPageNo(int currentPageNo) {
            this.currentPageNo = currentPageNo;
        }

        public int getTotalPageCount() {
            return totalPageCount;
        }

        public void setTotalPageCount(int totalPageCount) {
            this.totalPageCount = totalPageCount;
        }

        public int getNextPage() {
            return nextPage;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        /**
         * One record; type 1 收益, 2 转入, 3 转出; backMoney is the account's amount after it.
         */
        public static class ListBean {

            /**
             * type is 0 until it is set, which is none of 1, 2 or 3, so code that branches on it
             * needs a default case.
             */
            private int type;
            private long createDatetime;
            /**
             * money is the size of the record itself, not a running total.
             */
            private double money;
            /**
             * Reading backMoney across consecutive records gives the account's running amount
             * without adding up money.
             */
            private double backMoney;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public long getCreateDatetime() {
                return createDatetime;
            }

            public void setCreateDatetime(long createDatetime) {
                this.createDatetime = createDatetime;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public double getBackMoney() {
                return backMoney;
            }

            public void setBackMoney(double backMoney) {
                this.backMoney = backMoney;
            }
        }
    }
}
