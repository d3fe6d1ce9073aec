/*
 * Runs the betting screen for one family of play codes on top of the base betting activity. It
 * draws the latest draw result as padded number balls, builds a two-column grid for each rule
 * code, and handles the "xuan…" pick-n codes itself while passing every other code to the base
 * class. For pick-n codes the chosen numbers are merged into one BetItem in the shared bets list,
 * and its bet count comes from MathUtil.getWaySum. betCotent must install a BetSelectAdapter
 * before addQuickBets can compute a count, and onTextChanged and happyshowBottomTxt reprice that
 * single item whenever the amount changes.
 */
package com.zalvanor.betting.happy

import android.graphics.Color
import android.graphics.Typeface
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.zalvanor.R
import com.zalvanor.betting.DoubleUitl
import com.zalvanor.betting.ItemType
import com.zalvanor.betting.base.BaseBettingContentActivity
import com.zalvanor.betting.base.adapter.BetGeneralAdapter
import com.zalvanor.betting.base.adapter.BetQuickAdapter
import com.zalvanor.betting.base.adapter.BetSelectAdapter
import com.zalvanor.betting.bean.BetItem
import com.zalvanor.betting.bean.PlayWayBean
import com.zalvanor.util.MathUtil
import com.zalvanor.utilcode.util.SizeUtils

class HappyBetActivity : BaseBettingContentActivity(){

    /**
     * Holds the items built for the rule most recently shown by betCotent. The fallback path at
     * the end of betCotent does not reset it, so it keeps the previous rule's items there.
     */
    var list1 : ArrayList<BetItem>? = null

    /**
     * Empty text clears the row, text containing "?" shows a red "开奖中..." label, and any other
     * text is split on commas into one 29dp ball per number with 2dp padding, so "3,12" shows "03"
     * and "12".
     */
    override fun openResult(inflater: LayoutInflater, result: String, lin1: LinearLayout, lin2: LinearLayout) {
        if (result.isEmpty()){
            lin2.removeAllViews()
            return
        }else if (result.contains("?")){
            val v = TextView(this)
            v.setText("开奖中...")
            v.setTextColor(resources.getColor(R.color.red))
            lin2.removeAllViews()
            lin2.addView(v)
            return
        }
        lin2.removeAllViews()
        val split = result.split(",")
        for (txt in split){
            val view = inflater.inflate(R.layout.number_text, lin2, false)
            view.setBackgroundResource(R.mipmap.sfc_bg)
            val textView = view.findViewById<TextView>(R.id.text)
            textView.setTextColor(Color.DKGRAY)
            val typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView.setTypeface(typeface)
            // Only one-character numbers get a leading zero, so "7" becomes "07" and "12" or "123"
            // stay as they are.
            if (txt.length==1) {
                textView.setText("0"+txt)
            }else{
                textView.setText(txt)
            }
            val layoutParams = LinearLayout.LayoutParams(SizeUtils.dp2px(29f), SizeUtils.dp2px(29f))
            view.setPadding(SizeUtils.dp2px(2f), SizeUtils.dp2px(2f), SizeUtils.dp2px(2f), SizeUtils.dp2px(2f))
            lin2.addView(view, layoutParams)
        }
    }

    /**
     * Tab labels and quick_bet_clickable are reset on every call because the pick-n branch
     * relabels the tabs and disables quick betting. A null rule leaves the screen untouched.
     */
    override fun betCotent(recyclerView: RecyclerView, open: Boolean, isGeneral: Boolean, rule: PlayWayBean.ContentBean.RulesBeanX.RulesBean?) {
        if (rule==null)return
        findViewById<TextView>(R.id.genetal_bet_txt).setText("一般投注")
        findViewById<TextView>(R.id.quick_bet_txt).setText("快捷投注")

        quick_bet_clickable = true
        // The first three branches share one pattern: pick the item list, then use the general
        // adapter when isGeneral is true and the quick adapter otherwise, and return.
        when(rule.code){
            "shuangmianpan"->{
                list1 = HappyUtil.way1(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral){
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!,generalListener)
                }else {
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!,qucikListener)
                }
                return
            }
            "danqiu1-8"->{
                list1 = HappyUtil.way2(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral){
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!,generalListener)
                }else {
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!,qucikListener)
                }
                return
            }
            "diyiqiu","dierqiu","disanqiu","disiqiu","diwuqiu","diliuqiu","diqiqiu","dibaqiu"->{
                list1 = HappyUtil.way3(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral){
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!,generalListener)
                }else {
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!,qucikListener)
                }
                return
            }
            "xuanerlianzu","xuanerlianzhi","xuanerrenxuan",
            "xuansanqianzhi","xuansanqianzu","xuansanrenxuan","xuansirenxuan","xuanwurenxuan"->{
                // A pick-n rule is only used when it has at least one odds item. With none, the
                // branch does not return and control falls to the fallback below, which shows
                // "暂无该玩法". The first item's odds appear in red in the quick tab, and the general
                // tab is relabelled and styled as the active "快捷投注" tab.
                if (rule.oddPlayItems.size>0) {
                    val text =
                        "赔率:<font color=\"#FF0000\">" + rule.oddPlayItems.get(0).odds + "</font>"
                    findViewById<TextView>(R.id.quick_bet_txt).setText(Html.fromHtml(text))
                    findViewById<TextView>(R.id.genetal_bet_txt).setText("快捷投注")
                    quick_bet_clickable = false

                    findViewById<FrameLayout>(R.id.genetal_bet).setBackgroundResource(R.color.yellow2)
                    findViewById<TextView>(R.id.genetal_bet_txt)
                        .setTextColor(resources.getColor(R.color.white))
                    findViewById<FrameLayout>(R.id.quick_bet).setBackgroundResource(R.color.home_bg)
                    findViewById<TextView>(R.id.quick_bet_txt)
                        .setTextColor(resources.getColor(R.color.normal_txt))
                    if (findViewById<FrameLayout>(R.id.bottom_quick_layout).visibility != View.VISIBLE) {
                        findViewById<FrameLayout>(R.id.bottom_quick_layout).visibility = View.VISIBLE
                    }
                    list1 = HappyUtil.way4(rule)
                    recyclerView.layoutManager = GridLayoutManager(this, 2)
                    // Pick-n codes always use the select adapter, whatever isGeneral is.
                    val adapter = BetSelectAdapter(this, open, list1!!, qucikListener)
                    // xuansirenxuan and xuanwurenxuan cap the selection at 6 numbers, and the
                    // other pick-n codes cap it at 8. The minimum comes from the first odds item's
                    // minSelected value.
                    if (rule.code == "xuansirenxuan" || rule.code == "xuanwurenxuan") {
                        adapter.selectMax = 6
                    } else {
                        adapter.selectMax = 8
                    }
                    adapter.minSelect = rule.oddPlayItems.get(0).minSelected
                    recyclerView.adapter = adapter

                    return
                }
            }
        }
        // Reached for unknown codes and for pick-n rules without odds, and shows an empty grid.
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        recyclerView.adapter = BetGeneralAdapter(this, open, ArrayList(),generalListener)
        showToast("暂无该玩法")
    }

    /**
     * For pick-n codes the whole selection becomes one BetItem. Ids, odds, limits and playCode
     * come from the first selected item, and each later name is appended with a comma, so picks 1,
     * 5 and 9 give the name "1,5,9". Other codes go to the base implementation.
     */
    override fun addQuickBets(list : ArrayList<BetItem>) {
        if (curRuler== null)return
        when(curRuler?.code){
            "xuanerlianzu","xuanerlianzhi","xuanerrenxuan",
            "xuansanqianzhi","xuansanqianzu","xuansanrenxuan","xuansirenxuan","xuanwurenxuan"->{
                bets.clear()
                var betItem: BetItem? = null
                var velue = findViewById<EditText>(R.id.input_velue).getText()?.toString()
                val str = velue.toString()
                // The early return happens after bets.clear(), so an amount starting with "."
                // leaves bets empty and the bottom total unchanged.
                if (str.isNotEmpty() && str.startsWith(".")){
                    return
                }
                // An empty amount becomes "0".
                if (velue.isNullOrEmpty()){
                    velue= "0"
                }
                for (l in list){
                    if (betItem==null) {
                        betItem = BetItem(l.name, l.showName, ItemType.data)
                        betItem.oddsId = l.oddsId
                        betItem.playCode = l.playCode
                        betItem.max = l.max
                        betItem.min = l.min
                        betItem.odds = l.odds
                        betItem.money = velue
                        bets.add(betItem)
                    }else{
                        betItem.name = betItem.name+","+l.name
                    }
                }

                // The count needs minSelect from the select adapter, so it is skipped under any
                // other adapter.
                if(findViewById<RecyclerView>(R.id.recyclerView).getAdapter() !is BetSelectAdapter)return

                var zhushu = MathUtil.getWaySum(list.size, (findViewById<RecyclerView>(R.id.recyclerView).getAdapter() as BetSelectAdapter).minSelect)
                if ("xuanerlianzhi"==curRuler?.code){
                    // For example, a base count of 6 becomes 12.
                    zhushu*=2
                }
                // ordered picks of three from the selected numbers
                if ("xuansanqianzhi"==curRuler?.code){
                    // For example, 5 selected numbers give 5·4·3 = 60 bets, and fewer than 3 give
                    // 0.
                    zhushu = if (list.size>=3){
                        (list.size*(list.size-1)*(list.size-2)).toLong()
                    }else{
                        0
                    }
                }
                // The safe call does nothing when the selection was empty, and happyshowBottomTxt
                // then shows zero bets.
                betItem?.curzhushu=zhushu

                happyshowBottomTxt()
            }else->super.addQuickBets(list)
        }
    }

    /**
     * For pick-n codes every bet's money is replaced with the new text, or "0" when it is empty.
     * Text starting with "." is ignored, and the totals are only redrawn when a bet exists.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (curRuler == null)return;
        when(curRuler?.code){
            "xuanerlianzu","xuanerlianzhi","xuanerrenxuan",
            "xuansanqianzhi","xuansanqianzu","xuansanrenxuan","xuansirenxuan","xuanwurenxuan"->{
                val str = s.toString()
                if (str.isNotEmpty() && str.startsWith(".")){
                    return
                }
                var velue = if (str.isNotEmpty()) str else "0"
                if(bets.size>0) {
                    for (item in bets){
                        item.money = velue
                    }
                    happyshowBottomTxt()
                }
            }else->super.onTextChanged(s, start, before, count)
        }
    }

    /**
     * Pick-n codes submit through the base class's betWay2, and other codes use the normal path.
     */
    override fun betWay() {
        if (curRuler == null) return;
        when (curRuler?.code) {
            "xuanerlianzu", "xuanerlianzhi", "xuanerrenxuan",
            "xuansanqianzhi", "xuansanqianzu", "xuansanrenxuan", "xuansirenxuan", "xuanwurenxuan"->{
                betWay2()
            }else->super.betWay()
        }
    }

    /**
     * Reads the amount field again, using "0.0" when it is empty or starts with ".", and stores
     * that text in bets[0]. The total is the amount times the bet count from DoubleUitl.mul, so an
     * amount of 2 with 24 bets shows "共24注   共48.0元". Only bets[0] is counted, since the pick-n
     * path keeps a single item.
     */
    fun happyshowBottomTxt(){
        if (bets.isEmpty()){
            findViewById<TextView>(R.id.bet_num).setText("共0注   共0元")
        }else{
            var et = findViewById<EditText>(R.id.input_velue).getText().toString()
            if (et.isNullOrEmpty() || et.startsWith(".")){
                et = "0.0"
            }
            bets[0].money = et
            val mul = DoubleUitl.mul(et!!.toDouble(), bets[0].curzhushu.toDouble())
            findViewById<TextView>(R.id.bet_num).setText("共"+bets[0].curzhushu+"注   共"+mul+"元")
        }
    }

}
