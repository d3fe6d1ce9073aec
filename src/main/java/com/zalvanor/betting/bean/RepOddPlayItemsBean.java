/*
 * Carries the items as the same OddPlayItemsBean type used inside PlayWayBean, so a received
 * content list can be passed straight to a rule's setOddPlayItems. msg holds the server's text.
 */
package com.zalvanor.betting.bean;

import java.util.List;

/**
 * Odds items of one play rule (getGamePlaysContent).
 */
public class RepOddPlayItemsBean {

    private boolean success;
    private String msg;
    private List<PlayWayBean.ContentBean.RulesBeanX.RulesBean.OddPlayItemsBean> content;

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

    public List<PlayWayBean.ContentBean.RulesBeanX.RulesBean.OddPlayItemsBean> getContent() {
        return content;
    }

    public void setContent(List<PlayWayBean.ContentBean.RulesBeanX.RulesBean.OddPlayItemsBean> content) {
        this.content = content;
    }
}
