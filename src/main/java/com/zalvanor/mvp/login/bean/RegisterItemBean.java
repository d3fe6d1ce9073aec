/*
 * Holds the parsed registration config. RegisterPresenter passes content to the view only when
 * success is set and content is non-null. The same item objects then carry the typed values into
 * the register request.
 */
package com.zalvanor.mvp.login.bean;

import java.util.List;

/**
 * Registration config: one field per item (request key, label, type "password" or text, required), value holds what the user typed.
 */
public class RegisterItemBean {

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

        /**
         * Used as the request parameter name; the keys "account" and "password" are also picked
         * out for the login after registration.
         */
        private String key;
        private String name;
        private String type;
        /**
         * A required item whose trimmed value is empty stops the request before anything is sent.
         */
        private boolean required;
        /**
         * Shown as the row's initial text and replaced by RegisterAdapter on every edit; register
         * trims it and treats null as empty.
         */
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isRequired() {
            return required;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
