/*
 * Static helpers that turn taps into navigation: the offers page, the recharge screen and carousel
 * details. The offers action checks the UserInfo singleton's login flag, sending logged-out users
 * to login and otherwise posting a SelectEvent on the default EventBus.
 */
package com.zalvanor.commonutil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalvanor.mvp.home.bean.LunboBean;
import com.zalvanor.mvp.home.event.SelectEvent;
import com.zalvanor.mvp.login.LoginActivity;
import com.zalvanor.mvp.webview.LunboDetailActivity;
import com.zalvanor.mvp.webview.PreferentialActivitiy;
import com.zalvanor.recharge.RechargeActivity;
import com.zalvanor.single.UserInfo;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class JumpUtil {

    //点击优惠
    public static void downJump(Activity context){
        PreferentialActivitiy.start(context);
    }


    //点击优惠活动
    public static void youhuiJump(Activity context) {
        if (!UserInfo.getInstance().isLogin) {
            LoginActivity.startLogin(context);
        } else {
            // Posts SelectEvent(4) without starting any activity; whatever subscribes to the event
            // decides what to show.
            EventBus.getDefault().post(new SelectEvent(4));
        }
    }

    //跳转充值
    public static void chongzhiJump(Activity context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        context.startActivity(intent);
    }

    //打开轮播图详情
    public static void showLunbo(ArrayList<LunboBean.ContentBean> lunboBeans, int position,
                                 Context activity) {
        // ArrayList.get throws when position is outside the list. A null or empty title URL opens
        // nothing, because TextUtils.isEmpty treats both as empty.
        if (!TextUtils.isEmpty(lunboBeans.get(position).getTitleUrl())) {
            LunboDetailActivity.start(activity, lunboBeans.get(position).getTitleUrl());
        }
    }
}
