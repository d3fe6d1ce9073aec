/*
 * Reply of the lottery bet query: a success flag and message wrapped around a page of bets with a
 * more-pages flag. LotteryRecordActivity treats a non-empty msg or a null page as failure, and
 * uses hasNext to advance its page counter. Each ListBean is one bet. LHCLotteryRecordActivity
 * adds the bets up for its totals, and LotteryRecorDetailsActivity shows them field by field.
 */
package com.zalvanor.mvp.record.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of lottery bets; status 1 未开奖, 2 已中奖, 3 未中奖, 4 已撤单.
 */
public class ResultLotteryRecordBean {

    /**
     * Not read by LotteryRecordActivity, which relies on msg and page instead.
     */
    private boolean success;
    private String msg;
    private PageBean page;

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

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class PageBean {

        /**
         * May arrive null; LotteryRecordActivity puts an empty list in its place before use.
         */
        private List<ListBean> list;
        private boolean hasNext;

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

        /**
         * Serializable, so LotteryRecorDetailsActivity.start can put a row into an Intent extra
         * and read it back.
         */
        public static class ListBean implements Serializable {

            private String orderId;
            private String lotName;
            private String playName;
            private String qiHao;
            private String haoMa;
            /**
             * Summed with winMoney into the screen totals, where profit is winMoney minus
             * buyMoney.
             */
            private double buyMoney;
            private double winMoney;
            /**
             * Shown exactly as received; this string is never parsed.
             */
            private String createTime;
            /**
             * Only the values 1 to 4 get a label in the detail screen; any other value shows
             * blank.
             */
            private int status;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getLotName() {
                return lotName;
            }

            public void setLotName(String lotName) {
                this.lotName = lotName;
            }

            public String getPlayName() {
                return playName;
            }

            public void setPlayName(String playName) {
                this.playName = playName;
            }

            public String getQiHao() {
                return qiHao;
            }

            public void setQiHao(String qiHao) {
                this.qiHao = qiHao;
            }

            public String getHaoMa() {
                return haoMa;
            }

            public void setHaoMa(String haoMa) {
                this.haoMa = haoMa;
            }

            public double getBuyMoney() {
                return buyMoney;
            }

            public void setBuyMoney(double buyMoney) {
                this.buyMoney = buyMoney;
            }

            public double getWinMoney() {
                return winMoney;
            }

            public void setWinMoney(double winMoney) {
                this.winMoney = winMoney;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
