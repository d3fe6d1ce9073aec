/*
 * Holds one lottery's long-dragon answer: a success flag, the current period and the plays with
 * their omission counts. There are only getters and setters, with no parsing or checks, so any
 * object field stays null if it is never set.
 */
package com.zalvanor.mvp.home.longzhushou;

import java.util.List;

/**
 * Answer of lotLdList: one lottery's current period and its long-dragon plays.
 */
public class LongDowTimeBean {

    private boolean success;
    private CurrentBean current;
    /**
     * The spelling ommitList is part of the accessor names, getOmmitList and setOmmitList.
     */
    private List<OmmitListBean> ommitList;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public CurrentBean getCurrent() {
        return current;
    }

    public void setCurrent(CurrentBean current) {
        this.current = current;
    }

    public List<OmmitListBean> getOmmitList() {
        return ommitList;
    }

    public void setOmmitList(List<OmmitListBean> ommitList) {
        this.ommitList = ommitList;
    }

    public static class CurrentBean {

        /**
         * serverTime and activeTime are kept as the strings given; nothing here turns them into
         * numbers.
         */
        private String serverTime;
        private String activeTime;
        private String qiHao;
        /** activeTime in seconds */
        private Long lActiveTime;

        public String getServerTime() {
            return serverTime;
        }

        public void setServerTime(String serverTime) {
            this.serverTime = serverTime;
        }

        public String getActiveTime() {
            return activeTime;
        }

        public void setActiveTime(String activeTime) {
            this.activeTime = activeTime;
        }

        public String getQiHao() {
            return qiHao;
        }

        public void setQiHao(String qiHao) {
            this.qiHao = qiHao;
        }

        /**
         * Returns a boxed Long that is null until setlActiveTime is called, so unboxing it before
         * then throws NullPointerException.
         */
        public Long getlActiveTime() {
            return lActiveTime;
        }

        public void setlActiveTime(Long lActiveTime) {
            this.lActiveTime = lActiveTime;
        }
    }

    /**
     * One long-dragon play: its lottery, group and play codes and names, the two options, and how
     * many periods it has gone without a hit.
     */
    public static class OmmitListBean {

        private String lotCode;
        private String groupCode;
        private String groupName;
        private String playName;
        private String playCode;
        /** the two options, "A,B" */
        private String playNumbers;
        /**
         * A primitive int, so it reads 0 when never set.
         */
        private int omissionCount;
        /** the picked option */
        private String selectname;
        /**
         * This qihao differs in case from CurrentBean's qiHao, and so do the accessors: getQihao
         * here, getQiHao there.
         */
        private String qihao;
        private String lotteryName;

        public String getLotCode() {
            return lotCode;
        }

        public void setLotCode(String lotCode) {
            this.lotCode = lotCode;
        }

        public String getGroupCode() {
            return groupCode;
        }

        public void setGroupCode(String groupCode) {
            this.groupCode = groupCode;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getPlayName() {
            return playName;
        }

        public void setPlayName(String playName) {
            this.playName = playName;
        }

        public String getPlayCode() {
            return playCode;
        }

        public void setPlayCode(String playCode) {
            this.playCode = playCode;
        }

        public String getPlayNumbers() {
            return playNumbers;
        }

        public void setPlayNumbers(String playNumbers) {
            this.playNumbers = playNumbers;
        }

        public int getOmissionCount() {
            return omissionCount;
        }

        public void setOmissionCount(int omissionCount) {
            this.omissionCount = omissionCount;
        }

        public String getSelectname() {
            return selectname;
        }

        public void setSelectname(String selectname) {
            this.selectname = selectname;
        }

        public String getQihao() {
            return qihao;
        }

        public void setQihao(String qihao) {
            this.qihao = qihao;
        }

        public String getLotteryName() {
            return lotteryName;
        }

        public void setLotteryName(String lotteryName) {
            this.lotteryName = lotteryName;
        }
    }
}
