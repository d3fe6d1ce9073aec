/*
 * Lists the newest draw of each lottery under data rather than content, one DataBean each, naming
 * the lottery, its period and its numbers.
 */
package com.zalvanor.mvp.home.bean;

import java.util.List;

/**
 * Answer of OpenPrize: the latest draw of every lottery.
 */
public class OpenPrizeBean {

    private boolean success;
    /**
     * Read from data, not content as in the other answers; null until set.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String imgUrl;
        private String lotName;
        private String lotCode;
        private int lotGroup;
        private String qihao;
        /**
         * lotType and lotGroup are separate ints, and both read 0 when absent.
         */
        private int lotType;
        /** comma list; "?" while drawing */
        private String haoma;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLotName() {
            return lotName;
        }

        public void setLotName(String lotName) {
            this.lotName = lotName;
        }

        public String getLotCode() {
            return lotCode;
        }

        public void setLotCode(String lotCode) {
            this.lotCode = lotCode;
        }

        public int getLotGroup() {
            return lotGroup;
        }

        public void setLotGroup(int lotGroup) {
            this.lotGroup = lotGroup;
        }

        public String getQihao() {
            return qihao;
        }

        public void setQihao(String qihao) {
            this.qihao = qihao;
        }

        public int getLotType() {
            return lotType;
        }

        public void setLotType(int lotType) {
            this.lotType = lotType;
        }

        /**
         * Returns the raw string, which is split on commas to get the numbers. For example,
         * "3,7,9" gives three entries, while "?" gives the single entry "?", marking a draw still
         * in progress.
         */
        public String getHaoma() {
            return haoma;
        }

        public void setHaoma(String haoma) {
            this.haoma = haoma;
        }
    }
}
