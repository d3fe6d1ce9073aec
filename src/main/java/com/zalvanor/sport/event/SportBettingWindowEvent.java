/*
 * An immutable message built by SportDetailPlayAdapter.onPick. It holds the same objects, not
 * copies, so a subscriber that changes the group's entries or refreshes the adapter affects the
 * grid the tap came from.
 */
package com.zalvanor.sport.event;

import android.view.View;

import com.zalvanor.sport.adapter.SportDetailPlayAdapter;
import com.zalvanor.sport.bean.SportBettingInfoBean;

/**
 * Carries an odds entry tapped on the match detail screen, with its view, position and adapter,
 * to the screen that opens the bet slip.
 */
public class SportBettingWindowEvent {
    /**
     * The grid cell that was tapped.
     */
    private View view;
    private SportBettingInfoBean.DataBean.GamesBean.ContentBean.OddsListBean dataBean;
    /**
     * Index into dataBean.getOddsArray() of the tapped entry, whose select flag is already true
     * when the event is posted.
     */
    private int position;
    private SportDetailPlayAdapter adapter;

    public SportBettingWindowEvent(View view, SportBettingInfoBean.DataBean.GamesBean.ContentBean.OddsListBean dataBean, int position, SportDetailPlayAdapter adapter) {
        this.view = view;
        this.dataBean = dataBean;
        this.position = position;
        this.adapter = adapter;
    }

    public View getView() {
        return view;
    }

    public SportBettingInfoBean.DataBean.GamesBean.ContentBean.OddsListBean getDataBean() {
        return dataBean;
    }

    public int getPosition() {
        return position;
    }

    public SportDetailPlayAdapter getAdapter() {
        return adapter;
    }
}
