/*
 * Holds the chat switch answer. Both strings must match for chat to be on, so a null content, or
 * any other key or flag, means chat is off.
 */
package com.zalvanor.chat.bean;

/** Answer of the chat switch (ishasChat): chat is on when switchKey is "isChatOnOff" and onFlag "on". */
public class IsChatBean {

    private boolean success;
    /**
     * A nested object that is null when the answer has none; success on its own does not mean chat
     * is on.
     */
    private ContentBean content;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        private String switchKey;
        private String onFlag;

        public String getSwitchKey() {
            return switchKey;
        }

        public void setSwitchKey(String switchKey) {
            this.switchKey = switchKey;
        }

        public String getOnFlag() {
            return onFlag;
        }

        public void setOnFlag(String onFlag) {
            this.onFlag = onFlag;
        }
    }
}
