/*
 * Fills one lottery's betting screen: draw results become padded number tiles, and the play rule's
 * code decides which bet list and adapter fill the two-column grid. The code goes to a
 * ShishiCaiUtil builder, and the list it returns is kept in list1 and handed to a general, quick
 * or select adapter. Six group-select codes (zuxuansan_*, zuxuanliu_*) get their own path. For
 * them, addQuickBets, onTextChanged, betWay and shishiscaishowBottomTxt work together on the
 * shared bets list and the input_velue field. All other codes go to the base class. betCotent must
 * have set up the select adapter before selection callbacks reach addQuickBets.
 */
package com.zalvanor.betting.shishicai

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
import com.zalvanor.betting.ItemType
import com.zalvanor.betting.base.BaseBettingContentActivity
import com.zalvanor.betting.base.adapter.BetGeneralAdapter
import com.zalvanor.betting.base.adapter.BetQuickAdapter
import com.zalvanor.betting.base.adapter.BetSelectAdapter
import com.zalvanor.betting.bean.BetItem
import com.zalvanor.betting.bean.PlayWayBean
import com.zalvanor.utilcode.util.SizeUtils

/**
 * Overrides the base betting screen's hooks. It reads curRuler, bets, quick_bet_clickable and the
 * listeners from the base class.
 */
class ShiShiCaiBettingActivity : BaseBettingContentActivity() {
    /**
     * Holds the item list most recently built by betCotent. The same list object is passed to
     * whichever adapter is created, so it is replaced on every rule change. It is null until the
     * first recognised code arrives.
     */
    var list1: ArrayList<BetItem>? = null
    /**
     * Rebuilds lin2 from the raw result string. An empty result clears it, a result containing "?"
     * shows a fixed red status text, and any other result becomes one tile per comma-separated
     * value. lin1 is not touched here.
     */
    override fun openResult(inflater: LayoutInflater, result: String, lin1: LinearLayout, lin2: LinearLayout) {
        // Checked first, so an empty string never reaches split. Splitting "" would give one empty
        // tile.
        if (result.isEmpty()) {
            lin2.removeAllViews()
        } else if (result.contains("?")) {
            val view = TextView(this)
            view.text = "开奖中..."
            view.setTextColor(this.resources.getColor(R.color.red))
            lin2.removeAllViews()
            lin2.addView(view)
        } else {
            lin2.removeAllViews()
            // Each call inflates fresh views after removeAllViews, so repeated calls do not stack
            // old tiles. For example, "3,12,7" gives three tiles.
            for (s in result.split(",")) {
                val view = inflater.inflate(R.layout.number_text, lin2, false)
                view.setBackgroundResource(R.mipmap.ssc_bg)
                val textView = view.findViewById<TextView>(R.id.text)
                textView.setTextColor(Color.DKGRAY)
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // Pads only one-character values, so "3" shows as "03" and "12" stays "12". An
                // empty piece such as the one between ",," is kept as an empty tile.
                if (s.length == 1) {
                    textView.text = "0" + s
                } else {
                    textView.text = s
                }
                // Every tile is a fixed 29dp square with 2dp padding on each side. Long values are
                // not given more room.
                val params = LinearLayout.LayoutParams(SizeUtils.dp2px(29f),
                        SizeUtils.dp2px(29f))
                view.setPadding(SizeUtils.dp2px(2f), SizeUtils.dp2px(2f),
                        SizeUtils.dp2px(2f), SizeUtils.dp2px(2f))
                lin2.addView(view, params)
            }
        }
    }

    /**
     * Picks a bet-list builder by rule code and installs the grid's layout manager and adapter.
     * isGeneral picks BetGeneralAdapter with generalListener, otherwise BetQuickAdapter with
     * qucikListener. open is passed to whichever adapter is built.
     */
    override fun betCotent(recyclerView: RecyclerView, open: Boolean, isGeneral: Boolean, rule: PlayWayBean.ContentBean.RulesBeanX.RulesBean?) {
        // A null rule leaves the grid and both tab labels exactly as they were.
        if (rule == null) return
        // Both tab labels and the quick-tab flag are reset here on every call. This undoes the
        // changes made by the group-select branch when the user moves to another rule.
        findViewById<TextView>(R.id.genetal_bet_txt).text = "一般投注"
        findViewById<TextView>(R.id.quick_bet_txt).text = "快捷投注"
        quick_bet_clickable = true
        quick_bet_clickable = true
        // In every branch, including the fallback, the grid is a two-column GridLayoutManager.
        // Only the builder and the adapter class differ.
        when (rule!!.code) {
            "wanwei" -> {
                // The three labels passed to way2 differ for each single-position code. For
                // example, gewei passes the ones label first and the ten-thousands label second.
                list1 = ShishiCaiUtil.way2(rule, "万位", "仟位", "万千")
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                // Without braces, only the next line belongs to the if. The else assigns the quick
                // adapter instead.
                if (isGeneral)
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                else
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
            }
            "qianwei" -> {
                list1 = ShishiCaiUtil.way2(rule, "千位", "百位", "千百")
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral)
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                else
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
            }
            "baiwei" -> {
                list1 = ShishiCaiUtil.way2(rule, "百位", "十位", "百十")
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral)
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                else
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
            }
            "shiwei" -> {
                list1 = ShishiCaiUtil.way2(rule, "十位", "个位", "十个")
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral)
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                else
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
            }
            "gewei" -> {
                list1 = ShishiCaiUtil.way2(rule, "个位", "万位", "个万")
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral)
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                else
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
            }
            "sangong" -> {
                // Each builder returns a fresh list that replaces list1. The !! below assumes
                // every builder returns a non-null list.
                list1 = ShishiCaiUtil.way8(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral)
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                else
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
            }
            "niuniu" -> {
                list1 = ShishiCaiUtil.way6(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral)
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                else
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
            }
            "wanqian", "wanbai", "wanshi", "qianbai", "qianshi", "baishi", "baige", "qiange", "wange", "shige" -> {
                // All ten two-position codes share way12. Any difference between them must come
                // from the rule passed in.
                list1 = ShishiCaiUtil.way12(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral)
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                else
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
            }
            "longhudou" -> {
                list1 = ShishiCaiUtil.way4(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral)
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                else
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
            }
            "baijiale" -> {
                list1 = ShishiCaiUtil.way5(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral)
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                else
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
            }
            "dezhoupuke" -> {
                list1 = ShishiCaiUtil.way7(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral)
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                else
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
            }
            "zhongsan" -> {
                // zhongsan, housan and qiansan share way9, so any difference between them comes
                // from the rule itself.
                list1 = ShishiCaiUtil.way9(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral)
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                else
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
            }
            "housan" -> {
                list1 = ShishiCaiUtil.way9(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral)
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                else
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
            }
            "qiansan" -> {
                list1 = ShishiCaiUtil.way9(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral)
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                else
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
            }
            "kuadu_qiansan" -> {
                // The kuadu_*, sanzi_* and erzi_* codes below all share way11.
                list1 = ShishiCaiUtil.way11(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral)
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                else
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
            }
            "kuadu_zhongsan" -> {
                list1 = ShishiCaiUtil.way11(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral)
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                else
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
            }
            "kuadu_housan" -> {
                list1 = ShishiCaiUtil.way11(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral)
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                else
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
            }
            "sanzi_zhongsan", "sanzi_housan", "sanzi_qiansan" -> {
                list1 = ShishiCaiUtil.way11(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral)
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                else
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
            }
            "erzi_zhongsan", "erzi_housan", "erzi_qiansan" -> {
                list1 = ShishiCaiUtil.way11(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral)
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                else
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
            }
            "heweishu" -> {
                // heweishu uses way3 and zhenghe uses way1. The *_qiansan/zhongsan/housan and
                // yizi_quanwu codes use way10, and the sanzidingwei_* codes use way13.
                list1 = ShishiCaiUtil.way3(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral)
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                else
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
            }
            "zhenghe" -> {
                list1 = ShishiCaiUtil.way1(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral)
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                else
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
            }
            "yizi_qiansan" -> {
                list1 = ShishiCaiUtil.way10(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral)
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                else
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
            }
            "yizi_zhongsan" -> {
                list1 = ShishiCaiUtil.way10(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral)
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                else
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
            }
            "yizi_housan" -> {
                list1 = ShishiCaiUtil.way10(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral)
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                else
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
            }
            "sanzidingwei_qiansan" -> {
                list1 = ShishiCaiUtil.way13(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral)
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                else
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
            }
            "sanzidingwei_zhongsan" -> {
                list1 = ShishiCaiUtil.way13(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral)
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                else
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
            }
            "sanzidingwei_housan" -> {
                list1 = ShishiCaiUtil.way13(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral)
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                else
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
            }
            "yizi_quanwu" -> {
                list1 = ShishiCaiUtil.way10(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral)
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                else
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
            }
            "zuxuansan_qiansan", "zuxuansan_zhongsan", "zuxuansan_housan", "zuxuanliu_qiansan", "zuxuanliu_zhongsan", "zuxuanliu_housan" -> {
                // For group-select codes, the quick tab becomes an odds display. It shows a red
                // prompt until addQuickBets finds odds that match the selection.
                findViewById<TextView>(R.id.quick_bet_txt).text = Html.fromHtml("赔率:<font color=\"#FF0000\">请选择号码</font>")
                // Cleared here and set back to true at the top of the next betCotent call. The
                // base class reads this flag.
                quick_bet_clickable = false
                // The general tab is relabelled with the quick-bet text and styled as the active
                // tab. The quick tab is styled as inactive.
                findViewById<TextView>(R.id.genetal_bet_txt).text = "快捷投注"
                findViewById<FrameLayout>(R.id.genetal_bet).setBackgroundResource(R.color.yellow2)
                findViewById<TextView>(R.id.genetal_bet_txt).setTextColor(resources.getColor(R.color.white))
                findViewById<FrameLayout>(R.id.quick_bet).setBackgroundResource(R.color.home_bg)
                findViewById<TextView>(R.id.quick_bet_txt).setTextColor(resources.getColor(R.color.normal_txt))
                // The bottom input panel is forced visible, because these codes take their stake
                // from input_velue.
                if (findViewById<FrameLayout>(R.id.bottom_quick_layout).visibility != View.VISIBLE) findViewById<FrameLayout>(R.id.bottom_quick_layout).visibility = View.VISIBLE
                list1 = ShishiCaiUtil.way14(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                // Always a BetSelectAdapter, whatever isGeneral says, and it reports selections
                // through qucikListener.
                val betQuickAdapter = BetSelectAdapter(this, open, list1!!, qucikListener)
                // Checks curRuler rather than rule, so curRuler must already be non-null and
                // should be the same rule. zuxuanliu codes cap the selection at 8 numbers.
                // zuxuansan codes keep the adapter's default.
                if (curRuler!!.code.startsWith("zuxuanliu")) {
                    betQuickAdapter.selectMax = 8
                }
                // Takes the minimum from the first odds item only, so oddPlayItems must not be
                // empty for these codes.
                betQuickAdapter.minSelect = rule.oddPlayItems[0].minSelected
                recyclerView.adapter = betQuickAdapter
            }
            else -> {
                // An unknown code gets an empty general grid and a toast. list1 keeps the previous
                // rule's list.
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                recyclerView.adapter = BetGeneralAdapter(this, open, ArrayList(), generalListener)
                showToast("暂无该玩法")
            }
        }
    }

    /**
     * For group-select codes, the whole selection becomes a single bet whose odds depend on how
     * many numbers were picked. Other codes use the base behaviour.
     */
    override fun addQuickBets(list: ArrayList<BetItem>) {
        if (curRuler == null) return
        when (curRuler!!.code) {
            "zuxuansan_qiansan", "zuxuansan_zhongsan", "zuxuansan_housan", "zuxuanliu_qiansan", "zuxuanliu_zhongsan", "zuxuanliu_housan" -> {
                // bets is cleared before any early return. A rejected input or an unmatched count
                // therefore leaves no stale bet behind.
                bets.clear()
                // A stake that starts with "." returns with bets empty and the bottom summary left
                // as it was.
                if (findViewById<EditText>(R.id.input_velue).text.toString().isNotEmpty() && findViewById<EditText>(R.id.input_velue).text.toString().startsWith(".")) {
                    return
                }
                var val_ = findViewById<EditText>(R.id.input_velue).text.toString()
                // An empty stake is stored as "0", so a bet can still be built before an amount is
                // typed.
                if (val_.isEmpty()) val_ = "0"
                var rule: PlayWayBean.ContentBean.RulesBeanX.RulesBean.OddPlayItemsBean? = null
                // Stops when no odds items exist, so the loop below never runs on an empty list.
                if (curRuler == null || curRuler!!.oddPlayItems?.size == 0) return
                // An empty selection skips the search, which leaves rule null and shows the prompt
                // below.
                if (list.size > 0) for (oddPlayBean in curRuler!!.oddPlayItems) {
                    // Matches by substring on the count's decimal text, and the first hit wins.
                    // For example, 5 selected numbers pick the first item whose name contains "5".
                    // With 1 selected, an earlier item named with "10" would also match.
                    if (oddPlayBean.name.contains(list.size.toString() + "")) {
                        rule = oddPlayBean
                        break
                    }
                }
                // No odds item for this count: the red prompt comes back and bets stays empty.
                if (rule == null) {
                    findViewById<TextView>(R.id.quick_bet_txt).text = Html.fromHtml("赔率:<font color=\"#FF0000\">请选择号码</font>")
                    return
                }
                // Shows the matched item's odds in red in the quick tab.
                val bot = "赔率:<font color=\"#FF0000\">" + rule.odds + "</font>"
                findViewById<TextView>(R.id.quick_bet_txt).text = Html.fromHtml(bot)
                var item: BetItem? = null
                // The first selected item creates the BetItem and supplies its showName and odds
                // fields. Each later item only appends its name. For example, names "1", "3" and
                // "7" give one bet named "1,3,7".
                for (o in list) {
                    if (item == null) {
                        item = BetItem(o.name, o.showName, ItemType.data)
                        item.oddsId = rule.id.toString() + ""
                        item.playCode = rule.playCode
                        item.max = rule.maxBetAmmount.toString() + ""
                        item.min = rule.minBetAmmount.toString() + ""
                        item.odds = rule.odds.toString() + ""
                        item.money = val_
                        bets.add(item)
                    } else item.name = item.name + "," + o.name
                }
                // The count of bets is forced to 1 only while the grid shows a BetSelectAdapter.
                // item is non-null here, because an empty list already returned at the null-rule
                // check.
                if (findViewById<RecyclerView>(R.id.recyclerView).adapter is BetSelectAdapter) {
                    item?.curzhushu = 1
                    shishiscaishowBottomTxt()
                }
            }
            else -> super.addQuickBets(list)
        }
    }

    /**
     * Keeps the stake of the group-select bet in step with the input field. Other codes use the
     * base behaviour.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (curRuler == null) return
        when (curRuler!!.code) {
            "zuxuansan_qiansan", "zuxuansan_zhongsan", "zuxuansan_housan", "zuxuanliu_qiansan", "zuxuanliu_zhongsan", "zuxuanliu_housan" -> {
                // A leading "." is ignored, so bets keep their last valid stake.
                if (s.toString().isNotEmpty() && s.toString().startsWith(".")) return
                // Empty input counts as a stake of "0".
                val text1: String = if (s.toString().isNotEmpty()) s.toString() else "0"
                // With no bets yet, nothing is updated and the summary is left as it was.
                if (bets.size > 0) {
                    for (o in bets) {
                        o.money = text1
                    }
                    shishiscaishowBottomTxt()
                }
            }
            else -> super.onTextChanged(s, start, before, count)
        }
    }

    /**
     * Sends betting for group-select codes to betWay2 and all other codes to the base class. With
     * no current rule, it does nothing.
     */
    override fun betWay() {
        if (curRuler == null) return
        when (curRuler!!.code) {
            "zuxuansan_qiansan", "zuxuansan_zhongsan", "zuxuansan_housan", "zuxuanliu_qiansan", "zuxuanliu_zhongsan", "zuxuanliu_housan" -> betWay2()
            else -> super.betWay()
        }
    }

    /**
     * Writes the bottom bet summary for the group-select path. With no bets, it shows a fixed zero
     * summary.
     */
    fun shishiscaishowBottomTxt() {
        if (bets.isEmpty()) {
            findViewById<TextView>(R.id.bet_num).text = "共0注   共0元"
        } else {
            var s = findViewById<EditText>(R.id.input_velue).text.toString()
            // Empty input or input starting with "." is stored as "0.0", unlike the "0" used in
            // addQuickBets and onTextChanged.
            if (s.isEmpty() || s.startsWith(".")) {
                s = "0.0"
            }
            (bets[0] as BetItem).money = s
            // Only the first bet's curzhushu and money are shown. The amount is the stake string
            // as typed, not multiplied by the count. Group-select bets set the count to 1, so the
            // two match there.
            findViewById<TextView>(R.id.bet_num).text = "共" + (bets[0] as BetItem).curzhushu + "注   " + "共" + (bets[0] as BetItem).money + "元"
        }
    }
}
