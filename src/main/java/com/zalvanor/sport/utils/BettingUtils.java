/*
 * Turns one selected odds entry into a single-item bet request and submits it once the user
 * confirms. createSportBettingBean copies the amount and the entry's game, play, selection, odds,
 * match and score fields into a SportBettingBean. sportBetting shows a confirmation dialog built
 * from that bean and the game data. Only the second dialog button sets the game type, serializes
 * the bean to JSON with fastjson and hands it to the presenter. The bean must hold at least one
 * item, as createSportBettingBean ensures, because the dialog reads the first item's odds.
 */
package com.zalvanor.sport.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zalvanor.sport.bean.SportBettingBean;
import com.zalvanor.sport.bean.SportBettingInfoBean;
import com.zalvanor.sport.presenter.SportBettingPresent;
import com.zalvanor.view.dialog.TipDialog2;

import java.util.ArrayList;
import java.util.List;

public class BettingUtils {

    /**
     * 体育-确认投注
     *
     * @param money
     * @param oddsArrayBean
     */
    public static SportBettingBean createSportBettingBean(String money, SportBettingInfoBean.DataBean.GamesBean.ContentBean.OddsListBean.OddsArrayBean oddsArrayBean) {
        SportBettingBean sportBettingBean = new SportBettingBean();
        sportBettingBean.setMoney(money);//投注金额
        // A boolean concatenated with "" becomes the text "true" or "false", so a changed-odds
        // flag of true is sent as "true".
        sportBettingBean.setAcceptBestOdds(oddsArrayBean.isPeilvChanged() + ""); //是否是最佳赔率
        // A one-element list, so each call describes exactly one selection.
        List<SportBettingBean.ItemsBean> itemsBeans = new ArrayList<>();
        SportBettingBean.ItemsBean itemsBean = new SportBettingBean.ItemsBean();
        itemsBean.setGid(oddsArrayBean.getGid());//游戏id
        itemsBean.setProject(oddsArrayBean.getProject());//游戏玩法
        itemsBean.setType(oddsArrayBean.getType());//游戏投注项
        itemsBean.setOdds(oddsArrayBean.getOdds());//赔率
        itemsBean.setMid(oddsArrayBean.getMid());//赛事ID
        itemsBean.setScoreC(oddsArrayBean.getScoreC());//客队分数
        itemsBean.setScoreH(oddsArrayBean.getScoreH());//主队分数
        itemsBeans.add(itemsBean);
        sportBettingBean.setItems(itemsBeans);
        return sportBettingBean;
    }

    /**
     * 体育投注
     * @param activity
     * @param sportBettingBean
     * @param content
     * @param sportBettingPresent
     */
    public static void sportBetting(Context activity, SportBettingInfoBean.DataBean.GamesBean data, SportBettingBean sportBettingBean, String content, SportBettingPresent sportBettingPresent,String playWay) {
        new TipDialog2(activity, "投注确认", "赛事名称:"+data.getLeague() + "<br/>赛事时间:" + TimeUtil.timeStamp2Date(Long.valueOf(data.getOpenTime()), "MM-dd HH:mm") + "<br/>主客球队:" + data.getHome() + " VS " + data.getGuest() + "<br/>投注金额：<font color=\"#FF0000\">" + sportBettingBean.getMoney() + "元</font>" +
                "<br/>投注内容：" + content + "@" + sportBettingBean.getItems().get(0).getOdds(), "", "", new TipDialog2.ClickListener() {
            @Override
            public void but1(Dialog dialog, View view) {
                dialog.dismiss();
            }

            @Override
            public void but2(Dialog dialog, View view) {
                dialog.dismiss();
                // The game type is set only here, just before serialization, so closing with the
                // first button leaves the bean unchanged and sends nothing.
                sportBettingBean.setGameType(playWay);
                sportBettingPresent.sportBetting(activity, JSON.toJSONString(sportBettingBean));
            }
        }).show();
    }

}
