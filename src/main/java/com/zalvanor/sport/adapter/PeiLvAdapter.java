/*
 * Implements OddsAdapter's onPick as an EventBus post that includes the game as well as the group,
 * position and adapter, so a subscriber knows which game the tapped entry belongs to.
 */
package com.zalvanor.sport.adapter;

import android.content.Context;
import android.view.View;

import com.zalvanor.sport.bean.SportBettingInfoBean;
import com.zalvanor.sport.event.SportBettingFirstEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The odds of one odds group of a game in the sports hall; a tapped entry is marked and handed to
 * the hall's bet slip through a SportBettingFirstEvent.
 */
public class PeiLvAdapter extends OddsAdapter {
    /**
     * The game whose row built this grid; it is held only so it can be put into the event.
     */
    private SportBettingInfoBean.DataBean.GamesBean gamesBean;

    public PeiLvAdapter(Context context, SportBettingInfoBean.DataBean.GamesBean.ContentBean.OddsListBean oddsListBean,
                        SportBettingInfoBean.DataBean.GamesBean gamesBean) {
        super(context, oddsListBean);
        this.gamesBean = gamesBean;
    }

    @Override
    protected void onPick(View v, int position) {
        EventBus.getDefault().post(new SportBettingFirstEvent(v, oddsListBean, position, this, gamesBean));
    }
}
