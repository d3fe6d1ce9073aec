/*
 * Turns a play rule's odds items into the flat row list that a betting board shows: header rows
 * title a section, and data cells below them are bound to an odds item. The public wayN methods
 * choose a layout and all end in rows, zhenghe, positions or the digit builders. Those share one
 * pattern: return an empty list when the rule has no items, otherwise append headers and cells in
 * order. Cell names carry a ball prefix joined with "--" so one item can be told apart per ball,
 * while the shown label stays bare.
 */
package com.zalvanor.betting.shishicai;

import com.zalvanor.R;
import com.zalvanor.betting.ItemType;
import com.zalvanor.betting.bean.BetItem;
import com.zalvanor.betting.bean.PlayWayBean.ContentBean.RulesBeanX.RulesBean;
import com.zalvanor.betting.bean.PlayWayBean.ContentBean.RulesBeanX.RulesBean.OddPlayItemsBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Boards of the ShiShiCai plays (five balls 万千百十个 of digits 0-9), also used by the
 * low-frequency screen. Every board is empty when the rule has no odds items.
 */
public class ShishiCaiUtil {

    /**
     * An item counts as 大小单双 only on an exact name match, which is how zhenghe and way2 separate
     * the per-ball cells from the rest.
     */
    private static final List<String> DXDS = Arrays.asList("大", "小", "单", "双");

    /** 整合: the 总和 and 龙虎 items, then 大小单双 of each ball. */
    public static ArrayList<BetItem> way1(RulesBean rule) {
        return zhenghe(rule, "万位", "千位", "百位", "十位", "个位");
    }

    /** Digits 0-9 of pos (item "0-9") and its 大小单双, then 龙虎和 of pos against nextPos. */
    public static ArrayList<BetItem> way2(RulesBean rule, String pos, String nextPos, String pairLabel) {
        ArrayList<BetItem> list = new ArrayList<>();
        // Without items nothing is added, not even the ball header.
        if (rule.getOddPlayItems().isEmpty()) return list;
        list.add(new BetItem(pos, ItemType.Companion.getHead()));
        for (OddPlayItemsBean b : rule.getOddPlayItems()) {
            // Each item named "0-9" expands to ten cells, "万位--0" to "万位--9" when pos is 万位. A
            // second item with that name would add a second run.
            if ("0-9".equals(b.getName())) digits(list, b, pos + "--", R.mipmap.ssc_bg);
        }
        for (OddPlayItemsBean b : rule.getOddPlayItems()) {
            if (DXDS.contains(b.getName())) list.add(BetItem.of(b, pos + "--" + b.getName(), b.getName(), ItemType.Companion.getData()));
        }
        // This header is added even when no 龙虎和 item follows it.
        list.add(new BetItem(pos + " VS " + nextPos, ItemType.Companion.getHead()));
        for (OddPlayItemsBean b : rule.getOddPlayItems()) {
            // The 龙虎和 cells are keyed by pairLabel rather than pos, as in "pairLabel--龙".
            if (Arrays.asList("龙", "虎", "和").contains(b.getName())) list.add(BetItem.of(b, pairLabel + "--" + b.getName(), b.getName(), ItemType.Companion.getData()));
        }
        return list;
    }

    /** 和尾数. */
    public static ArrayList<BetItem> way3(RulesBean rule) {
        return all(rule);
    }

    /** 龙虎斗. */
    public static ArrayList<BetItem> way4(RulesBean rule) {
        return all(rule);
    }

    /** 百家乐. */
    public static ArrayList<BetItem> way5(RulesBean rule) {
        return all(rule);
    }

    /** 牛牛. */
    public static ArrayList<BetItem> way6(RulesBean rule) {
        return all(rule);
    }

    /** 德州扑克. */
    public static ArrayList<BetItem> way7(RulesBean rule) {
        return all(rule);
    }

    /** 三公. */
    public static ArrayList<BetItem> way8(RulesBean rule) {
        return all(rule);
    }

    /** 前三, 中三, 后三 (豹子, 顺子, 对子...). */
    public static ArrayList<BetItem> way9(RulesBean rule) {
        return all(rule);
    }

    /** 一字: the ten digits, each named by the bare digit so picks join as "1,4,7". */
    public static ArrayList<BetItem> way10(RulesBean rule) {
        return digits(rule, R.mipmap.ssc_bg);
    }

    /** 跨度, 三字, 二字. */
    public static ArrayList<BetItem> way11(RulesBean rule) {
        return all(rule);
    }

    /** The two-ball plays (万千, 万百...). */
    public static ArrayList<BetItem> way12(RulesBean rule) {
        return all(rule);
    }

    /** 三字定位: digits of each of the three balls that the code's suffix names. */
    public static ArrayList<BetItem> way13(RulesBean rule) {
        String c = rule.getCode();
        if (c.endsWith("qiansan")) return positions(rule, R.mipmap.ssc_bg, "万位", "千位", "百位");
        if (c.endsWith("zhongsan")) return positions(rule, R.mipmap.ssc_bg, "千位", "百位", "十位");
        // Only the qiansan and zhongsan suffixes are tested, so any other code gets the last three
        // balls.
        return positions(rule, R.mipmap.ssc_bg, "百位", "十位", "个位");
    }

    /** 组选三, 组选六: the ten digits to pick from. */
    public static ArrayList<BetItem> way14(RulesBean rule) {
        // Same board as way10: the rule name header, then bare digits on the first item.
        return way10(rule);
    }

    /** The rule's name, then one cell per odds item. */
    public static ArrayList<BetItem> all(RulesBean rule) {
        return rows(rule.getName(), rule.getOddPlayItems());
    }

    /** The header head, then one cell per item; empty when there are no items. */
    public static ArrayList<BetItem> rows(String head, List<OddPlayItemsBean> items) {
        ArrayList<BetItem> list = new ArrayList<>();
        if (items.isEmpty()) return list;
        list.add(new BetItem(head, ItemType.Companion.getHead()));
        for (OddPlayItemsBean b : items) {
            // Key and label are both the item name, so two items that share a name give cells that
            // can't be told apart by name.
            list.add(BetItem.of(b, b.getName(), b.getName(), ItemType.Companion.getData()));
        }
        return list;
    }

    /** Items other than 大小单双 under "总和、龙虎", then 大小单双 under each ball ("ball--大"). */
    public static ArrayList<BetItem> zhenghe(RulesBean rule, String... balls) {
        ArrayList<BetItem> list = new ArrayList<>();
        if (rule.getOddPlayItems().isEmpty()) return list;
        // Trace with items 总和大, 龙, 大, 小 and balls 百位, 十位: header, 总和大, 龙; then the 百位 header,
        // 百位--大, 百位--小; then the 十位 header, 十位--大, 十位--小. With no balls, only the first section is
        // built.
        list.add(new BetItem("总和、龙虎", ItemType.Companion.getHead()));
        for (OddPlayItemsBean b : rule.getOddPlayItems()) {
            if (!DXDS.contains(b.getName())) list.add(BetItem.of(b, b.getName(), b.getName(), ItemType.Companion.getData()));
        }
        for (String ball : balls) {
            list.add(new BetItem(ball, ItemType.Companion.getHead()));
            for (OddPlayItemsBean b : rule.getOddPlayItems()) {
                // Every ball reuses the same 大小单双 items, so their odds are shared across balls.
                if (DXDS.contains(b.getName())) list.add(BetItem.of(b, ball + "--" + b.getName(), b.getName(), ItemType.Companion.getData()));
            }
        }
        return list;
    }

    /** Digits 0-9 of each ball ("ball--3"), all on the first odds item. */
    public static ArrayList<BetItem> positions(RulesBean rule, int back, String... balls) {
        ArrayList<BetItem> list = new ArrayList<>();
        // No rule-name header is added here; each ball's header opens its own ten digits.
        if (rule.getOddPlayItems().isEmpty()) return list;
        for (String ball : balls) {
            list.add(new BetItem(ball, ItemType.Companion.getHead()));
            // Only the first item is read, so all thirty cells of three balls share its odds and
            // any further items are ignored.
            digits(list, rule.getOddPlayItems().get(0), ball + "--", back);
        }
        return list;
    }

    /** The rule's name, then digits 0-9 on the first odds item. */
    public static ArrayList<BetItem> digits(RulesBean rule, int back) {
        ArrayList<BetItem> list = new ArrayList<>();
        if (rule.getOddPlayItems().isEmpty()) return list;
        list.add(new BetItem(rule.getName(), ItemType.Companion.getHead()));
        // An empty prefix makes the cell name the bare digit, which way10 relies on.
        digits(list, rule.getOddPlayItems().get(0), "", back);
        return list;
    }

    /**
     * Appends ten data_back cells for 0 through 9. Each is named prefix plus digit, labelled by
     * the digit alone, and given the background resource back.
     */
    private static void digits(List<BetItem> list, OddPlayItemsBean b, String prefix, int back) {
        for (int d = 0; d < 10; d++) {
            BetItem item = BetItem.of(b, prefix + d, String.valueOf(d), ItemType.Companion.getData_back());
            item.setBack(back);
            list.add(item);
        }
    }
}
