/*
 * Binds one game per row and rebuilds its odds grids on every bind. Only plays whose palyName
 * equals title are shown, with one group view per odds group. updateData changes title and rebinds
 * every row, so the plays shown switch without new data.
 */
package com.zalvanor.sport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;
import com.zalvanor.sport.bean.SportBettingInfoBean;
import com.zalvanor.sport.utils.TimeUtil;

import java.util.List;

/**
 * The games of the sports hall: teams, score, time and league, and the odds of the play named
 * title.
 */
public class SportBettingInfoAdapter extends BaseQuickAdapter<SportBettingInfoBean.DataBean.GamesBean, BaseViewHolder> {
    private String title;

    public SportBettingInfoAdapter(int layoutResId, List<SportBettingInfoBean.DataBean.GamesBean> data, String title) {
        super(layoutResId, data);
        this.title = title;
    }

    public void updateData(String title) {
        this.title = title;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SportBettingInfoBean.DataBean.GamesBean item) {
        helper.setText(R.id.tvTeams, item.getHome() + " VS " + item.getGuest())
                .setText(R.id.tvScore, item.getScoreH() + ":" + item.getScoreC())
                .setText(R.id.tvLeague, item.getLeague())
                .setText(R.id.tvTime, TimeUtil.timeStamp2Date(Long.valueOf(item.getOpenTime()), "MM-dd HH:mm"));
        LinearLayout llOdds = helper.getView(R.id.llOdds);
        // Rows are recycled, so the groups of the game this row showed before must be removed
        // before new ones are added.
        llOdds.removeAllViews();
        for (SportBettingInfoBean.DataBean.GamesBean.ContentBean content : item.getContent()) {
            // A null title matches no play and leaves the odds area empty. With title "X", only
            // plays named "X" produce groups, and a game that has none shows no odds.
            if (content == null || !content.getPalyName().equals(title)) continue;
            for (SportBettingInfoBean.DataBean.GamesBean.ContentBean.OddsListBean odds : content.getOddsList()) {
                View group = LayoutInflater.from(mContext).inflate(R.layout.item_sport_odds_group, llOdds, false);
                ((TextView) group.findViewById(R.id.tvOddsTitle)).setText(odds.getTitle());
                ((GridView) group.findViewById(R.id.gvOdds)).setAdapter(new PeiLvAdapter(mContext, odds, item));
                llOdds.addView(group);
            }
        }
    }
}
