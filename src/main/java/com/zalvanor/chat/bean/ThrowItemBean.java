/*
 * Holds one shared bet as parsed from a message's content: the lottery code and name, the draw
 * number (qiHao), the play name and a list of picks. The class and its DataBean are Serializable
 * so the whole bet can travel in an Intent to the follow screen. ThrowLeftHolder parses it once to
 * draw the bubble and again on each follow tap.
 */
package com.zalvanor.chat.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A bet shared to the chat (content of a msgType 5 message): the lottery, draw and play of the
 * bet, and its picks (odds id) with their amounts. Posted back as it stands to followBet to bet
 * the same.
 */
public class ThrowItemBean implements Serializable {

    private String lotCode;
    private String lotName;
    private String qiHao;
    private String playName;
    private List<DataBean> data;

    public String getLotCode() {
        return lotCode;
    }

    public void setLotCode(String lotCode) {
        this.lotCode = lotCode;
    }

    public String getLotName() {
        return lotName;
    }

    public void setLotName(String lotName) {
        this.lotName = lotName;
    }

    public String getQiHao() {
        return qiHao;
    }

    public void setQiHao(String qiHao) {
        this.qiHao = qiHao;
    }

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String name;
        /**
         * A double, so whole amounts print with a trailing .0; for example, 10 shows as 10.0元 in
         * the bubble.
         */
        private double money;
        private String oddsId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getOddsId() {
            return oddsId;
        }

        public void setOddsId(String oddsId) {
            this.oddsId = oddsId;
        }
    }
}
