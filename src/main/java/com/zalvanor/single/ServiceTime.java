/*
 * Creates one shared instance on first use, and every getInstance(context, list) call replaces its
 * list; the context is not stored. exit() nulls both the list and the instance, so getInstance()
 * returns null until the two-argument form runs again. version is static and exit() leaves it as
 * it is.
 */
package com.zalvanor.single;

import android.content.Context;

import com.zalvanor.mvp.home.bean.LoctteryBean;

import java.util.List;

/**
 * Holds the lottery list loaded for the purchase screen and the game version it was loaded with,
 * until exit() drops it.
 */
public class ServiceTime {
    public static String version;
    private static ServiceTime instance;

    private List<LoctteryBean.ContentBean> locttrys;

    public static ServiceTime getInstance() {
        return instance;
    }

    public static ServiceTime getInstance(Context context, List<LoctteryBean.ContentBean> locttrys) {
        if (instance == null) instance = new ServiceTime();
        instance.locttrys = locttrys;
        return instance;
    }

    public void exit() {
        locttrys = null;
        instance = null;
    }
}
