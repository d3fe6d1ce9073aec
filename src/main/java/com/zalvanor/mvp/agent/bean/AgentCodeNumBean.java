/*
 * A plain data object for one page of invitation codes, filled and read only through its setters
 * and getters, with no checks. Each ListBean entry holds one code. hasNext and nextPage tell a
 * caller whether to ask for another page, and which one.
 */
package com.zalvanor.mvp.agent.bean;

import java.util.List;

/**
 * A page of the user's invitation codes (generalizeLink).
 */
public class AgentCodeNumBean {

    private List<ListBean> list;
    /**
     * Nothing ties hasNext to list or nextPage, so a caller should read hasNext before it trusts
     * nextPage.
     */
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
     * One code with its link, rebate and odds; status 2 is enabled, 1 disabled.
     */
    public static class ListBean {

        private int id;
        private String linkKey;
        private String linkUrl;
        /**
         * cpRolling and dynamicRate are kept as text, so a caller that compares or computes with
         * them must parse them first.
         */
        private String cpRolling;
        private String dynamicRate;
        /**
         * status is 0 until it is set, and 0 matches neither of the two values named above.
         */
        private int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLinkKey() {
            return linkKey;
        }

        public void setLinkKey(String linkKey) {
            this.linkKey = linkKey;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getCpRolling() {
            return cpRolling;
        }

        public void setCpRolling(String cpRolling) {
            this.cpRolling = cpRolling;
        }

        public String getDynamicRate() {
            return dynamicRate;
        }

        public void setDynamicRate(String dynamicRate) {
            this.dynamicRate = dynamicRate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
