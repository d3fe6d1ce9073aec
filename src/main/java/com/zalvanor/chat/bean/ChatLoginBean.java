/*
 * Holds the parsed login answer: success and msg report the outcome, and content carries the three
 * values needed to reach the chat server. content is parsed as a separate nested object and stays
 * null when the answer has no content field, so check success before reading it.
 */
package com.zalvanor.chat.bean;

/**
 * Answer of the main site's chat login (getPlatChat): the chat server's address, the chat token
 * and the platform of this site.
 */
public class ChatLoginBean {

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
        private String domainUrl;
        /**
         * Kept as the exact text sent; nothing here checks or decodes it.
         */
        private String userToken;
        private String platformId;

        public String getDomainUrl() {
            return domainUrl;
        }

        public void setDomainUrl(String domainUrl) {
            this.domainUrl = domainUrl;
        }

        public String getUserToken() {
            return userToken;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }

        public String getPlatformId() {
            return platformId;
        }

        public void setPlatformId(String platformId) {
            this.platformId = platformId;
        }
    }
}
