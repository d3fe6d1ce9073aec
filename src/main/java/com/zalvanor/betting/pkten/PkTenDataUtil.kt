/*
 * Turns the odds entries of one rule into the flat list of header and bet rows shown in the
 * betting grid, with one builder for each rule code handled by PkTenBetingActivity. Every data row
 * copies the id, play code, min and max bet amounts and odds as strings from one odds entry. Each
 * row's name combines the place header with the entry name, so one entry yields distinct rows
 * under each place. Headers are BetItems built with ItemType.head. Data rows use ItemType.data, or
 * ItemType.data_back when a number image is attached.
 */
package com.zalvanor.betting.pkten

import com.zalvanor.R
import com.zalvanor.betting.ItemType
import com.zalvanor.betting.bean.BetItem
import com.zalvanor.betting.bean.PlayWayBean

class PkTenDataUtil {
    companion object {
        @JvmStatic
        fun way1(rule: PlayWayBean.ContentBean.RulesBeanX.RulesBean): ArrayList<BetItem> {
            val list = ArrayList<BetItem>()
            list.add(BetItem("冠亚和", ItemType.head))
            val list2 = ArrayList<BetItem>()
            // Entries whose names are longer than one character go into the first, summed-position
            // section. That section's header is removed again when no such entry exists.
            for (pk in rule.oddPlayItems) {
                if (pk.name.length > 1) {
                    val item = BetItem(pk.name, pk.name, ItemType.data)
                    item.oddsId = pk.id.toString()
                    item.playCode = pk.playCode
                    item.max = pk.maxBetAmmount.toString()
                    item.min = pk.minBetAmmount.toString()
                    item.odds = pk.odds.toString()
                    list2.add(item)
                }
            }
            if (list2.isEmpty()) {
                list.removeAt(0)
            } else {
                list.addAll(list2)
            }
            list2.clear()

            // Every one-character entry is repeated under each of the first five places.
            for (s in arrayListOf("冠军","亚军","季军","第四名","第五名")) {
                list.add(BetItem(s, ItemType.head))
                for (pk in rule.oddPlayItems) {
                    if (pk.name.length == 1) {
                        val item = BetItem("$s--" + pk.name, pk.name, ItemType.data)
                        item.oddsId = pk.id.toString()
                        item.playCode = pk.playCode
                        item.max = pk.maxBetAmmount.toString()
                        item.min = pk.minBetAmmount.toString()
                        item.odds = pk.odds.toString()
                        list.add(item)
                    }
                }
            }
            for (s in arrayListOf("第六名","第七名","第八名","第九名","第十名")) {
                list.add(BetItem(s, ItemType.head))
                for (pk in rule.oddPlayItems) {
                    // For the last five places, one-character names found in this two-character
                    // string are skipped. For example, 3 long names and 6 one-character names, 2
                    // of them in that string, give 4 + 5×7 + 5×5 = 64 rows.
                    if ("龙虎".contains(pk.name))
                        continue
                    if (pk.name.length == 1) {
                        val item = BetItem("$s--" + pk.name, pk.name, ItemType.data)
                        item.oddsId = pk.id.toString()
                        item.playCode = pk.playCode
                        item.max = pk.maxBetAmmount.toString()
                        item.min = pk.minBetAmmount.toString()
                        item.odds = pk.odds.toString()
                        list.add(item)
                    }
                }
            }
            return list
        }

        @JvmStatic
        fun way2(rule: PlayWayBean.ContentBean.RulesBeanX.RulesBean): ArrayList<BetItem> {
            val list = ArrayList<BetItem>()
            // No entries means an empty list with no headers.
            if (rule.oddPlayItems.size == 0)
                return list
            val arrayListOf = arrayListOf("冠军", "亚军", "季军", "第四名", "第五名", "第六名", "第七名", "第八名", "第九名", "第十名")
            //用第一个数据
            val pk = rule.oddPlayItems[0]
            // Only the first entry's odds are used for every row. There are ten places, each a
            // header followed by the numbers 1 to 10, so the list holds 110 rows.
            for (s in arrayListOf) {
                list.add(BetItem(s, ItemType.head))
                var index = 1
                // Because index starts at 1 and the check comes after the body, the loop runs
                // exactly ten times.
                do {
                    val item = BetItem("$s--" + index, index.toString(), ItemType.data_back)
                    item.oddsId = pk.id.toString()
                    item.playCode = pk.playCode
                    item.max = pk.maxBetAmmount.toString()
                    item.min = pk.minBetAmmount.toString()
                    item.odds = pk.odds.toString()
                    // The number picks the same ball image that openResult shows for it, stored in
                    // back.
                    when (index) {
                        1 -> item.back = R.mipmap.pk10_01
                        2 -> item.back = R.mipmap.pk10_02
                        3 -> item.back = R.mipmap.pk10_03
                        4 -> item.back = R.mipmap.pk10_04
                        5 -> item.back = R.mipmap.pk10_05
                        6 -> item.back = R.mipmap.pk10_06
                        7 -> item.back = R.mipmap.pk10_07
                        8 -> item.back = R.mipmap.pk10_08
                        9 -> item.back = R.mipmap.pk10_09
                        10 -> item.back = R.mipmap.pk10_10
                    }
                    list.add(item)
                    index++
                } while (index <= 10)
            }
            return list
        }

        @JvmStatic
        fun way3(rule: PlayWayBean.ContentBean.RulesBeanX.RulesBean): ArrayList<BetItem> {
            val list = ArrayList<BetItem>()
            // Unlike way1, an empty rule gives no header at all.
            if (rule.oddPlayItems.size == 0)
                return list
            list.add(BetItem("冠.亚军", ItemType.head))
            // Every entry becomes a row, with no filtering by name length.
            for (pk in rule.oddPlayItems) {
                val item = BetItem(pk.name, pk.name, ItemType.data)
                item.oddsId = pk.id.toString()
                item.playCode = pk.playCode
                item.max = pk.maxBetAmmount.toString()
                item.min = pk.minBetAmmount.toString()
                item.odds = pk.odds.toString()
                list.add(item)
            }
            return list
        }
    }
}
