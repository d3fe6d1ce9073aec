/*
 * A plain data object for one page of an agent's commissions, filled and read only through its
 * setters and getters. hasNext and nextPage drive the request for the next page. Each ListBean is
 * one commission line.
 */
package com.zalvanor.mvp.agent.bean;

import java.util.List;

/**
 * A page of the agent's commissions (commissionList).
 */
public class PerDrawBean {

    private List<ListBean> list;
    private boolean hasNext;
    private int nextPage;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    /**
     * One commission; the remark names the member in brackets, e.g. "[demo03]投注返点".
     */
    public static class ListBean {

        /**
         * Only the remark names the member, so the member's name must be cut out of the brackets
         * if it is shown alone.
         */
        private String remark;
        private double money;
        /**
         * money is the amount of this commission and afterMoney the balance once it was added. In
         * a well-formed row, afterMoney minus money gives the balance before.
         */
        private double afterMoney;
        /**
         * The time is kept as a raw long and left to the caller to format.
         */
        private long createDatetime;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getAfterMoney() {
            return afterMoney;
        }

        public void setAfterMoney(double afterMoney) {
            this.afterMoney = afterMoney;
        }

        public long getCreateDatetime() {
            return createDatetime;
        }

        public void setCreateDatetime(long createDatetime) {
            this.createDatetime = createDatetime;
        }
    }
}
