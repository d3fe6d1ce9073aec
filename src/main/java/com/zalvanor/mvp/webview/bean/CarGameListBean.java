/*
 * Holds the games of one card-game platform: the success flag and message, then for each game its
 * picture, title, play code and game id. Plain fields with accessors; nothing is computed.
 */
package com.zalvanor.mvp.webview.bean;

import java.util.List;

/**
 * Games of one card-game platform (getQpGameItems).
 */
public class CarGameListBean {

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
        private String imgUrl;
        private String title;
        /**
         * Both ids are kept as strings, gameId included, matching the string "code" and "gameId"
         * extras the game screens' start methods put.
         */
        private String playCode;
        private String gameId;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPlayCode() {
            return playCode;
        }

        public void setPlayCode(String playCode) {
            this.playCode = playCode;
        }

        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }
    }
}
