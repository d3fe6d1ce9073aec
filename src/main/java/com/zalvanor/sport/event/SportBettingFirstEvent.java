/*
 * Bundles the context of one odds selection: the view, the odds entry, its position, the
 * PeiLvAdapter showing it and the enclosing games entry. The constructor sets all five together,
 * and each field has a getter and a setter. Nothing is validated, so any field may be null.
 */
package com.zalvanor.sport.event;

import android.view.View;

import com.zalvanor.sport.adapter.PeiLvAdapter;
import com.zalvanor.sport.bean.SportBettingInfoBean;

public class SportBettingFirstEvent {
    /**
     * One odds entry, nested four levels deep inside the SportBettingInfoBean response.
     */
    private SportBettingInfoBean.DataBean.GamesBean.ContentBean.OddsListBean dataBean;
    /**
     * The index comes from the caller, and nothing checks it against the adapter's size.
     */
    private int position;
    /**
     * The adapter stays referenced for as long as the event object lives.
     */
    private PeiLvAdapter bettingInfoAdapter;
    private SportBettingInfoBean.DataBean.GamesBean gamesBean;
    /**
     * The view, like the adapter, stays reachable for as long as the event object does.
     */
    private View view;

    public SportBettingFirstEvent(View view, SportBettingInfoBean.DataBean.GamesBean.ContentBean.OddsListBean dataBean, int position, PeiLvAdapter bettingInfoAdapter, SportBettingInfoBean.DataBean.GamesBean gamesBean) {
        this.view = view;
        this.dataBean = dataBean;
        this.position = position;
        this.bettingInfoAdapter = bettingInfoAdapter;
        this.gamesBean = gamesBean;


    }

    public SportBettingInfoBean.DataBean.GamesBean.ContentBean.OddsListBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(SportBettingInfoBean.DataBean.GamesBean.ContentBean.OddsListBean dataBean) {
        this.dataBean = dataBean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public PeiLvAdapter getBettingInfoAdapter() {
        return bettingInfoAdapter;
    }

    public void setBettingInfoAdapter(PeiLvAdapter bettingInfoAdapter) {
        this.bettingInfoAdapter = bettingInfoAdapter;
    }

    public SportBettingInfoBean.DataBean.GamesBean getGamesBean() {
        return gamesBean;
    }

    public void setGamesBean(SportBettingInfoBean.DataBean.GamesBean gamesBean) {
        this.gamesBean = gamesBean;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
