/*
 * Plain holder for one bet: the stake, acceptBestOdds and gameType at the top level, and one
 * ItemsBean per chosen odds entry. Every value is kept as a String, so amounts and odds go out
 * exactly as the caller formatted them.
 */
package com.zalvanor.sport.bean;

import java.util.List;

/**
 * A sports bet as it is sent (serialised with fastjson as the "data" field of the bet request).
 */
public class SportBettingBean {

    /**
     * Stored as text; nothing here checks its format or range, so the caller must supply a valid
     * amount.
     */
    private String money;
    private String acceptBestOdds;
    private String gameType;
    /**
     * One entry per selection, written in list order.
     */
    private List<ItemsBean> items;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAcceptBestOdds() {
        return acceptBestOdds;
    }

    public void setAcceptBestOdds(String acceptBestOdds) {
        this.acceptBestOdds = acceptBestOdds;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Its fields have the same names and types as those of SportBettingInfoBean's OddsArrayBean,
     * minus name, select and peilvChanged. A picked entry's values can therefore be copied over
     * one field at a time.
     */
    public static class ItemsBean {

        private String gid;
        private String project;
        private String type;
        private String odds;
        private String mid;
        private String scoreC;
        private String scoreH;

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getProject() {
            return project;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOdds() {
            return odds;
        }

        public void setOdds(String odds) {
            this.odds = odds;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getScoreC() {
            return scoreC;
        }

        public void setScoreC(String scoreC) {
            this.scoreC = scoreC;
        }

        public String getScoreH() {
            return scoreH;
        }

        public void setScoreH(String scoreH) {
            this.scoreH = scoreH;
        }
    }
}
