/*
 * Builds the flat cell lists that the mark six boards show. Each list is a head cell followed by
 * data cells, and BetItem.of gives each data cell an odds item's id, code, odds and limits. In
 * several plays one odds item backs many cells, such as way3's 49 numbers, way8's tails and the
 * zodiacs, and only the cell name tells them apart. odds() picks the first or second item,
 * zodiacs() builds the zodiac boards, and wave() gives each number its colour image.
 */
package com.zalvanor.betting.lhc;

import com.zalvanor.R;
import com.zalvanor.app.MyApplication;
import com.zalvanor.betting.ItemType;
import com.zalvanor.betting.bean.BetItem;
import com.zalvanor.betting.bean.PlayWayBean.ContentBean.RulesBeanX.RulesBean;
import com.zalvanor.betting.bean.PlayWayBean.ContentBean.RulesBeanX.RulesBean.OddPlayItemsBean;
import com.zalvanor.betting.shishicai.ShishiCaiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Boards of the mark six plays. The numbers 01-49 take their wave colour from
 * MyApplication.LHCMap, which LHCBetingActivity fills first. Every board is empty when the rule
 * has no odds items.
 */
public class LHCWayUtil {

    /** 特码, 正码, 正特: numbers 01-49 on the first item, then the other items. */
    public static ArrayList<BetItem> way1(RulesBean rule) {
        ArrayList<BetItem> list = way3(rule);
        List<OddPlayItemsBean> items = rule.getOddPlayItems();
        // The first item already backs the 49 numbers, so only the items from index 1 on become
        // "两面" rows. With four items, items 1 to 3 are added; a rule with one item gets only the
        // numbers.
        if (items.size() > 1) list.addAll(ShishiCaiUtil.rows("两面", items.subList(1, items.size())));
        return list;
    }

    /** 正码1-6: every item under each of 正码一..正码六 ("正码一--大"). */
    public static ArrayList<BetItem> way2(RulesBean rule) {
        ArrayList<BetItem> list = new ArrayList<>();
        // Returns before any head is added, so an empty rule gives an empty list rather than six
        // bare heads.
        if (rule.getOddPlayItems().isEmpty()) return list;
        for (String zm : new String[]{"正码一", "正码二", "正码三", "正码四", "正码五", "正码六"}) {
            list.add(new BetItem(zm, ItemType.Companion.getHead()));
            for (OddPlayItemsBean b : rule.getOddPlayItems()) {
                // Every item repeats under all six heads. The name joins head and item, so "正码三"
                // and "大" give "正码三--大" while showName stays "大"; five items give 6 × (1 + 5) = 36
                // cells.
                list.add(BetItem.of(b, zm + "--" + b.getName(), b.getName(), ItemType.Companion.getData()));
            }
        }
        return list;
    }

    /** 连码, 自选不中: the rule's name, then numbers 01-49 on the first item. */
    public static ArrayList<BetItem> way3(RulesBean rule) {
        ArrayList<BetItem> list = new ArrayList<>();
        if (rule.getOddPlayItems().isEmpty()) return list;
        list.add(new BetItem(rule.getName(), ItemType.Companion.getHead()));
        for (int i = 1; i <= 49; i++) {
            // Pads to two digits, so 7 becomes "07" and 12 stays "12"; wave() looks the number up
            // in this padded form.
            String n = i < 10 ? "0" + i : String.valueOf(i);
            // All 49 cells share item 0's id, odds and limits; only the name differs.
            BetItem item = BetItem.of(rule.getOddPlayItems().get(0), n, n, ItemType.Companion.getData_back());
            item.setBack(wave(n));
            list.add(item);
        }
        return list;
    }

    /** 半波: a row per item. */
    public static ArrayList<BetItem> way4(RulesBean rule) {
        return ShishiCaiUtil.all(rule);
    }

    /** 正特肖, 正特尾: the zodiac items, then the "N尾" items. */
    public static ArrayList<BetItem> way5(RulesBean rule) {
        List<OddPlayItemsBean> zodiacs = new ArrayList<>(), tails = new ArrayList<>();
        for (OddPlayItemsBean b : rule.getOddPlayItems()) {
            (b.getName().endsWith("尾") ? tails : zodiacs).add(b);
        }
        ArrayList<BetItem> list = ShishiCaiUtil.rows(rule.getName(), zodiacs);
        list.addAll(ShishiCaiUtil.rows("尾数", tails));
        return list;
    }

    /** 特肖: a row per zodiac item. */
    public static ArrayList<BetItem> way6(RulesBean rule) {
        return ShishiCaiUtil.all(rule);
    }

    /** 合肖: the twelve zodiacs, the year's own (benAnim) on the second item. */
    public static ArrayList<BetItem> way7(RulesBean rule) {
        return zodiacs(rule);
    }

    /** 尾数连: 0尾..9尾, 0尾 (four numbers) on the second item. */
    public static ArrayList<BetItem> way8(RulesBean rule) {
        ArrayList<BetItem> list = new ArrayList<>();
        if (rule.getOddPlayItems().isEmpty()) return list;
        list.add(new BetItem(rule.getName(), ItemType.Companion.getHead()));
        for (int i = 0; i < 10; i++) {
            // Only i == 0 asks for the second item. With items A and B, 0尾 gets B's odds and 1尾 to
            // 9尾 get A's; with a single item, all ten use it.
            list.add(BetItem.of(odds(rule, i == 0), i + "尾", i + "尾", ItemType.Companion.getData()));
        }
        return list;
    }

    /** 生肖连: as 合肖. */
    public static ArrayList<BetItem> way9(RulesBean rule) {
        return zodiacs(rule);
    }

    /** "07" gives "7", the form of LHCBetingActivity.animIntMap. */
    public static String formatName(String showName) {
        // The lookahead keeps at least one character and only leading zeros are cut: "07" gives
        // "7", "10" stays "10", and "00" gives "0", not an empty string.
        return showName.replaceFirst("^0+(?=.)", "");
    }

    private static ArrayList<BetItem> zodiacs(RulesBean rule) {
        ArrayList<BetItem> list = new ArrayList<>();
        if (rule.getOddPlayItems().isEmpty()) return list;
        list.add(new BetItem(rule.getName(), ItemType.Companion.getHead()));
        // The order follows LHCBetingActivity's anims list. The year's zodiac is found by string
        // equality with benAnim and gets the second item's odds.
        for (String z : LHCBetingActivity.Companion.getAnims()) {
            list.add(BetItem.of(odds(rule, z.equals(LHCBetingActivity.Companion.getBenAnim())), z, z, ItemType.Companion.getData()));
        }
        return list;
    }

    private static OddPlayItemsBean odds(RulesBean rule, boolean second) {
        List<OddPlayItemsBean> items = rule.getOddPlayItems();
        // Falls back to item 0 when there is no second item, so a one-item rule never indexes past
        // its end. An empty list would still throw, which is why the callers return early on
        // isEmpty().
        return items.get(second && items.size() > 1 ? 1 : 0);
    }

    private static int wave(String n) {
        // LHCMap must hold an entry for every padded number 01 to 49. Any wave other than 红 or 蓝
        // gets the green image.
        String wave = MyApplication.LHCMap.get(n).getWave();
        return "红".equals(wave) ? R.mipmap.lhc_hong : "蓝".equals(wave) ? R.mipmap.lhc_lan : R.mipmap.lhc_lv;
    }
}
