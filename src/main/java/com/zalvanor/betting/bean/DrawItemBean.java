/*
 * Pairs a title with a list of LoctteryBean content entries. The constructor and setter keep the
 * list reference they are given, so later changes to that list show through getContentBeans.
 */
package com.zalvanor.betting.bean;

import com.zalvanor.mvp.home.bean.LoctteryBean;

import java.util.ArrayList;

public class DrawItemBean {

    private String title;
    private ArrayList<LoctteryBean.ContentBean> contentBeans;

    public DrawItemBean(String title, ArrayList<LoctteryBean.ContentBean> contentBeans) {
        this.title = title;
        this.contentBeans = contentBeans;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<LoctteryBean.ContentBean> getContentBeans() {
        return contentBeans;
    }

    public void setContentBeans(ArrayList<LoctteryBean.ContentBean> contentBeans) {
        this.contentBeans = contentBeans;
    }
}
