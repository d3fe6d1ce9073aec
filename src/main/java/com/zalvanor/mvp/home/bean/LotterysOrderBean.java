/*
 * Gives the lottery order as a list whose entries carry only a code, so a lottery's rank is its
 * index in content.
 */
package com.zalvanor.mvp.home.bean;

import java.util.List;

/**
 * Answer of GetLoctterysOrder: the order of the lotteries.
 */
public class LotterysOrderBean {

    private boolean success;
    private String msg;
    /**
     * Null until set, so a missing order must be checked before reading by index.
     */
    private List<ContentDTO> content;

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

    public List<ContentDTO> getContent() {
        return content;
    }

    public void setContent(List<ContentDTO> content) {
        this.content = content;
    }

    public static class ContentDTO {

        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
