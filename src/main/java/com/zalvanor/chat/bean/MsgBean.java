/*
 * Holds a chat server answer whose payload is a single string. What data means depends on which
 * request was made, and code gives the result.
 */
package com.zalvanor.chat.bean;

/** Chat server answer with a text result: send_msg, uploadImg (data = the image's address), sendRedpacket (data = its id). */
public class MsgBean {

    private int code;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
