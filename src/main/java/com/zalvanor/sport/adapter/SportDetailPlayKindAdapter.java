/*
 * Lists odds groups one per row; each row has a title and a GridView that gets a new
 * SportDetailPlayAdapter on every bind. A recycled row therefore always shows the group at its
 * current position. Taps inside a grid travel as SportBettingWindowEvents, not through this
 * adapter.
 */
package com.zalvanor.sport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.sport.bean.SportBettingInfoBean;

import java.util.List;

/**
 * The odds groups of one play on the match detail screen: each row is a group's title and its
 * odds grid.
 */
public class SportDetailPlayKindAdapter extends BaseAdapter {
    private Context context;
    private List<SportBettingInfoBean.DataBean.GamesBean.ContentBean.OddsListBean> list;

    public SportDetailPlayKindAdapter(Context context, List<SportBettingInfoBean.DataBean.GamesBean.ContentBean.OddsListBean> list,
                                      SportBettingInfoBean.DataBean.GamesBean.ContentBean contentBean) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // list must not be null; unlike the odds grids, this adapter has no empty fallback.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_sport_odds_group, parent, false);
        ((TextView) view.findViewById(R.id.tvOddsTitle)).setText(list.get(position).getTitle());
        ((GridView) view.findViewById(R.id.gvOdds)).setAdapter(new SportDetailPlayAdapter(context, list.get(position)));
        return view;
    }
}
