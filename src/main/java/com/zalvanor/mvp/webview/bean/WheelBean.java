/*
 * Carries both the wheel state load and the draw answer, which WheelActivity reads through the
 * same ContentBean. prizes go to the wheel, account, score and prizeSum to the text lines, wins to
 * the ticker, and index to the spin. Fields are plain with accessors.
 */
package com.zalvanor.mvp.webview.bean;

import com.zalvanor.mvp.home.bean.GetWinBean;

import java.util.List;

/**
 * Lucky wheel state: the prizes, the account with its points and winnings, the recent winners,
 * and after a draw the index of the prize won.
 */
public class WheelBean {

    private boolean success;
    private String msg;
    private ContentBean content;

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

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        /**
         * Prize labels, handed as a list to WheelSurfView.setPrizes on load.
         */
        private List<String> prizes;
        /**
         * When empty or null, WheelActivity shows its not-logged-in text in place of the account.
         */
        private String account;
        private int score;
        private double prizeSum;
        /**
         * Used only after a draw. It is passed unchanged to WheelSurfView.startRotate to choose
         * where the wheel stops.
         */
        private int index;
        /**
         * Reuses the home screen's winner entry type; WheelActivity feeds the list to
         * SmoothScrollLayout.setData.
         */
        private List<GetWinBean.ContentBean> wins;

        public List<String> getPrizes() {
            return prizes;
        }

        public void setPrizes(List<String> prizes) {
            this.prizes = prizes;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public double getPrizeSum() {
            return prizeSum;
        }

        public void setPrizeSum(double prizeSum) {
            this.prizeSum = prizeSum;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public List<GetWinBean.ContentBean> getWins() {
            return wins;
        }

        public void setWins(List<GetWinBean.ContentBean> wins) {
            this.wins = wins;
        }
    }
}
