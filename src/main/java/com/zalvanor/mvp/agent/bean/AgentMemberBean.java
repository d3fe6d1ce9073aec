/*
 * A plain data object for one page of an agent's members, filled and read only through its setters
 * and getters. hasNext and nextPage drive the request for the next page. Each ListBean holds one
 * member's account, its type, the agent above it and its last login.
 */
package com.zalvanor.mvp.agent.bean;

import java.util.List;

/**
 * A page of the agent's members (accountList).
 */
public class AgentMemberBean {

    private List<ListBean> list;
    /**
     * Nothing checks hasNext against list or nextPage; the caller decides from hasNext whether
     * nextPage is worth asking for.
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
     * One member; accountType 4 is an agent, 1 a player; agentId 0 means no agent above.
     */
    public static class ListBean {

        private int id;
        private String account;
        private String userName;
        /**
         * accountType is 0 until it is set, which is neither 4 nor 1, so code that branches on it
         * needs a default case.
         */
        private int accountType;
        /**
         * An agentId left unset also reads as 0, so it looks the same as a member with no agent
         * above.
         */
        private int agentId;
        private String agentName;
        /**
         * The last login time is kept as a raw long and left to the caller to format.
         */
        private long lastLoginDatetime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getAccountType() {
            return accountType;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public int getAgentId() {
            return agentId;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public long getLastLoginDatetime() {
            return lastLoginDatetime;
        }

        public void setLastLoginDatetime(long lastLoginDatetime) {
            this.lastLoginDatetime = lastLoginDatetime;
        }
    }
}
