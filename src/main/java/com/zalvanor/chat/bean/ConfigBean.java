/*
 * Holds an app configuration reply as plain state: a numeric code, a message and one nested
 * DataBean that carries the platform settings. Nothing here checks or changes values, and each
 * getter returns exactly what its matching setter last stored. Fields that are never set keep Java
 * defaults: code and chatMax read 0, and every reference field reads null.
 */
package com.zalvanor.chat.bean;

/**
 * Description:app配置
 */
public class ConfigBean {


    /**
     * code : 0
     * data : {"id":2,"platformId":"SINGLE","qq1":"","qq2":"","qq3":"","service":"","logo":"","kjUrl":"","navigationUrl":"aaa|bbb|ccc","appUrl":"","dlQq":"","announcement":"","grade":"NEW|TRIAL","chatMax":150,"DLQQ":""}
     * msg : 获取平台成功
     */

    private int code;
    /**
     * Stays null until setData is called, so callers must check it before reading any nested
     * setting.
     */
    private DataBean data;
    private String msg;

    /**
     * Returns only the stored value; nothing in this class decides which codes count as success.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer ConfigBean and attached later
     * through setData.
     */
    public static class DataBean {
        /**
         * id : 2
         * platformId : SINGLE
         * qq1 :
         * qq2 :
         * qq3 :
         * service :
         * logo :
         * kjUrl :
         * navigationUrl : aaa|bbb|ccc
         * appUrl :
         * dlQq :
         * announcement :
         * grade : NEW|TRIAL
         * chatMax : 150
         * DLQQ :
         */

        private int id;
        private String platformId;
        /**
         * Declared as Object, so a value of any type can be stored here; callers must check the
         * runtime type before casting.
         */
        private Object qq1;
        private Object qq2;
        private Object qq3;
        private Object service;
        private String logo;
        private String kjUrl;
        /**
         * Kept as one raw string; any splitting into separate entries is left to the code that
         * reads it.
         */
        private String navigationUrl;
        private String appUrl;
        private Object dlQq;
        private Object announcement;
        /**
         * Stored as one unsplit string, so any multi-value content must be parsed by the reader.
         */
        private String grade;
        /**
         * Primitive int, so a missing value reads as 0 rather than null, and callers cannot tell
         * it apart from an explicit zero.
         */
        private int chatMax;
        /**
         * Separate from dlQq above; the two fields are set and read independently, so writing one
         * leaves the other unchanged.
         */
        private Object dlQQ;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPlatformId() {
            return platformId;
        }

        public void setPlatformId(String platformId) {
            this.platformId = platformId;
        }

        public Object getQq1() {
            return qq1;
        }

        public void setQq1(Object qq1) {
            this.qq1 = qq1;
        }

        public Object getQq2() {
            return qq2;
        }

        public void setQq2(Object qq2) {
            this.qq2 = qq2;
        }

        public Object getQq3() {
            return qq3;
        }

        public void setQq3(Object qq3) {
            this.qq3 = qq3;
        }

        public Object getService() {
            return service;
        }

        public void setService(Object service) {
            this.service = service;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getKjUrl() {
            return kjUrl;
        }

        public void setKjUrl(String kjUrl) {
            this.kjUrl = kjUrl;
        }

        public String getNavigationUrl() {
            return navigationUrl;
        }

        public void setNavigationUrl(String navigationUrl) {
            this.navigationUrl = navigationUrl;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }

        public Object getDlQq() {
            return dlQq;
        }

        public void setDlQq(Object dlQq) {
            this.dlQq = dlQq;
        }

        public Object getAnnouncement() {
            return announcement;
        }

        public void setAnnouncement(Object announcement) {
            this.announcement = announcement;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public int getChatMax() {
            return chatMax;
        }

        public void setChatMax(int chatMax) {
            this.chatMax = chatMax;
        }

        public Object getDlQQ() {
            return dlQQ;
        }

        public void setDlQQ(Object dlQQ) {
            this.dlQQ = dlQQ;
        }
    }
}
