/*
 * Renders lottery draw results and builds the two-column bet grid for one play rule. openResult
 * turns a comma-separated draw string into number bubbles followed by their sum, or shows a red
 * pending label while the string still contains "?". betCotent fills the RecyclerView: for the
 * "xingyun28" code it groups the rule's odds items into headed sections through way4, and for any
 * other code it shows an empty grid and a toast. cstr1, cstr2 and cstr3 are read by both paths, so
 * a number gets the same background in the draw result and in the grid.
 */
package com.zalvanor.betting.pcdandan

import android.graphics.Color
import android.graphics.Typeface
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.zalvanor.R
import com.zalvanor.betting.ItemType
import com.zalvanor.betting.base.BaseBettingContentActivity
import com.zalvanor.betting.base.adapter.BetGeneralAdapter
import com.zalvanor.betting.base.adapter.BetQuickAdapter
import com.zalvanor.betting.bean.BetItem
import com.zalvanor.betting.bean.PlayWayBean
import com.zalvanor.utilcode.util.SizeUtils

class PcddBetactivity : BaseBettingContentActivity() {


    /**
     * Holds the list built by way4 for the most recent "xingyun28" rule and stays null until such
     * a rule arrives.
     */
    var list3: ArrayList<BetItem>? = null

    /**
     * Background groups, checked in the order cstr1, cstr2, cstr3; a value found in none of them,
     * such as "0", "13", "14" or "27", falls through to black_bg.
     */
    var cstr1 = arrayListOf("3", "6", "9", "12", "15", "18", "21", "24")
    var cstr2 = arrayListOf("1", "4", "7", "12", "10", "16", "19", "22", "25")
    var cstr3 = arrayListOf("2", "5", "8", "11", "17", "20", "23", "26")

    override fun openResult(inflater: LayoutInflater, result: String, lin1: LinearLayout, lin2: LinearLayout) {
        if (result.isEmpty()) {
            lin2.removeAllViews()
            return
        }

        if (!result.contains("?")) {
            lin2.removeAllViews()
            val list = ArrayList<String>()
            var count = 0
            // Each part is parsed with toInt, so a non-numeric part throws NumberFormatException.
            // For "3,5,9" the list becomes [3,+,5,+,9,+] with count 17.
            result.split(",").forEach {
                list.add(it)
                list.add("+")
                count += it.toInt()
            }
            // Drops the trailing "+" and appends the total, so "3,5,9" renders as 3 + 5 + 9 = 17.
            list.removeAt(list.size - 1)
            list.add("=")
            list.add(count.toString())

            list.forEach {
                val view = inflater.inflate(R.layout.number_text, lin2, false)
                val view1 = view.findViewById<TextView>(R.id.text)
                view1.setTextColor(Color.DKGRAY)


                // Operator cells get a plain 24dp square, while number cells get a 29dp bold
                // bubble with 2dp padding and a group background.
                val params = if ("+=".contains(it)) {
                    LinearLayout.LayoutParams(SizeUtils.dp2px(24f), SizeUtils.dp2px(24f))
                } else {
                    when {
                        cstr1.contains(it) -> view1.setBackgroundResource(R.mipmap.pl3_bg)
                        cstr2.contains(it) -> view1.setBackgroundResource(R.mipmap.m11x5_bg)
                        cstr3.contains(it) -> view1.setBackgroundResource(R.mipmap.sfc_bg)
                        else -> view1.setBackgroundResource(R.mipmap.black_bg)
                    }

                    view1.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    view.setPadding(SizeUtils.dp2px(2f), SizeUtils.dp2px(2f), SizeUtils.dp2px(2f), SizeUtils.dp2px(2f))
                    LinearLayout.LayoutParams(SizeUtils.dp2px(29f), SizeUtils.dp2px(29f))
                }
                view1.text = it
                lin2.addView(view, params)
            }


        } else {
            // A "?" anywhere in the result means the draw is unfinished, so only the red pending
            // text is shown.
            val view = TextView(this).apply {
                text = "开奖中..."
                setTextColor(resources.getColor(R.color.red))
            }
            lin2.removeAllViews()
            lin2.addView(view)
        }
    }

    /**
     * A null rule returns before anything changes, which leaves the previous adapter in place.
     * Both branches use a two-column grid, and isGeneral picks the adapter and its listener.
     */
    override fun betCotent(recyclerView: RecyclerView, open: Boolean, isGeneral: Boolean, rule: PlayWayBean.ContentBean.RulesBeanX.RulesBean?) {
        if (rule == null) return

        if (rule.code == "xingyun28") {
            list3 = way4(rule)
            recyclerView.layoutManager = GridLayoutManager(this, 2)
            if (isGeneral) {
                recyclerView.adapter = BetGeneralAdapter(this, open, list3!!, generalListener)
            } else {
                recyclerView.adapter = BetQuickAdapter(this, open, list3!!, qucikListener)
            }

        } else {
            // Unknown codes still get an empty adapter, so items from a previous rule are cleared
            // before the toast.
            recyclerView.layoutManager = GridLayoutManager(this, 2)
            val list = arrayListOf<BetItem>()
            recyclerView.adapter = BetGeneralAdapter(this, open, list, generalListener)
            showToast("暂无该玩法")
        }

    }

    /**
     * Returns a flat list with a header row followed by the items of each section, in this order:
     * mixed bets, wave colours and the leopard bet, then special numbers. An empty oddPlayItems
     * returns an empty list with no headers.
     */
    fun way4(rule: PlayWayBean.ContentBean.RulesBeanX.RulesBean): ArrayList<BetItem> {
        val list = arrayListOf<BetItem>()
        if (rule.oddPlayItems.size == 0) return list
        val beans1 = rule.oddPlayItems;
        val specailStrings = arrayListOf<String>("大", "小", "单", "双", "大单", "小单", "大双", "小双", "极大", "极小")
        val colorStrings = arrayListOf<String>("红波", "绿波", "蓝波", "豹子")

        val bsdsItems = arrayListOf<BetItem>()
        val bboItems = arrayListOf<BetItem>()
        val tmItems = arrayListOf<BetItem>()

        list.add(BetItem("混合", ItemType.head));

        beans1.forEach { bean ->
            val contentName = bean.name


            // A name containing "(" is never listed itself. The text before "(" names a base item,
            // whose customOdds becomes "baseOdds/thisOdds", for example "2.0/1.5". This mutates
            // the shared bean.
            if (contentName.contains("(")) {
                // A name like "X(...)" carries extra odds for the item named "X"
                val key = contentName.substring(0, contentName.indexOf("(", 0))
                val tmp = beans1.firstOrNull { it.name == key }
                if (tmp != null) {
                    tmp.customOdds = tmp.odds.toString() + "/" + bean.odds
                    // Only an item already added to bsdsItems is patched here. A base bean met
                    // later in the loop picks the value up through customOdds when its own item is
                    // built.
                    val tmp1 = bsdsItems.firstOrNull { it.name == tmp.name }
                    if (tmp1 != null) {
                        tmp1.odds = tmp.customOdds
                    }
                }
                return@forEach
            } else {
                // Plain names longer than three characters are skipped. All the special names, the
                // colour names and the numbers fit in three characters.
                if (bean.name.length > 3) {
                    return@forEach
                }
            }


            when {
                specailStrings.contains(bean.name) -> {
                    val item = BetItem(bean.name, bean.name, ItemType.data).apply {
                        oddsId = bean.id.toString()
                        playCode = bean.playCode
                        max = bean.maxBetAmmount.toString()
                        min = bean.minBetAmmount.toString()
                        // customOdds wins when a combined value like "2.0/1.5" was set earlier in
                        // the loop.
                        odds = bean.customOdds ?: bean.odds.toString()
                    }
                    bsdsItems.add(item)

                }
                colorStrings.contains(bean.name) -> {
                    val item = BetItem(bean.name, bean.name, ItemType.data).apply {
                        oddsId = bean.id.toString()
                        playCode = bean.playCode
                        max = bean.maxBetAmmount.toString()
                        min = bean.minBetAmmount.toString()
                        odds = bean.customOdds ?: bean.odds.toString()
                    }
                    bboItems.add(item)
                }
                else -> {
                    // Anything that is not a special or colour name is treated as a number. It
                    // gets data_back and the same background groups that openResult uses.
                    val item = BetItem(bean.name, bean.name, ItemType.data_back).apply {
                        oddsId = bean.id.toString()
                        playCode = bean.playCode
                        max = bean.maxBetAmmount.toString()
                        min = bean.minBetAmmount.toString()
                        odds = bean.customOdds ?: bean.odds.toString()
                    }
                    when {
                        cstr1.contains(bean.name) -> item.back = R.mipmap.pl3_bg
                        cstr2.contains(bean.name) -> item.back = R.mipmap.m11x5_bg
                        cstr3.contains(bean.name) -> item.back = R.mipmap.sfc_bg
                        else -> item.back = R.mipmap.black_bg
                    }
                    tmItems.add(item)
                }
            }


        }

        // Section order is fixed whatever order the input has, and each section keeps the order of
        // oddPlayItems.
        list.addAll(bsdsItems);
        list.add(BetItem("波色/豹子", ItemType.head));
        list.addAll(bboItems);
        list.add(BetItem("特码", ItemType.head));
        list.addAll(tmItems);

        return list

    }

}
