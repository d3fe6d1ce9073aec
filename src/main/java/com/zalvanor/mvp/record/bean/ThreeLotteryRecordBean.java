/*
 * Reply of RecordBaseActivity.queryRows: a success flag and message, server-side totals for the
 * whole date range, and the list of records. The totals go straight to setSums instead of being
 * recomputed from the rows. The rows go to a new ThreeRecordAdapter, and a tap on one opens
 * ThreeRecordDetailActivity with that row.
 */
package com.zalvanor.mvp.record.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Third-party, electronic or sports game records with their totals.
 */
public class ThreeLotteryRecordBean {

    /**
     * When false, the screen shows the error view and toasts msg, or 请求出错 if msg is empty.
     */
    private boolean success;
    private String msg;
    /**
     * Shown as 投注, and combined with sumWin into 盈亏 as sumWin minus sumBetting.
     */
    private double sumBetting;
    /**
     * Shown as 有效投注, and only where a screen passes a view for it.
     */
    private double sumRealBetting;
    /**
     * For example, sumBetting 200 and sumWin 250 give a 盈亏 of 50 before formatting.
     */
    private double sumWin;
    /**
     * Null and empty both lead to the empty view, after the totals have already been set.
     */
    private List<RowsBean> rows;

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

    public double getSumBetting() {
        return sumBetting;
    }

    public void setSumBetting(double sumBetting) {
        this.sumBetting = sumBetting;
    }

    public double getSumRealBetting() {
        return sumRealBetting;
    }

    public void setSumRealBetting(double sumRealBetting) {
        this.sumRealBetting = sumRealBetting;
    }

    public double getSumWin() {
        return sumWin;
    }

    public void setSumWin(double sumWin) {
        this.sumWin = sumWin;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One game record. It is Serializable and is passed whole to ThreeRecordDetailActivity when
     * its row is tapped.
     */
    public static class RowsBean implements Serializable {

        private String orderId;
        private String gameType;
        /**
         * Shown as the row title in ThreeRecordAdapter.
         */
        private String gameName;
        private String bettingCode;
        /**
         * Boxed, so a missing time stays null. The adapter shows null as blank and formats any
         * other value as epoch milliseconds.
         */
        private Long createDatetime;
        private String gameCode;
        private String account;
        /**
         * Shown on each row as 投注, next to winMoney as 中奖.
         */
        private double bettingMoney;
        private String bettingContent;
        private String league;
        private double winMoney;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getGameType() {
            return gameType;
        }

        public void setGameType(String gameType) {
            this.gameType = gameType;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public String getBettingCode() {
            return bettingCode;
        }

        public void setBettingCode(String bettingCode) {
            this.bettingCode = bettingCode;
        }

        public Long getCreateDatetime() {
            return createDatetime;
        }

        public void setCreateDatetime(Long createDatetime) {
            this.createDatetime = createDatetime;
        }

        public String getGameCode() {
            return gameCode;
        }

        public void setGameCode(String gameCode) {
            this.gameCode = gameCode;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public double getBettingMoney() {
            return bettingMoney;
        }

        public void setBettingMoney(double bettingMoney) {
            this.bettingMoney = bettingMoney;
        }

        public String getBettingContent() {
            return bettingContent;
        }

        public void setBettingContent(String bettingContent) {
            this.bettingContent = bettingContent;
        }

        public String getLeague() {
            return league;
        }

        public void setLeague(String league) {
            this.league = league;
        }

        public double getWinMoney() {
            return winMoney;
        }

        public void setWinMoney(double winMoney) {
            this.winMoney = winMoney;
        }
    }
}
