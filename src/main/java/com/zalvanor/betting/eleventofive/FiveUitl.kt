/*
 * Turns a rule's odd-play items into flat lists of BetItem rows, where header rows (head, line,
 * head2) separate groups of selectable data rows. Every builder returns an empty list when the
 * rule has no odd-play items. way1 maps each odd item to its own row. way2, way3 and way4 each
 * generate the eleven numbers 01–11 and copy the first odd item's id, play code, limits and odds
 * into every number cell. They also give every number cell the same background.
 */
package com.zalvanor.betting.eleventofive

import com.zalvanor.R
import com.zalvanor.betting.ItemType
import com.zalvanor.betting.bean.BetItem
import com.zalvanor.betting.bean.PlayWayBean
import kotlin.jvm.JvmStatic

class FiveUitl {
    companion object {
        /**
         * Builds a totals section and then five per-ball sections from one list of odd items, so
         * each item lands in exactly one of the two kinds of section according to its name.
         */
        @JvmStatic
        fun way1(rule: PlayWayBean.ContentBean.RulesBeanX.RulesBean) : ArrayList<BetItem> {
            val datas = arrayListOf<BetItem>()
            // Nothing is emitted for an empty rule, not even the totals header.
            if (rule.oddPlayItems.size == 0) {
                return datas
            }
            val titles = arrayOf("第一球", "第二球", "第三球", "第四球", "第五球")
            // Items named 大, 小, 单 or 双 are the per-ball options. Every other name counts as a
            // totals option.
            val titles2 = arrayOf("大", "小", "单", "双")

            datas.add(BetItem("总和(*龙虎为第一球和第五球做比较)", ItemType.head))
            // First pass: each non-per-ball item becomes one data row under the totals header, in
            // oddPlayItems order.
            for (bean in rule.oddPlayItems) {
                if (titles2.contains(bean.name)) {
                    continue
                }
                val item = BetItem(bean.name, bean.name, ItemType.data)
                item.oddsId = bean.id.toString()
                item.playCode = bean.playCode
                item.max = bean.maxBetAmmount.toString()
                item.min = bean.minBetAmmount.toString()
                item.odds = bean.odds.toString()
                datas.add(item)
            }

            // Second pass: every per-ball item is repeated under each of the five ball headers.
            // Its first argument joins title and name, and its second keeps the bare name, so item
            // 大 under 第二球 becomes "第二球--大" / "大".
            for (title in titles) {
                datas.add(BetItem(title, ItemType.head))
                for (bean in rule.oddPlayItems) {
                    if (titles2.contains(bean.name)) {
                        // The repeated rows share the same oddsId, so rows from different balls
                        // differ only in their combined first argument.
                        val item = BetItem(title + "--" + bean.name, bean.name, ItemType.data)
                        item.oddsId = bean.id.toString()
                        item.playCode = bean.playCode
                        item.max = bean.maxBetAmmount.toString()
                        item.min = bean.minBetAmmount.toString()
                        item.odds = bean.odds.toString()
                        datas.add(item)
                    }

                }
            }

            return datas
        }

        /**
         * Produces five ball groups, each a head followed by eleven number cells, giving 60 rows
         * in total.
         */
        @JvmStatic
        fun way2(rule: PlayWayBean.ContentBean.RulesBeanX.RulesBean) : ArrayList<BetItem> {
            val datas = arrayListOf<BetItem>()
            if (rule.oddPlayItems.size == 0) {
                return datas
            }
            val titles = arrayOf("第一球", "第二球", "第三球", "第四球", "第五球")
            // Only the first odd item is read. Any further items in the rule are ignored.
            val bean = rule.oddPlayItems[0]

            for (title in titles) {
                datas.add(BetItem(title, ItemType.head))

                // The range 1..11 is inclusive, and values below 10 get a zero pad. 1 gives "01",
                // 9 gives "09", 10 gives "10" and 11 gives "11".
                for (i in 1..11) {
                    val item = if (i < 10) BetItem(
                        title + "--0$i",
                        "0$i",
                        ItemType.data_back
                    ) else BetItem(
                        title + "--$i",
                        "$i",
                        ItemType.data_back
                    )
                    item.oddsId = bean.id.toString()
                    item.playCode = bean.playCode
                    item.max = bean.maxBetAmmount.toString()
                    item.min = bean.minBetAmmount.toString()
                    item.odds = bean.odds.toString()
                    // The adapter applies this background only when it is greater than zero.
                    item.back = R.mipmap.m11x5_bg
                    datas.add(item)
                }
            }

            return datas
        }

        /**
         * A single group with an empty-titled header and eleven unprefixed number cells, giving 12
         * rows.
         */
        @JvmStatic
        fun way3(rule: PlayWayBean.ContentBean.RulesBeanX.RulesBean) : ArrayList<BetItem> {
            val datas = arrayListOf<BetItem>()
            if (rule.oddPlayItems.size == 0) {
                return datas
            }
            val bean = rule.oddPlayItems[0]

            datas.add(BetItem("", ItemType.head))

            for (i in 1..11) {
                val item = if (i < 10) BetItem("0$i", "0$i", ItemType.data_back) else BetItem("$i", "$i", ItemType.data_back)
                item.oddsId = bean.id.toString()
                item.playCode = bean.playCode
                item.max = bean.maxBetAmmount.toString()
                item.min = bean.minBetAmmount.toString()
                item.odds = bean.odds.toString()
                item.back = R.mipmap.m11x5_bg
                datas.add(item)
            }

            return datas
        }

        /**
         * For each name in args this emits head, line, head2 and eleven numbers, which is 14 rows
         * per name. With two names, the second group therefore starts at index 14.
         */
        @JvmStatic
        fun way4(rule: PlayWayBean.ContentBean.RulesBeanX.RulesBean, vararg args: String) : ArrayList<BetItem> {
            val datas = arrayListOf<BetItem>()
            if (rule.oddPlayItems.size == 0) {
                return datas
            }
            val bean = rule.oddPlayItems[0]

            // Passing no names yields an empty list even when the rule has odd items.
            for (name in args) {
                datas.add(BetItem(name, ItemType.head))
                datas.add(BetItem(name, ItemType.line))
                datas.add(BetItem("", ItemType.head2))
                for (i in 1..11) {
                    val item = if (i < 10) BetItem(
                        "0$i",
                        "0$i",
                        ItemType.data_back
                    ) else BetItem("$i", "$i", ItemType.data_back)
                    item.oddsId = bean.id.toString()
                    item.playCode = bean.playCode
                    item.max = bean.maxBetAmmount.toString()
                    item.min = bean.minBetAmmount.toString()
                    item.odds = bean.odds.toString()
                    item.back = R.mipmap.m11x5_bg
                    datas.add(item)
                }
            }

            return datas
        }
    }
}
