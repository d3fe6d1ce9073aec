/*
 * Holds the long-dragon menu answer: a success flag and message, then named tabs, each with its
 * list of lotteries. Each lottery carries its received code, name and image url along with
 * client-side state (ago, stop and a loaded LongDowTimeBean), so the menu tree also holds each
 * lottery's period data once it has loaded. There are only accessors, with no checks.
 */
package com.zalvanor.mvp.home.longzhushou;

import java.util.List;

/**
 * Answer of longDragonMenu: the long-dragon tabs and their lotteries.
 */
public class LongMuenuBean {

    private boolean success;
    private String msg;
    private List<ContentBean> content;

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

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private String name;
        /**
         * The spelling childen is part of the accessors, getChilden and setChilden.
         */
        private List<ChildenBean> childen;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildenBean> getChilden() {
            return childen;
        }

        public void setChilden(List<ChildenBean> childen) {
            this.childen = childen;
        }

        public static class ChildenBean {

            private String code;
            private String name;
            private String imgUrl;
            /** seconds before the draw when betting closes */
            private long ago;
            /** set when the lottery's periods can't be had */
            private boolean stop;
            /** the current period, once loaded */
            private LongDowTimeBean longDowTimeBean;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            /**
             * A primitive long, so it reads 0 when never set.
             */
            public long getAgo() {
                return ago;
            }

            public void setAgo(long ago) {
                this.ago = ago;
            }

            /**
             * false by default, so a lottery counts as available until something sets this flag.
             */
            public boolean isStop() {
                return stop;
            }

            public void setStop(boolean stop) {
                this.stop = stop;
            }

            /**
             * null until a period is stored through setLongDowTimeBean.
             */
            public LongDowTimeBean getLongDowTimeBean() {
                return longDowTimeBean;
            }

            public void setLongDowTimeBean(LongDowTimeBean longDowTimeBean) {
                this.longDowTimeBean = longDowTimeBean;
            }
        }
    }
}
