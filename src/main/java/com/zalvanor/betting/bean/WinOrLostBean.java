/*
 * Holds the day's totals as strings, so callers must parse them before any arithmetic. Only
 * success, msg and the three amounts are kept, and yingkuiAmount keeps the name as it stands.
 */
package com.zalvanor.betting.bean;

/**
 * Today's bets, wins and profit of the user (winOrLost), at the top level.
 */
public class WinOrLostBean {

    private boolean success;
    private String msg;
    /**
     * Kept as text as sent, so a value such as "12.50" keeps its two decimals when shown
     * unchanged.
     */
    private String allBetAmount;
    private String allWinAmount;
    private String yingkuiAmount;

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

    public String getAllBetAmount() {
        return allBetAmount;
    }

    public void setAllBetAmount(String allBetAmount) {
        this.allBetAmount = allBetAmount;
    }

    public String getAllWinAmount() {
        return allWinAmount;
    }

    public void setAllWinAmount(String allWinAmount) {
        this.allWinAmount = allWinAmount;
    }

    public String getYingkuiAmount() {
        return yingkuiAmount;
    }

    public void setYingkuiAmount(String yingkuiAmount) {
        this.yingkuiAmount = yingkuiAmount;
    }
}
