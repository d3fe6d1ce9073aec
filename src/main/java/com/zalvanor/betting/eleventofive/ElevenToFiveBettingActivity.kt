/*
 * Runs the betting content screen for this game. It shows a drawn result as a row of zero-padded
 * number balls, and it builds the bet grid from the current rule's code by choosing an adapter and
 * a list made by FiveUitl. For thirteen combination-style codes it overrides the parent's
 * quick-bet flow: addQuickBets merges every selected number into one bet, and onTextChanged and
 * ltofivehowBottomTxt then price that bet. These paths share the inherited bets list and curRuler.
 * betCotent must install the BetSelectAdapter first, because addQuickBets reads that adapter's
 * minSelect to size the bet.
 */
package com.zalvanor.betting.eleventofive

import android.annotation.SuppressLint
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
import com.zalvanor.betting.eleventofive.adapter.BetFiveSelectAdapter
import com.zalvanor.betting.eleventofive.adapter.BetFiveSelectAdapter2
import com.zalvanor.util.MathUtil
import com.zalvanor.utilcode.util.SizeUtils

class ElevenToFiveBettingActivity : BaseBettingContentActivity() {
    /**
     * Holds the item list that betCotent last built and handed to the current adapter; betCotent
     * replaces it each time it matches a known code.
     */
    var list1: ArrayList<BetItem>? = null

    /**
     * After the parent's handling, this empties the selections kept by the per-position adapters
     * and redraws them. The two-position adapter holds two lists and the three-position adapter
     * holds three.
     */
    override fun open(recyclerView: RecyclerView, isOpen: Boolean) {
        super.open(recyclerView, isOpen)
        val adapter = recyclerView.adapter
        if (adapter != null) {
            if (adapter is BetFiveSelectAdapter) {
                adapter.seleclist2.clear()
                adapter.seleclist1.clear()
                adapter.notifyDataSetChanged()
            }
            if (adapter is BetFiveSelectAdapter2) {
                adapter.seleclist3.clear()
                adapter.seleclist2.clear()
                adapter.seleclist1.clear()
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Fills lin2 from a comma-separated result string. An empty string clears the row, and a
     * string containing "?" shows a red "drawing in progress" label in place of balls.
     */
    override fun openResult(inflater: LayoutInflater, result: String, lin1: LinearLayout, lin2: LinearLayout) {
        if (result.isNotEmpty()) {
            // A "?" anywhere in the string counts as not yet drawn, even when other numbers are
            // present.
            if (!result.contains("?")) {
                lin2.removeAllViews()
                // The string is split on bare commas with no trimming, so "3,11" gives the pieces
                // "3" and "11".
                val numbers = result.split(",")
                for (ball in numbers) {
                    val view = inflater.inflate(R.layout.number_text,lin2,false)
                    view.setBackgroundResource(R.mipmap.m11x5_bg)
                    val text = view.findViewById<TextView>(R.id.text)
                    text.setTextColor(Color.DKGRAY)
                    text.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    // Single-character numbers get a leading zero, so "3" shows as "03" and "11"
                    // stays as it is.
                    if (ball.length == 1) {
                        text.text = "0$ball"
                    }else{
                        text.text = ball
                    }
                    // Each ball is fixed at 29dp square with 2dp padding on every side, whatever
                    // its text.
                    val lp = LinearLayout.LayoutParams(SizeUtils.dp2px(29F),SizeUtils.dp2px(29F))
                    view.setPadding(SizeUtils.dp2px(2F),SizeUtils.dp2px(2F),
                            SizeUtils.dp2px(2F),SizeUtils.dp2px(2F))
                    lin2.addView(view,lp)
                }
            }else{
                val txt = TextView(this)
                txt.text = "开奖中..."
                txt.setTextColor(resources.getColor(R.color.red))
                lin2.removeAllViews()
                lin2.addView(txt)
            }
        }else{
            lin2.removeAllViews()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun betCotent(recyclerView: RecyclerView, open: Boolean, isGeneral: Boolean, rule: PlayWayBean.ContentBean.RulesBeanX.RulesBean?) {
        // With a null rule the method returns before touching anything, so the previous adapter
        // and labels stay on screen.
        if (rule == null) return
        // The two tab labels and quick_bet_clickable are reset on every call because the
        // combination branches below overwrite them.
        findViewById<TextView>(R.id.genetal_bet_txt).text = "一般投注"
        findViewById<TextView>(R.id.quick_bet_txt).text = "快捷投注"
        quick_bet_clickable = true
        when (rule.code) {
            "shuangmianpan" -> {
                list1 = FiveUitl.way1(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                // For the two-sided and ball codes, the same list feeds either the general or the
                // quick adapter, depending on which tab is active.
                if (isGeneral) {
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                } else {
                    recyclerView.adapter = BetQuickAdapter(this, open,
                            list1!!, qucikListener)
                }
            }
            "15qiu" -> {
                list1 = FiveUitl.way2(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral) {
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                } else {
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
                }
            }
            "zuxuanqiansan","yizhongyi","erzhonger","zuxuanhousan",
            "zuxuanqianer","sanzhongsan","qizhongwu","bazhongwu","sizhongsi",
            "liuzhongwu","wuzhongwu","zuxuanzhongsan","zuxuanhouer"->{
                // When the rule has odds items, the header is restyled. The first item's odds go
                // in red into the quick tab's text, the quick tab is made unclickable, and the
                // general tab is relabelled and coloured as the quick one.
                if (rule.oddPlayItems.size > 0) {
                    val iterator=rule.oddPlayItems
                    val str = "赔率:<font color=\"#FF0000\">${iterator[0].odds}</font>"
                    findViewById<TextView>(R.id.quick_bet_txt).text = Html.fromHtml(str)
                    quick_bet_clickable = false
                    findViewById<TextView>(R.id.genetal_bet_txt).text = "快捷投注"
                    findViewById<FrameLayout>(R.id.genetal_bet).setBackgroundResource(R.color.yellow2)
                    findViewById<TextView>(R.id.genetal_bet_txt).setTextColor(resources.getColor(R.color.white))
                    findViewById<FrameLayout>(R.id.quick_bet).setBackgroundResource(R.color.home_bg)
                    findViewById<TextView>(R.id.quick_bet_txt).setTextColor(resources.getColor(R.color.normal_txt))
                    // The bottom quick layout is forced visible, so the stake input is shown for
                    // these codes.
                    if (findViewById<FrameLayout>(R.id.bottom_quick_layout).visibility != View.VISIBLE) {
                        findViewById<FrameLayout>(R.id.bottom_quick_layout).visibility = View.VISIBLE
                    }
                }
                list1 = FiveUitl.way3(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                // Every code in this group uses BetSelectAdapter wired to qucikListener, whichever
                // tab flag was passed in.
                val adapter = BetSelectAdapter(this, open,
                        list1!!, qucikListener)
                if (rule.oddPlayItems.size > 0) {
                    // minSelect is set only when odds items exist; otherwise the adapter keeps its
                    // own default, which addQuickBets later reads.
                    adapter.minSelect = rule.oddPlayItems[0].minSelected
                }
                recyclerView.adapter = adapter
            }
            "zhixuanhousan","zhixuanqianer","zhixuanqiansan","zhixuanzhongsan","zhixuanhouer"->{
                if (rule.oddPlayItems.size > 0) {
                    val iterator=rule.oddPlayItems
                    val str = "赔率:<font color=\"#FF0000\">${iterator[0].odds}</font>"
                    findViewById<TextView>(R.id.quick_bet_txt).text = Html.fromHtml(str)
                    quick_bet_clickable = false
                    findViewById<TextView>(R.id.genetal_bet_txt).text = "快捷投注"
                    findViewById<FrameLayout>(R.id.genetal_bet).setBackgroundResource(R.color.yellow2)
                    findViewById<TextView>(R.id.genetal_bet_txt).setTextColor(resources.getColor(R.color.white))
                    findViewById<FrameLayout>(R.id.quick_bet).setBackgroundResource(R.color.home_bg)
                    findViewById<TextView>(R.id.quick_bet_txt).setTextColor(resources.getColor(R.color.normal_txt))
                    if (findViewById<FrameLayout>(R.id.bottom_quick_layout).visibility != View.VISIBLE) {
                        findViewById<FrameLayout>(R.id.bottom_quick_layout).visibility = View.VISIBLE
                    }

                }
                // Each direct-pick code maps to fixed ball positions. Two positions use
                // BetFiveSelectAdapter and three use BetFiveSelectAdapter2, which matches the two
                // or three lists that open clears.
                if (rule.code=="zhixuanqianer"){
                    list1 = FiveUitl.way4(rule,"第一球","第二球")
                    recyclerView.layoutManager = GridLayoutManager(this, 2)
                    recyclerView.adapter = BetFiveSelectAdapter(this, open, list1!!,qucikListener)
                    return
                }else if (rule.code=="zhixuanhouer"){
                    list1 = FiveUitl.way4(rule,"第四球","第五球")
                    recyclerView.layoutManager = GridLayoutManager(this, 2)
                    recyclerView.adapter = BetFiveSelectAdapter(this, open, list1!!,qucikListener)
                    return
                }else if (rule.code=="zhixuanqiansan"){
                    list1 = FiveUitl.way4(rule,"第一球","第二球","第三球")
                    recyclerView.layoutManager = GridLayoutManager(this, 2)
                    recyclerView.adapter = BetFiveSelectAdapter2(this, open, list1!!,qucikListener)
                    return
                }else if (rule.code=="zhixuanzhongsan"){
                    list1 = FiveUitl.way4(rule,"第二球","第三球","第四球")
                    recyclerView.layoutManager = GridLayoutManager(this, 2)
                    recyclerView.adapter = BetFiveSelectAdapter2(this, open, list1!!,qucikListener)
                    return
                }else if (rule.code=="zhixuanhousan"){
                    list1 = FiveUitl.way4(rule,"第三球","第四球","第五球")
                    recyclerView.layoutManager = GridLayoutManager(this, 2)
                    recyclerView.adapter = BetFiveSelectAdapter2(this, open, list1!!,qucikListener)
                    return
                }
            }
            else -> {
                // An unknown code still installs an empty general adapter, so no grid from an
                // earlier rule remains, and it shows a "play type not available" toast.
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                recyclerView.adapter = BetGeneralAdapter(this, open,
                        arrayListOf(), generalListener)
                showToast("暂无该玩法")
            }
        }
    }

    /**
     * For the combination codes, this rebuilds bets from the current selection instead of using
     * the parent's per-item bets. All other codes go to the parent.
     */
    override fun addQuickBets(list: ArrayList<BetItem>) {
        if (curRuler == null) return
        when (curRuler?.code) {
            "zuxuanqiansan","yizhongyi","erzhonger","zuxuanhousan",
            "zuxuanqianer","sanzhongsan","qizhongwu","bazhongwu","sizhongsi",
            "liuzhongwu","wuzhongwu","zuxuanzhongsan","zuxuanhouer" -> {
                // bets is cleared first, so every call replaces the single merged bet rather than
                // adding to it.
                bets.clear()
                val edit = findViewById<EditText>(R.id.input_velue)
                var money = edit.text?.toString()
                // A stake that starts with "." makes the method return with bets already emptied.
                if (money.toString().isNotEmpty() && money.toString().startsWith(".")) {
                    return
                }
                if (money== null|| money.isEmpty()){
                    money="0"
                }
                // all selected numbers are merged into a single bet
                var betItem: BetItem? = null
                // The first selected item supplies the odds id, play code, limits, odds and stake,
                // and later items only add their names. For example, picks "01", "05" and "09"
                // become one bet named "01,05,09".
                for (i in 0 until list.size) {
                    val item = list[i]
                    if (betItem == null) {
                        betItem = BetItem(item.name, item.showName, ItemType.data)
                        betItem.oddsId = item.oddsId
                        betItem.playCode = item.playCode
                        betItem.max = item.max
                        betItem.min = item.min
                        betItem.odds = item.odds
                        betItem.money = money
                        bets.add(betItem)
                    } else {
                        betItem.name = betItem.name + "," + item.name
                    }
                }
                // The bet count is set only when the grid's adapter is BetSelectAdapter. It comes
                // from MathUtil.getWaySum, given the number of picks and the adapter's minSelect.
                // With an empty list betItem stays null, so no count is set and the footer shows
                // zero.
                if (findViewById<RecyclerView>(R.id.recyclerView).adapter is BetSelectAdapter) {
                    val size = list.size
                    val adapter = findViewById<RecyclerView>(R.id.recyclerView).adapter as BetSelectAdapter
                    val waySum = MathUtil.getWaySum(size, adapter.minSelect)
                    betItem?.curzhushu = waySum
                    ltofivehowBottomTxt()
                }
            }
            else -> super.addQuickBets(list)
        }

    }

    /**
     * For the combination codes, every edit of the stake copies the new text into each existing
     * bet and refreshes the footer. Empty text becomes "0" and text starting with "." is ignored.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (curRuler == null) return
        when (curRuler?.code) {
            "zuxuanqiansan","yizhongyi","erzhonger","zuxuanhousan",
            "zuxuanqianer","sanzhongsan","qizhongwu","bazhongwu","sizhongsi",
            "liuzhongwu","wuzhongwu","zuxuanzhongsan","zuxuanhouer" -> {
                if (s.toString().isNotEmpty() && s.toString().startsWith(".")) {
                    return
                }
                var money = "0"
                if (s.toString().isNotEmpty()) {
                    money = s.toString()
                }
                // While nothing is selected, bets is empty, so a stake change updates nothing.
                if (bets.size > 0) {
                    for (betitem in bets) {
                        betitem.money = money
                    }
                    ltofivehowBottomTxt()
                }
            }
            else -> super.onTextChanged(s, start, before, count)
        }

    }

    /**
     * Combination codes are submitted through betWay2; all other codes use the parent's
     * submission.
     */
    override fun betWay() {
        if (curRuler == null) return
        when (curRuler?.code) {
            "zuxuanqiansan","yizhongyi","erzhonger","zuxuanhousan",
            "zuxuanqianer","sanzhongsan","qizhongwu","bazhongwu","sizhongsi",
            "liuzhongwu","wuzhongwu","zuxuanzhongsan","zuxuanhouer" -> betWay2()
            else -> super.betWay()
        }
    }


    @SuppressLint("SetTextI18n")
    fun ltofivehowBottomTxt() {
        if (bets.isEmpty()) {
            findViewById<TextView>(R.id.bet_num).text = "共0注   共0元"
        } else {
            var money = findViewById<EditText>(R.id.input_velue).text.toString()
            // An empty stake, or one starting with ".", is priced as "0.0" instead of being
            // parsed.
            if (money.isEmpty() || money.startsWith(".")) {
                money = "0.0"
            }
            // The stake is copied back into the bet here, so the footer and the bet always agree
            // on the amount.
            bets[0].money = money
            // The total is whatever DoubleUitl.mul returns for the stake and the bet's curzhushu
            // count.
            val allMoney = DoubleUitl.mul(money.toDouble(), bets[0].curzhushu.toDouble())
            findViewById<TextView>(R.id.bet_num).text = "共${bets[0].curzhushu}注   共${allMoney}元"
        }

    }

}
