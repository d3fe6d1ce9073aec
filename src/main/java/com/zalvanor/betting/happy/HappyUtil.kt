/*
 * Builds flat lists of BetItem rows for the betting screens, one builder per play layout. Each
 * builder takes a RulesBean and returns an ordered list in which ItemType.head or head2 rows begin
 * sections and data or data_back rows are the selectable bets below them. Each data row copies the
 * odds id, play code, min and max amounts and odds from an entry of rule.oddPlayItems as strings.
 * If oddPlayItems is empty, every builder returns an empty list.
 */
package com.zalvanor.betting.happy

import com.zalvanor.R
import com.zalvanor.betting.ItemType
import com.zalvanor.betting.bean.BetItem
import com.zalvanor.betting.bean.PlayWayBean

class HappyUtil {

    companion object{

        /**
         * 总和 options, then 大小单双 options for each of the eight balls
         */
        @JvmStatic
        fun way1(rule: PlayWayBean.ContentBean.RulesBeanX.RulesBean): ArrayList<BetItem> {
            val list = arrayListOf<BetItem>()
            // With no odds entries there is nothing to price the rows from, so the builder stops
            // before indexing oddPlayItems[0].
            if (rule.oddPlayItems.size == 0) return list
            val qiuStr = arrayOf("第一球", "第二球", "第三球", "第四球", "第五球", "第六球", "第七球", "第八球")
            val ts = arrayOf("总大", "总小", "总单", "总双", "总尾大", "总尾小")
            val item2 = arrayOf("大", "小", "单", "双", "尾大", "尾小", "合单", "合双")
            // Only the first odds entry is used, so every row in this layout has the same odds and
            // limits. The result holds 1 + 6 + 8 × (1 + 8) = 79 rows.
            val t = rule.oddPlayItems[0]
            list.add(BetItem("总和", ItemType.head))
            ts.forEachIndexed { index, s ->
                val temp = BetItem(s, s, ItemType.data)
                temp.oddsId = t.id.toString()
                temp.playCode = t.playCode
                temp.max = t.maxBetAmmount.toString()
                temp.min = t.minBetAmmount.toString()
                temp.odds = t.odds.toString()
                list.add(temp)
            }
            qiuStr.forEach {
                list.add(BetItem(it, ItemType.head))
                item2.forEach {item->
                    val temp = BetItem("${it}--${item}", item, ItemType.data)
                    temp.oddsId = t.id.toString()
                    temp.playCode = t.playCode
                    temp.max = t.maxBetAmmount.toString()
                    temp.min = t.minBetAmmount.toString()
                    temp.odds = t.odds.toString()
                    list.add(temp)
                }
            }
            return list
        }

        /**
         * Numbers 01-20 for each of the eight balls
         */
        @JvmStatic
        fun way2(rule: PlayWayBean.ContentBean.RulesBeanX.RulesBean): ArrayList<BetItem> {
            val list = arrayListOf<BetItem>()
            if (rule.oddPlayItems.size == 0) return list
            val qiuStr = arrayOf("第一球", "第二球", "第三球", "第四球", "第五球", "第六球", "第七球", "第八球")
            val t = rule.oddPlayItems[0]
            qiuStr.forEach {
                list.add(BetItem(it, ItemType.head))
                // Numbers below 10 get a leading zero, so i = 7 gives "07" and i = 12 gives "12".
                // The label joins ball and number, for example "第二球--07", and 8 × (1 + 20) = 168
                // rows come back.
                for(i in 1..20){
                    val temp = if (i<10)
                        BetItem("${it}--0$i", "0$i", ItemType.data_back)
                    else
                        BetItem("$it--$i", "$i", ItemType.data_back)
                    temp.oddsId = t.id.toString()
                    temp.playCode = t.playCode
                    temp.max = t.maxBetAmmount.toString()
                    temp.min = t.minBetAmmount.toString()
                    temp.odds = t.odds.toString()
                    // data_back rows also carry a background drawable resource id.
                    temp.back = R.mipmap.sfc_bg
                    list.add(temp)
                }
            }
            return list
        }

        /**
         * Numbers 01-20 for the first "0-20" item, then the other items as 双面盘 options
         */
        @JvmStatic
        fun way3(rule: PlayWayBean.ContentBean.RulesBeanX.RulesBean): ArrayList<BetItem> {
            val list = arrayListOf<BetItem>()
            if (rule.oddPlayItems.size == 0) return list
            list.add(BetItem(rule.name, ItemType.head))
            // Finds the first odds entry whose name contains "0-20" and gives its odds to all
            // twenty number rows. If no entry matches, no number rows are added, but the spacer
            // and the 双面盘 header still follow.
            for (t in rule.oddPlayItems) {
                if (t.name.contains("0-20")) {
                    for (i in 1..20) {
                        val temp = if (i < 10)
                            BetItem("0$i", "0$i", ItemType.data_back)
                        else
                            BetItem("$i", "$i", ItemType.data_back)
                        temp.oddsId = t.id.toString()
                        temp.playCode = t.playCode
                        temp.max = t.maxBetAmmount.toString()
                        temp.min = t.minBetAmmount.toString()
                        temp.odds = t.odds.toString()
                        temp.back = R.mipmap.sfc_bg
                        list.add(temp)
                    }
                    // The break makes any later "0-20" entries add no number rows, so at most
                    // twenty number rows appear.
                    break
                }
            }
            // A nuData1All row with a blank title separates the number block from the 双面盘 block.
            list.add(BetItem(" ", ItemType.nuData1All))
            //双面盘
            list.add(BetItem(rule.name + " 双面盘", ItemType.head))
            // Every entry whose name lacks "0-20" becomes one data row with its own odds, in the
            // order of oddPlayItems. Its name is used as both title and value.
            rule.oddPlayItems.forEach { t ->
                if (!t.name.contains("0-20")) {
                    val temp = BetItem(t.name, t.name, ItemType.data)
                    temp.oddsId = t.id.toString()
                    temp.playCode = t.playCode
                    temp.max = t.maxBetAmmount.toString()
                    temp.min = t.minBetAmmount.toString()
                    temp.odds = t.odds.toString()
                    list.add(temp)
                }
            }
            return list
        }

        /**
         * Numbers 01-20 under a single header
         */
        @JvmStatic
        fun way4(rule: PlayWayBean.ContentBean.RulesBeanX.RulesBean): ArrayList<BetItem> {
            val list = arrayListOf<BetItem>()
            if (rule.oddPlayItems.size == 0) return list
            val t = rule.oddPlayItems[0]
            // A single head2 row with an empty title heads the section, so the result is 21 rows,
            // all priced from the first odds entry.
            list.add(BetItem("", ItemType.head2))
            for (i in 1..20) {
                val temp = if (i < 10)
                    BetItem("0$i", "0$i", ItemType.data_back)
                else
                    BetItem("$i", "$i", ItemType.data_back)
                temp.oddsId = t.id.toString()
                temp.playCode = t.playCode
                temp.max = t.maxBetAmmount.toString()
                temp.min = t.minBetAmmount.toString()
                temp.odds = t.odds.toString()
                temp.back = R.mipmap.sfc_bg
                list.add(temp)
            }
            return list
        }

    }
}
