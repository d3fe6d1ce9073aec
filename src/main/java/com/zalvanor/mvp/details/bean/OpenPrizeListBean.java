/*
 * Wraps one page of draw records in two levels: success and msg at the top, then content, whose
 * list holds one ListBean per period. Every field is a plain value with a getter and setter. The
 * comma strings are stored as received, and splitting them is left to the reader.
 */
package com.zalvanor.mvp.details.bean;

import java.util.List;

/**
 * Answer of OpenPrizeList: one page of a lottery's draw history.
 */
public class OpenPrizeListBean {

    private boolean success;
    private String msg;
    /**
     * Null until set; the page's rows sit one level deeper, in content.list.
     */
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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String qiHao;
            /**
             * date and time are separate raw strings, and combining or parsing them is up to the
             * caller.
             */
            private String date;
            private String time;
            /** comma list of labels */
            private String result;
            /** comma list of sums */
            private String dtSum;
            /**
             * Already a list, unlike the comma strings result and dtSum, so it needs no splitting;
             * null until set.
             */
            private List<String> haoMaList;

            public String getQiHao() {
                return qiHao;
            }

            public void setQiHao(String qiHao) {
                this.qiHao = qiHao;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public String getDtSum() {
                return dtSum;
            }

            public void setDtSum(String dtSum) {
                this.dtSum = dtSum;
            }

            public List<String> getHaoMaList() {
                return haoMaList;
            }

            public void setHaoMaList(List<String> haoMaList) {
                this.haoMaList = haoMaList;
            }
        }
    }
}
