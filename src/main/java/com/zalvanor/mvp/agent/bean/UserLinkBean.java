/*
 * Holds one user link's settings as a plain value object: string fields, numeric fields in min,
 * max and current groups, a flag, a multi switch and a nested LinkBean. Every method only stores
 * or returns one field, so no value is parsed, converted or checked against another.
 */
package com.zalvanor.mvp.agent.bean;

public class UserLinkBean {

    private String profitShare;
    private String memberRate;
    /**
     * Numeric fields start at 0.0 and string fields at null until their setter runs, so a caller
     * can't tell an unset value from a real zero.
     */
    private double rebateMaxNum;
    private String mergeRebate;
    private String dljz;
    private int flag;
    /**
     * The current value and its min and max bounds are stored separately, and no setter keeps the
     * current value inside that range.
     */
    private double curProfitShare;
    private double profitShareMin;
    private String trunOnoff;
    private double dynamicRateMin;
    private String dynamicRate;
    /**
     * Its getter is named isIsMulti and its setter setIsMulti, so any code that finds accessors by
     * name must use those exact names.
     */
    private boolean isMulti;
    private double profitShareMax;
    private double curDynamicRate;
    private String linkDesc;
    private String multiAgent;
    private double dynamicRateMax;
    private double rebateMinNum;
    /**
     * Stays null until setLink is called, so callers must check it before they read the key or
     * URL.
     */
    private LinkBean link;
    private double curRebateNum;

    private String tgType;

    public String getLinkDesc() {
        return linkDesc;
    }

    public void setLinkDesc(String linkDesc) {
        this.linkDesc = linkDesc;
    }

    public String getMultiAgent() {
        return multiAgent;
    }

    public void setMultiAgent(String multiAgent) {
        this.multiAgent = multiAgent;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public double getProfitShareMax() {
        return profitShareMax;
    }

    public void setProfitShareMax(double profitShareMax) {
        this.profitShareMax = profitShareMax;
    }

    public double getRebateMinNum() {
        return rebateMinNum;
    }

    public void setRebateMinNum(double rebateMinNum) {
        this.rebateMinNum = rebateMinNum;
    }

    public String getTgType() {
        return tgType;
    }

    public void setTgType(String tgType) {
        this.tgType = tgType;
    }

    /**
     * Static nested class, so a LinkBean can be built and filled without an outer UserLinkBean and
     * then attached with setLink.
     */
    public static class LinkBean {

        private int type;
        private String linkKey;
        private String linkUrl;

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public LinkBean getLink() {
        return link;
    }

    public void setLink(LinkBean link) {
        this.link = link;
    }

    public double getCurRebateNum() {
        return curRebateNum;
    }

    public void setCurRebateNum(double curRebateNum) {
        this.curRebateNum = curRebateNum;
    }

    public double getDynamicRateMax() {
        return dynamicRateMax;
    }

    public void setDynamicRateMax(double dynamicRateMax) {
        this.dynamicRateMax = dynamicRateMax;
    }

    public String getDynamicRate() {
        return dynamicRate;
    }

    public void setDynamicRate(String dynamicRate) {
        this.dynamicRate = dynamicRate;
    }

    public double getCurProfitShare() {
        return curProfitShare;
    }

    public void setCurProfitShare(double curProfitShare) {
        this.curProfitShare = curProfitShare;
    }

    public boolean isIsMulti() {
        return isMulti;
    }

    public void setIsMulti(boolean isMulti) {
        this.isMulti = isMulti;
    }

    public String getProfitShare() {
        return profitShare;
    }

    /**
     * The string profitShare and the double curProfitShare are separate fields; setting one leaves
     * the other as it was.
     */
    public void setProfitShare(String profitShare) {
        this.profitShare = profitShare;
    }

    public String getMemberRate() {
        return memberRate;
    }

    public void setMemberRate(String memberRate) {
        this.memberRate = memberRate;
    }

    public double getRebateMaxNum() {
        return rebateMaxNum;
    }

    public void setRebateMaxNum(double rebateMaxNum) {
        this.rebateMaxNum = rebateMaxNum;
    }

    public String getMergeRebate() {
        return mergeRebate;
    }

    public void setMergeRebate(String mergeRebate) {
        this.mergeRebate = mergeRebate;
    }

    public String getDljz() {
        return dljz;
    }

    public void setDljz(String dljz) {
        this.dljz = dljz;
    }

    public double getProfitShareMin() {
        return profitShareMin;
    }

    public void setProfitShareMin(double profitShareMin) {
        this.profitShareMin = profitShareMin;
    }

    public String getTrunOnoff() {
        return trunOnoff;
    }

    public void setTrunOnoff(String trunOnoff) {
        this.trunOnoff = trunOnoff;
    }

    public double getDynamicRateMin() {
        return dynamicRateMin;
    }

    public void setDynamicRateMin(double dynamicRateMin) {
        this.dynamicRateMin = dynamicRateMin;
    }

    public double getCurDynamicRate() {
        return curDynamicRate;
    }

    public void setCurDynamicRate(double curDynamicRate) {
        this.curDynamicRate = curDynamicRate;
    }
}
