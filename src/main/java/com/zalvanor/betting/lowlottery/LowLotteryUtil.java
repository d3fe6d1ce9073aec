/*
 * Maps each low-frequency play to a ShishiCaiUtil board builder, passing the three ball labels and
 * the pl3_bg background wherever digit cells appear. Every method returns a new list, and that
 * list is empty when the rule has no odds items.
 */
package com.zalvanor.betting.lowlottery;

import com.zalvanor.R;
import com.zalvanor.betting.bean.BetItem;
import com.zalvanor.betting.bean.PlayWayBean.ContentBean.RulesBeanX.RulesBean;
import com.zalvanor.betting.shishicai.ShishiCaiUtil;

import java.util.ArrayList;

/**
 * Boards of the low-frequency plays (three balls 百十个 of digits 0-9).
 */
public class LowLotteryUtil {

    /** 1~3球. */
    public static ArrayList<BetItem> way1(RulesBean rule) {
        return ShishiCaiUtil.positions(rule, R.mipmap.pl3_bg, "第一球", "第二球", "第三球");
    }

    /** 整合. */
    public static ArrayList<BetItem> way2(RulesBean rule) {
        return ShishiCaiUtil.zhenghe(rule, "百位", "十位", "个位");
    }

    /** 主势盘: a row per odds item. */
    public static ArrayList<BetItem> way3(RulesBean rule) {
        return ShishiCaiUtil.all(rule);
    }

    /** 一字组合. */
    public static ArrayList<BetItem> way4(RulesBean rule) {
        return ShishiCaiUtil.digits(rule, R.mipmap.pl3_bg);
    }

    /** 二字组合, 三字组合. */
    public static ArrayList<BetItem> way5(RulesBean rule) {
        return ShishiCaiUtil.all(rule);
    }

    /** 二字定位 of the two balls the code names (baishi, shige, baige). */
    public static ArrayList<BetItem> way6(RulesBean rule) {
        String c = rule.getCode();
        // The first label comes from a "shi" prefix and the second from a "baishi" prefix. So
        // "baishi" gives 百位 and 十位, "shige" gives 十位 and 个位, and "baige" gives 百位 and 个位. Any
        // other code falls into the 百位/个位 pair.
        return ShishiCaiUtil.positions(rule, R.mipmap.pl3_bg, c.startsWith("shi") ? "十位" : "百位", c.startsWith("baishi") ? "十位" : "个位");
    }

    /** 三字定位. */
    public static ArrayList<BetItem> way7(RulesBean rule) {
        return ShishiCaiUtil.positions(rule, R.mipmap.pl3_bg, "百位", "十位", "个位");
    }

    /** 二字和数. */
    public static ArrayList<BetItem> way8(RulesBean rule) {
        return ShishiCaiUtil.all(rule);
    }

    /** 三字和数. */
    public static ArrayList<BetItem> way9(RulesBean rule) {
        return ShishiCaiUtil.all(rule);
    }
}
