/*
 * Wraps a list of switch entries that have the same shape as the guest reply's entries.
 * ContentBean adds nothing to GuestBean.ContentBean, so one entry type serves both replies.
 */
package com.zalvanor.betting.bean;

import com.zalvanor.mvp.login.bean.GuestBean;

import java.util.List;

/**
 * The station switches (getStationSwitch), each a switchKey with its onFlag.
 */
public class ModelBean {

    private boolean success;
    private List<ContentBean> content;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean extends GuestBean.ContentBean {
    }
}
