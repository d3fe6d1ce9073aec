/*
 * Holds a history answer. Each element of data is still a JSON string and must be parsed on its
 * own into a message.
 */
package com.zalvanor.chat.bean;

import java.util.List;

/** Answer of getPlatChatRecord/getPrivateChatRecord: messages as JSON texts, newest first. */
public class HistoryBean {

    private int code;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
