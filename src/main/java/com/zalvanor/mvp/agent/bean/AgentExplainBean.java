/*
 * A plain data object for the explanation answer: whether it worked, the server's message, and the
 * HTML text to show.
 */
package com.zalvanor.mvp.agent.bean;

/**
 * Answer of agent_explain: the agent explanation (代理说明) as HTML.
 */
public class AgentExplainBean {

    private boolean success;
    private String msg;
    /**
     * content stays null until it is set, so check success before showing it.
     */
    private String content;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
