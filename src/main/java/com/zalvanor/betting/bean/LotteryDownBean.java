/*
 * Mirrors the period reply in three parts: the open period, the latest draw and a list of recent
 * draws, with LastBean serving both of the last two. All times and numbers stay as strings, so
 * callers parse them themselves.
 */
package com.zalvanor.betting.bean;

import java.util.List;

/**
 * Period info of one lottery (lotteryDown): the current period with its times
 * ("yyyy-MM-dd HH:mm:ss"), the last draw and the recent draws.
 */
public class LotteryDownBean {

    private boolean success;
    private CurrentBean current;
    private LastBean last;
    /**
     * Same type as last, so each history entry is read the same way as the latest draw.
     */
    private List<LastBean> history;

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

    public LastBean getLast() {
        return last;
    }

    public void setLast(LastBean last) {
        this.last = last;
    }

    public List<LastBean> getHistory() {
        return history;
    }

    public void setHistory(List<LastBean> history) {
        this.history = history;
    }

    /**
     * The four times are strings in the format named above, so comparing them needs parsing;
     * serverTime lets a caller measure against the server's clock rather than the device's.
     */
    public static class CurrentBean {

        private String qiHao;
        private String serverTime;
        private String startTime;
        private String sealTime;
        private String activeTime;

        public String getQiHao() {
            return qiHao;
        }

        public void setQiHao(String qiHao) {
            this.qiHao = qiHao;
        }

        public String getServerTime() {
            return serverTime;
        }

        public void setServerTime(String serverTime) {
            this.serverTime = serverTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getSealTime() {
            return sealTime;
        }

        public void setSealTime(String sealTime) {
            this.sealTime = sealTime;
        }

        public String getActiveTime() {
            return activeTime;
        }

        public void setActiveTime(String activeTime) {
            this.activeTime = activeTime;
        }
    }

    /** A draw: haoMa "1,2,3" ("?" while drawing), result labels such as "12,大,双". */
    public static class LastBean {

        private String qiHao;
        private String haoMa;
        private String result;
        private String date;

        public String getQiHao() {
            return qiHao;
        }

        public void setQiHao(String qiHao) {
            this.qiHao = qiHao;
        }

        /**
         * Splitting "1,2,3" on commas gives three numbers. Check for "?" first, or a running draw
         * would be split as if it held a number.
         */
        public String getHaoMa() {
            return haoMa;
        }

        public void setHaoMa(String haoMa) {
            this.haoMa = haoMa;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
