/*
 * Carries a parsed response as plain getter and setter beans: a success flag, then a list of
 * content entries, each holding a list of QR code entries with an image link and a name. The
 * classes only mirror the response's nesting; nothing here checks, converts or defaults a value.
 */
package com.zalvanor.mvp.home.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Answer of getStationConfig: the station's QR codes.
 */
public class QcodeQctionBean {

    private boolean success;
    /**
     * Stays null until setContent is called, so readers must check it before iterating.
     */
    private List<ContentBean> content;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private ArrayList<QrcodelinkBean> qrcodelink;

        public ArrayList<QrcodelinkBean> getQrcodelink() {
            return qrcodelink;
        }

        public void setQrcodelink(ArrayList<QrcodelinkBean> qrcodelink) {
            this.qrcodelink = qrcodelink;
        }

        /**
         * Serializable lets a QR code entry be written with Java serialization; both of its fields
         * are Strings.
         */
        public static class QrcodelinkBean implements Serializable {

            /** image address */
            private String qrcodelink;
            private String name;

            public String getQrcodelink() {
                return qrcodelink;
            }

            public void setQrcodelink(String qrcodelink) {
                this.qrcodelink = qrcodelink;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
