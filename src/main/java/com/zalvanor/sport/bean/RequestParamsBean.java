/*
 * Plain data holder whose only field is the two-level list of plays.
 */
package com.zalvanor.sport.bean;

import java.util.List;

/**
 * The play menu of a sport, read from its raw file: one list of plays per tab (今日赛事, 热情滚球,
 * 迷你早盘). showName is the play's name as the server names it (palyName); requestParams is sent as
 * gameType.
 */
public class RequestParamsBean {

    /**
     * data.get(t).get(p) is play p of tab t. Nothing here fills it, so either level may be null.
     */
    private List<List<DataBean>> data;

    public List<List<DataBean>> getData() {
        return data;
    }

    public void setData(List<List<DataBean>> data) {
        this.data = data;
    }

    /**
     * A play has only these two text values; nothing here requires showName to be unique within a
     * tab.
     */
    public static class DataBean {

        private String showName;
        private String requestParams;

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getRequestParams() {
            return requestParams;
        }

        public void setRequestParams(String requestParams) {
            this.requestParams = requestParams;
        }
    }
}
