/*
 * The odds grid of the detail screen. onPick posts the tapped cell, the group, the position and
 * this adapter on the default EventBus, without the game that PeiLvAdapter adds.
 */
package com.zalvanor.sport.adapter;

import android.content.Context;
import android.view.View;

import com.zalvanor.sport.bean.SportBettingInfoBean;
import com.zalvanor.sport.event.SportBettingWindowEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The odds of one odds group on the match detail screen; a tapped entry is marked and handed to
 * the detail screen's bet slip through a SportBettingWindowEvent.
 */
public class SportDetailPlayAdapter extends OddsAdapter {

    public SportDetailPlayAdapter(Context context, SportBettingInfoBean.DataBean.GamesBean.ContentBean.OddsListBean oddsListBean) {
        super(context, oddsListBean);
    }

    @Override
    protected void onPick(View v, int position) {
        EventBus.getDefault().post(new SportBettingWindowEvent(v, oddsListBean, position, this));
    }
}
