/*
 * Holds the answer of three different requests in one shape: code and msg at the top, and data
 * with the user's record. data is a nested object that stays null when the answer lacks it, so
 * reading it without first checking code can hit a null.
 */
package com.zalvanor.chat.bean;

/**
 * The chat user (answer of getAuthentication, updateUser and uploadHeadImg). code 1 = success.
 */
public class ChatUseInfoBean {

    private int code;
    private String msg;
    private DataBean data;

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

    /** name is the account; sex is "男" or "女". */
    public static class DataBean {
        /**
         * A number, unlike name, which holds the account as text; it is 0 when the answer leaves
         * it out.
         */
        private int id;
        private String name;
        private String nickname;
        private String headImg;
        /**
         * Stored as the raw text the server sends and not mapped to any enum, so an unexpected
         * value is kept as it is.
         */
        private String sex;
        private String platformId;
        /**
         * grade is free text while level is an int that defaults to 0 when absent, so a missing
         * level cannot be told apart from a level of 0.
         */
        private String grade;
        private int level;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getPlatformId() {
            return platformId;
        }

        public void setPlatformId(String platformId) {
            this.platformId = platformId;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
