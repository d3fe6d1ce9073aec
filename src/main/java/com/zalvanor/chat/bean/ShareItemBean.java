/*
 * Carries three double amounts for one shared item, each behind a plain getter and setter with no
 * checks; unset amounts read 0.0.
 */
package com.zalvanor.chat.bean;

/**
 * Description:分享对象
 */
public class ShareItemBean {
    private double bet;//投注额
    private double bunko;//打码量
    private double win;//中奖额

    public double getBet() {
        return bet;
    }

    public void setBet(double bet) {
        this.bet = bet;
    }

    public double getBunko() {
        return bunko;
    }

    public void setBunko(double bunko) {
        this.bunko = bunko;
    }

    public double getWin() {
        return win;
    }

    public void setWin(double win) {
        this.win = win;
    }
}
