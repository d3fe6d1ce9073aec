/*
 * Shows each entry of an odds group as a grid cell with its name and odds, and tints the cells
 * whose select flag is set. A tap marks the entry, redraws the grid and then calls onPick, which
 * each subclass implements to pass the entry on. The flag is stored on the shared bean, so a mark
 * survives when cells are bound again.
 */
package com.zalvanor.sport.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.sport.bean.SportBettingInfoBean;

/**
 * The odds of one odds group as a grid; a tapped entry is marked and handed to a bet slip by
 * onPick.
 */
public abstract class OddsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Visible to subclasses so onPick can send the group together with the position.
     */
    protected SportBettingInfoBean.DataBean.GamesBean.ContentBean.OddsListBean oddsListBean;

    OddsAdapter(Context context, SportBettingInfoBean.DataBean.GamesBean.ContentBean.OddsListBean oddsListBean) {
        this.context = context;
        this.oddsListBean = oddsListBean;
    }

    /** Hands the tapped entry (at position, shown by v) to its screen's bet slip. */
    protected abstract void onPick(View v, int position);

    @Override
    public int getCount() {
        // A missing list counts as empty; getItem and getView depend on getCount never reporting
        // more entries than the list holds.
        return oddsListBean.getOddsArray() == null ? 0 : oddsListBean.getOddsArray().size();
    }

    @Override
    public Object getItem(int position) {
        return oddsListBean.getOddsArray().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_sport_odds, parent, false);
        final SportBettingInfoBean.DataBean.GamesBean.ContentBean.OddsListBean.OddsArrayBean bean = oddsListBean.getOddsArray().get(position);
        ((TextView) view.findViewById(R.id.tvOddsName)).setText(bean.getName());
        ((TextView) view.findViewById(R.id.tvOdds)).setText(bean.getOdds());
        // Set on every bind, because a recycled cell still has the colour of the entry it showed
        // before.
        view.setBackgroundColor(bean.isSelect() ? Color.parseColor("#ffcdd2") : Color.WHITE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This code only ever sets the flag to true; nothing here clears it on this entry
                // or on any other.
                bean.setSelect(true);
                notifyDataSetChanged();
                onPick(v, position);
            }
        });
        return view;
    }
}
