/*
 * Renders draw results and builds the bet-selection list for each play rule of a three-digit style
 * lottery, on top of BaseBettingContentActivity. openResult turns a comma-separated result into
 * padded number tiles, and betCotent picks an item builder and an adapter by rule code. For the
 * zuxuanliu and zuxuansan codes, addQuickBets, onTextChanged, betWay and lwBottomTxt replace the
 * base flow. The selected numbers are merged into a single bet in the shared bets list, its odds
 * are chosen by how many numbers were picked, and the summary line is redrawn from the amount
 * field. Every other rule code defers to the superclass.
 */
package com.zalvanor.betting.lowlottery

import android.graphics.Color
import android.graphics.Typeface
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.zalvanor.R
import com.zalvanor.betting.ItemType
import com.zalvanor.betting.base.BaseBettingContentActivity
import com.zalvanor.betting.base.adapter.BetGeneralAdapter
import com.zalvanor.betting.base.adapter.BetQuickAdapter
import com.zalvanor.betting.base.adapter.BetSelectAdapter
import com.zalvanor.betting.bean.BetItem
import com.zalvanor.betting.bean.PlayWayBean
import com.zalvanor.betting.lowlottery.adapter.BetSSCGeneralAdapter
import com.zalvanor.betting.lowlottery.adapter.BetSSCQuickAdapter
import com.zalvanor.betting.shishicai.ShishiCaiUtil
import com.zalvanor.utilcode.util.SizeUtils

class LowLotteryBetActivity : BaseBettingContentActivity() {

    /**
     * Holds the items built by the latest betCotent call; each branch reassigns it before passing
     * it to an adapter, so it only reflects the current rule.
     */
    var list1: ArrayList<BetItem>? = null


    /**
     * Shows the draw result in lin1 and hides lin2 in every case. An empty result just clears
     * lin1. A result containing "?" is treated as not yet drawn and shows one red status text.
     * Otherwise each comma-separated value becomes its own tile.
     */
    override fun openResult(inflater: LayoutInflater, result: String, lin1: LinearLayout, lin2: LinearLayout) {
        lin2.visibility = View.GONE
        if (result.isEmpty()) {
            lin1.removeAllViews()
        } else {
            if (result.contains("?")) {
                val view = TextView(this)
                view.text = "开奖中..."
                view.setTextColor(resources.getColor(R.color.red))
                // Clearing before adding keeps repeated calls from stacking old views under the
                // new ones.
                lin1.removeAllViews()
                lin1.addView(view)

            } else {
                lin1.removeAllViews()
                result.split(",").forEach {
                    val view = inflater.inflate(R.layout.number_text, lin1, false)
                    view.setBackgroundResource(R.mipmap.pl3_bg)
                    val textView = view.findViewById<TextView>(R.id.text)
                    textView.setTextColor(Color.DKGRAY)
                    textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    // Single-character values are left-padded with a zero, so "3,12,7" renders as
                    // 03, 12 and 07; longer values are shown unchanged.
                    if (it.length == 1) {
                        textView.text = "0" + it
                    } else {
                        textView.text = it
                    }
                    // Each tile is a fixed 29dp square with 2dp padding on every side, converted
                    // to pixels through SizeUtils.
                    val lp = LinearLayout.LayoutParams(SizeUtils.dp2px(29.toFloat()), SizeUtils.dp2px(29.toFloat()))
                    view.setPadding(SizeUtils.dp2px(2.toFloat()), SizeUtils.dp2px(2.toFloat()), SizeUtils.dp2px(2.toFloat()), SizeUtils.dp2px(2.toFloat()))
                    lin1.addView(view, lp)
                }
            }
        }
    }


    /**
     * Fills recyclerView for the given rule, and does nothing when rule is null. The two bet-mode
     * labels and quick_bet_clickable are reset first because the zuxuan branch changes them, and a
     * rule chosen afterwards must get the defaults back. isGeneral chooses between the general and
     * the quick adapter, each of which receives list1 and the matching listener from the base
     * class.
     */
    override fun betCotent(recyclerView: RecyclerView, open: Boolean, isGeneral: Boolean, rule: PlayWayBean.ContentBean.RulesBeanX.RulesBean?) {
        if (rule == null) {
            return
        }
        findViewById<TextView>(R.id.genetal_bet_txt).text = "一般投注"
        findViewById<TextView>(R.id.quick_bet_txt).text = "快捷投注"
        quick_bet_clickable = true
        when (rule.code) {
            "zhenghe" -> {
                // Each rule code family maps to one LowLotteryUtil builder; every branch except
                // zhushipan lays the items out in a two-column grid.
                list1 = LowLotteryUtil.way2(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral) {
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                } else {
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
                }
            }
            "zhushipan" -> {
                list1 = LowLotteryUtil.way3(rule)
                // zhushipan is the only branch with a single-column list, and it uses the
                // SSC-specific adapters instead of the generic ones.
                recyclerView.layoutManager = LinearLayoutManager(this)
                if (isGeneral) {
                    recyclerView.adapter = BetSSCGeneralAdapter(this, open, list1!!, generalListener)
                } else {
                    recyclerView.adapter = BetSSCQuickAdapter(this, open, list1!!, qucikListener)
                }

            }
            "yizizuhe" -> {
                list1 = LowLotteryUtil.way4(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral) {
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                } else {
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
                }
            }
            "13qiu" -> {
                list1 = LowLotteryUtil.way1(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral) {
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                } else {
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
                }
            }
            "erzizuhe", "sanzizuhe" -> {
                list1 = LowLotteryUtil.way5(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral) {
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                } else {
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
                }
            }
            "baishidingwei", "shigedingwei", "baigedingwei" -> {
                            list1 = LowLotteryUtil.way6(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral) {
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                }else{
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
                }
            }
            "sanzidingwei"->{
                list1 = LowLotteryUtil.way7(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral) {
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                }else{
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
                }
            }

            "shigeheshu", "baigeheshu", "baishiheshu"->{
                list1 = LowLotteryUtil.way8(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral) {
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                }else{
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
                }
            }
            "sanziheshu"->{
                list1 = LowLotteryUtil.way9(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral) {
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                }else{
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
                }
            }
            //组选三、组选六：只有多选号码的投注方式
            "zuxuanliu", "zuxuansan" -> {
                // For the group-select codes the quick button turns into a disabled odds prompt,
                // and the general button is relabelled and highlighted. The bottom quick layout is
                // forced visible. Items come from ShishiCaiUtil.way10, and the select adapter is
                // used whatever isGeneral says.
                findViewById<TextView>(R.id.quick_bet_txt).text = Html.fromHtml("赔率:<font color=\"#FF0000\">请选择号码</font>")
                quick_bet_clickable = false
                findViewById<TextView>(R.id.genetal_bet_txt).text = "快捷投注"
                findViewById<FrameLayout>(R.id.genetal_bet).setBackgroundResource(R.color.yellow2)
                findViewById<TextView>(R.id.genetal_bet_txt).setTextColor(resources.getColor(R.color.white))

                findViewById<FrameLayout>(R.id.quick_bet).setBackgroundResource(R.color.home_bg)
                findViewById<TextView>(R.id.quick_bet_txt).setTextColor(resources.getColor(R.color.normal_txt))

                if (findViewById<FrameLayout>(R.id.bottom_quick_layout).visibility != View.VISIBLE) {
                    findViewById<FrameLayout>(R.id.bottom_quick_layout).visibility = View.VISIBLE
                }
                list1 = ShishiCaiUtil.way10(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                val selectAdapter = BetSelectAdapter(this, open, list1!!, qucikListener)
                // Only codes ending in zuxuanliu cap the selection at 8. minSelect comes from the
                // first odd item, so rule.oddPlayItems must not be empty here or the index access
                // throws.
                if (curRuler!!.code.endsWith("zuxuanliu")) {
                    selectAdapter.selectMax = 8
                }
                selectAdapter.minSelect = rule.oddPlayItems[0].minSelected
                recyclerView.adapter = selectAdapter
            }
            else -> {
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                recyclerView.adapter = BetGeneralAdapter(this, open, arrayListOf(), generalListener)
                showToast("暂无该玩法")
            }
        }
    }


    /**
     * For the two group-select codes, bets is rebuilt from scratch on every call, and all selected
     * items collapse into one BetItem. Other codes use the base behaviour.
     */
    override fun addQuickBets(list: java.util.ArrayList<BetItem>) {
        curRuler ?: return

        //组选三、组选六：所选号码合并成一注，赔率按所选号码个数取
        if (curRuler?.code == "zuxuanliu" || curRuler?.code == "zuxuansan") {
            bets.clear()
            var money = findViewById<EditText>(R.id.input_velue).text?.toString()
            // An amount starting with "." returns immediately, which leaves bets empty because it
            // was just cleared.
            if (money.toString().isNotEmpty() && money.toString().startsWith(".")) {
                return
            }
            if (money.isNullOrEmpty()) {
                money = "0"
            }

            if (curRuler == null || curRuler?.oddPlayItems?.size == 0) {
                return
            }
            var oddpayItem: PlayWayBean.ContentBean.RulesBeanX.RulesBean.OddPlayItemsBean? = null
            // The odds entry is the first oddPlayItem whose name contains the selection count as
            // text. For example, with 4 numbers picked, the first entry whose name contains "4" is
            // used. An empty selection or no match restores the prompt and adds no bet.
            if (list.size > 0) {
                oddpayItem = curRuler!!.oddPlayItems.firstOrNull {
                    it.name.contains(list.size.toString())
                }
            }
            if (oddpayItem == null) {
                findViewById<TextView>(R.id.quick_bet_txt).text = Html.fromHtml("赔率:<font color=\"#FF0000\">请选择号码</font>")
                return
            } else {
                findViewById<TextView>(R.id.quick_bet_txt).text = Html.fromHtml("赔率:<font color=\"#FF0000\">${oddpayItem.odds}</font>")
                var oneBet: BetItem? = null
                // The first selected item supplies the odds id, play code, limits, odds and
                // amount; later items only append their names, so picks 1, 5 and 8 give the name
                // "1,5,8".
                list.forEach {

                    if (oneBet == null) {
                        oneBet = BetItem(it.name, it.showName, ItemType.data)
                        oneBet!!.oddsId = oddpayItem.id.toString()
                        oneBet!!.playCode = oddpayItem.playCode
                        oneBet!!.max = oddpayItem.maxBetAmmount.toString()
                        oneBet!!.min = oddpayItem.minBetAmmount.toString()
                        oneBet!!.odds = oddpayItem.odds.toString()
                        oneBet!!.money = money
                        bets.add(oneBet!!)
                    } else {
                        oneBet!!.name += "," + it.name
                    }
                }
                // The merged bet counts as one ticket, and the summary is refreshed only while the
                // select adapter is showing.
                if (findViewById<RecyclerView>(R.id.recyclerView).adapter is BetSelectAdapter) {
                    oneBet?.curzhushu = 1
                    lwBottomTxt()
                }
            }
        } else {
            super.addQuickBets(list)
        }
    }

    /**
     * For the group codes, an amount edit is copied into every existing bet. Empty input becomes
     * "0", input starting with "." is ignored, and the summary is redrawn only when there is at
     * least one bet.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        curRuler ?: return
        if (curRuler?.code == "zuxuanliu" || curRuler?.code == "zuxuansan") {
            var money = s.toString()
            if (money.isNotEmpty() && money.startsWith(".")) {
                return
            }
            if (money.isEmpty()) {
                money = "0"
            }

            if (bets.size > 0) {
                bets.forEach {
                    it.money = money
                }
                lwBottomTxt()
            }
        } else {
            super.onTextChanged(s, start, before, count)
        }
    }

    override fun betWay() {
        curRuler ?: return
        // The group-select codes place their bet through betWay2, while all other codes use the
        // base betWay.
        if (curRuler?.code == "zuxuanliu" || curRuler?.code == "zuxuansan") {
            betWay2()
        } else {
            super.betWay()
        }
    }

    /**
     * Writes the bet count and total amount into bet_num, using only the first bet, since the
     * group-select flow keeps at most one. The amount is read again from the input field and
     * stored back into bets[0]. Empty input or input starting with "." becomes "0.0", so the line
     * reads 1 bet and 0.0 in that case.
     */
    fun lwBottomTxt() {
        if (bets.isEmpty()) {
            findViewById<TextView>(R.id.bet_num).text = "共0注   共0元"
        } else {
            var today_amount = findViewById<EditText>(R.id.input_velue).text.toString()
            if (today_amount.isEmpty() || today_amount.startsWith(".")) {
                today_amount = "0.0"
            }
            bets[0].money = today_amount
            findViewById<TextView>(R.id.bet_num).text = "共" + bets[0].curzhushu + "注   共" + bets[0].money + "元"
        }
    }

}
