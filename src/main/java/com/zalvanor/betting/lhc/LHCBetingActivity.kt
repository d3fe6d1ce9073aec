/*
 * Runs the betting screen for one lottery play and picks its item list, layout and adapter from
 * the current rule's code. On start it makes sure the application-wide number map
 * (MyApplication.LHCMap) is loaded from the server and grouped by zodiac into animMap/animIntMap,
 * and only then hands off to the base initView; the fetch re-enters initView when it finishes. For
 * a fixed set of group codes, addQuickBets, onTextChanged and betWay replace the base behaviour:
 * all picks are merged into one BetItem whose count comes from MathUtil.getWaySum, and
 * lhcshowBottomTxt shows that count and the total amount. Header rows from gethead and gethead2
 * let the user select whole zodiac groups by changing the adapter's selection state, and
 * openResult draws a drawn-number string as coloured balls.
 */
package com.zalvanor.betting.lhc

import android.content.Context
import android.os.Bundle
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
import com.lzy.okgo.model.Response
import com.zalvanor.R
import com.zalvanor.app.MyApplication
import com.zalvanor.app.Url
import com.zalvanor.betting.DoubleUitl
import com.zalvanor.betting.ItemType
import com.zalvanor.betting.base.BaseBettingContentActivity
import com.zalvanor.betting.base.adapter.BetGeneralAdapter
import com.zalvanor.betting.base.adapter.BetQuickAdapter
import com.zalvanor.betting.base.adapter.BetSelectAdapter
import com.zalvanor.betting.bean.BetItem
import com.zalvanor.betting.bean.PlayWayBean
import com.zalvanor.betting.lhc.adpater.BaseLHCAdapter
import com.zalvanor.betting.lhc.adpater.BetLHCGeneralAdapter1
import com.zalvanor.betting.lhc.adpater.BetLHCGeneralAdapter2
import com.zalvanor.betting.lhc.adpater.BetLHCQuickAdapter1
import com.zalvanor.betting.lhc.adpater.BetLHCQuickAdapter2
import com.zalvanor.betting.lhc.adpater.BetLHCSelectAdapter
import com.zalvanor.http.HttpManager
import com.zalvanor.http.OkGoCallback
import com.zalvanor.mvp.details.bean.LHCBean
import com.zalvanor.util.MathUtil
import com.zalvanor.utilcode.util.SizeUtils

/**
 * Implements View.OnClickListener only for the twelve zodiac labels that gethead wires to this
 * activity; the four labels from gethead2 use their own lambdas instead.
 */
class LHCBetingActivity : BaseBettingContentActivity(), View.OnClickListener {
    /**
     * Kept so the network callback in getZodiacsToHaoMa can call initView again with the same
     * bundle the system passed in.
     */
    var savedInstanceState: Bundle?=null
    override fun initView(savedInstanceState: Bundle?) {
        this.savedInstanceState = savedInstanceState
        // An empty map means the numbers have not been fetched yet; the request's success callback
        // fills the map and calls initView again, which then takes the else branch. A failed
        // request only shows a toast, so this branch never reaches super.initView.
        if (MyApplication.LHCMap.size == 0) {
            getZodiacsToHaoMa(this)
        } else {
            // Must run before super.initView, because the headers built while the base sets up the
            // screen read animIntMap when a zodiac label is tapped.
            setAnimHasMap()
            super.initView(savedInstanceState)
        }
    }

    /**
     * The twelve zodiac labels of the most recent gethead header, in Anims order; a non-null tag
     * on a label marks it as selected, and onClick counts those tags.
     */
    var animsView = ArrayList<TextView>()
    /**
     * The four group labels of the most recent gethead2 header; only their background colour
     * carries their selected state, while the group itself lives in the adapter's selectlist.
     */
    var animsView2 = ArrayList<TextView>()
    /**
     * After the base handles the open/closed change, every zodiac selection is cleared (tag null,
     * white background). For LHC adapters the active group is dropped as well, and the list is
     * redrawn so rows no longer show the group highlight.
     */
    override fun open(recyclerView: RecyclerView, isOpen: Boolean) {
        super.open(recyclerView, isOpen)
        for (view in animsView) {
            view.tag = null
            view.setBackgroundResource(R.color.white)
        }
        val adapter = recyclerView.adapter
        if (adapter != null && adapter is BaseLHCAdapter) {
            adapter.selectlist = null
            for (view in animsView2) {
                if (view == null) {
                    continue
                }
                view.setBackgroundResource(R.color.white)
            }
            adapter.notifyDataSetChanged()
        }

    }


    /**
     * The codes below are the multi-pick plays: instead of one bet per item, every pick is merged
     * into a single BetItem. Any other code falls through to the base class. The same code set
     * appears in onTextChanged and betWay, so adding a play here means adding it to all three and
     * to betCotent.
     */
    override fun addQuickBets(list: ArrayList<BetItem>) {
        if (curRuler == null) {
            return
        }
        when (curRuler?.code) {
            "w_bz",
            "ba_bz",
            "shi_bz",
            "jiu_bz",
            "liu_bz",
            "qi_bz",
            "shie_bz",
            "shiy_bz",
            "hx_ex",
            "hx_sanx",
            "hx_six",
            "hx_wux",
            "hx_syx",
            "hx_qix",
            "hx_bax",
            "hx_jiux",
            "hx_liux",
            "hx_shix",
            "tc",
            "eqz",
            "sqz",
            "siqz",
            "szy",
            "eztzze",
            "eztzzt",
            "szezze",
            "szezzs"
            ,"erx_lbz",
            "erx_lz",
            "erw_lbz",
            "erw_lz",
            "sanx_lbz",
            "sanx_lz",
            "sanw_lbz",
            "sanw_lz",
            "six_lbz",
            "six_lz",
            "siw_lbz",
            "siw_lz",
            "wux_lz" -> {
                // Cleared first so bets holds at most one merged entry, which lhcshowBottomTxt
                // reads as bets[0]. The early return below therefore leaves bets empty.
                bets.clear()
                var input = findViewById<EditText>(R.id.input_velue).text?.toString()
                // A value like ".5" is still being typed and cannot be used yet, so no bet is
                // built.
                if (input.toString().isNotEmpty() && input.toString().startsWith(".")) {
                    return
                }
                if (input.isNullOrEmpty()) {
                    input = "0"
                }
                // The first item supplies oddsId, playCode, limits and odds for the whole entry;
                // later items only add their names. For example, picks named 03, 17 and 28 give
                // one bet named "03,17,28" with the odds of 03.
                var bet: BetItem? = null
                for (item in list) {
                    if (bet == null) {
                        bet = BetItem(item.name, item.showName, ItemType.data)
                        bet.oddsId = item.oddsId
                        bet.playCode = item.playCode
                        bet.max = item.max
                        bet.min = item.min
                        bet.odds = item.odds
                        bet.money = input
                        bets.add(bet)
                    } else {
                        bet.name = bet.name + "," + item.name
                    }
                }
                // The count of combinations comes from MathUtil.getWaySum, using the number of
                // picks and the select adapter's minSelect. The two checks cover the two select
                // adapter types that betCotent can install; with any other adapter curzhushu is
                // not set here and the bottom text is not refreshed.
                if (findViewById<RecyclerView>(R.id.recyclerView).adapter is BetSelectAdapter) {
                    val way = MathUtil.getWaySum(
                        list.size, (findViewById<RecyclerView>(R.id.recyclerView).adapter as BetSelectAdapter).minSelect
                    )
                    bet?.curzhushu = way
                    lhcshowBottomTxt()
                }
                if (findViewById<RecyclerView>(R.id.recyclerView).adapter is BetLHCSelectAdapter) {
                    val way = MathUtil.getWaySum(
                        list.size, (findViewById<RecyclerView>(R.id.recyclerView).adapter as BetLHCSelectAdapter).minSelect
                    )
                    bet?.curzhushu = way
                    lhcshowBottomTxt()
                }
            }
            else ->
                super.addQuickBets(list)
        }
    }

    /**
     * For the multi-pick codes, a new amount is written into every entry of bets and the totals
     * are redrawn. Other codes are handled by the base class.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (curRuler == null) {
            return
        }
        when (curRuler?.code) {
            "w_bz",
            "ba_bz",
            "shi_bz",
            "jiu_bz",
            "hx_ex",
            "hx_sanx",
            "hx_six",
            "hx_wux",
            "hx_syx",
            "hx_qix",
            "hx_bax",
            "hx_jiux",
            "hx_liux",
            "hx_shix"
            ,"liu_bz",
            "qi_bz",
            "shie_bz",
            "shiy_bz",
            "tc",
            "eqz",
            "sqz",
            "szy",
            "siqz",
            "eztzze",
            "eztzzt",
            "szezze",
            "szezzs"
            ,"erx_lbz",
            "erx_lz",
            "erw_lbz",
            "erw_lz",
            "sanx_lbz",
            "sanx_lz",
            "sanw_lbz",
            "sanw_lz",
            "six_lbz",
            "six_lz",
            "siw_lbz",
            "siw_lz",
            "wux_lz" -> {

                // A leading "." is ignored until more is typed, and an empty field counts as "0".
                // Nothing is redrawn when no bet has been merged yet.
                var input = s.toString()
                if (input.isNotEmpty() && input.startsWith(".")) {
                    return
                }
                if (input.isNullOrEmpty()) {
                    input = "0"
                }
                if (bets.size > 0) {
                    for (bet in bets) {
                        bet.money = input
                    }
                    lhcshowBottomTxt()
                }
            }
            else -> super.onTextChanged(s, start, before, count)
        }
    }

    /**
     * The multi-pick codes submit through betWay2 from the base class instead of the base betWay.
     */
    override fun betWay() {
        if (curRuler == null) {
            return
        }
        when (curRuler?.code) {
            "w_bz",
            "ba_bz",
            "shi_bz",
            "jiu_bz",
            "liu_bz",
            "qi_bz",
            "shie_bz",
            "shiy_bz",
            "hx_ex",
            "hx_sanx",
            "hx_six",
            "hx_wux",
            "hx_syx",
            "hx_qix",
            "hx_bax",
            "hx_jiux",
            "hx_liux",
            "hx_shix",
            "tc",
            "eqz",
            "sqz",
            "szy",
            "siqz",
            "eztzze",
            "eztzzt",
            "szezze",
            "szezzs"
            ,"erx_lbz",
            "erx_lz",
            "erw_lbz",
            "erw_lz",
            "sanx_lbz",
            "sanx_lz",
            "sanw_lbz",
            "sanw_lz",
            "six_lbz",
            "six_lz",
            "siw_lbz",
            "siw_lz",
            "wux_lz" -> {
                betWay2()
            }
            else -> super.betWay()
        }
    }

    /**
     * Reads the amount straight from the input field rather than from the bet, treats an empty or
     * "."-leading value as "0.0", and writes it back into bets[0].money before computing the
     * total. For example, an amount of 2 with curzhushu 10 gives 2 × 10 = 20 through
     * DoubleUitl.mul. An empty bets list shows zero bets and zero yuan.
     */
    fun lhcshowBottomTxt() {
        if (bets.isEmpty()) {
            findViewById<TextView>(R.id.bet_num).text = "共0注   共0元"
        } else {
            var input = findViewById<EditText>(R.id.input_velue).text.toString()
            if (input.isEmpty() || input.startsWith(".")) {
                input = "0.0"
            }
            bets[0].money = input
            val mul = DoubleUitl.mul(input.toDouble(), bets[0].curzhushu.toDouble())
            findViewById<TextView>(R.id.bet_num).text = "共${bets[0].curzhushu}注   共${mul}元"
        }
    }

    /**
     * The items built by LHCWayUtil for the current rule; each betCotent call replaces it, and it
     * is passed to the new adapter.
     */
    var list1: ArrayList<BetItem>? = null
    /**
     * Chooses, by rule.code, which LHCWayUtil.wayN builder fills list1, whether the grid has two
     * columns or is a single list, and which adapter shows it. Most plays pick a general or quick
     * adapter from isGeneral. The multi-pick plays always use a select adapter and turn the two
     * tabs into an odds display, whatever isGeneral says.
     */
    override fun betCotent(
        recyclerView: RecyclerView,
        open: Boolean,
        isGeneral: Boolean,
        rule: PlayWayBean.ContentBean.RulesBeanX.RulesBean?
    ) {
        if (rule == null) {
            return
        }
        // Resets both tab labels (general betting, quick betting) and the quick tab's
        // clickability, so that a multi-pick rule chosen earlier does not leave its odds label and
        // disabled tab on a plain rule.
        findViewById<TextView>(R.id.genetal_bet_txt).text = "一般投注"
        findViewById<TextView>(R.id.quick_bet_txt).text = "快捷投注"
        quick_bet_clickable = true
        when (rule.code) {
            "eztzze",
            "eztzzt",
            "szezze",
            "szezzs",
            "tc",
            "eqz",
            "sqz",
            "szy",
            "siqz" -> {
                // With at least one odds entry, the quick tab becomes a non-clickable red odds
                // label, and the general tab is renamed to quick betting and highlighted. The
                // bottom quick-entry bar is shown so that the merged bet's amount can be typed.
                if (rule.oddPlayItems.size > 0) {
                    val txt = "赔率:<font color=\"#FF0000\">${rule.oddPlayItems[0].odds}</font>"
                    findViewById<TextView>(R.id.quick_bet_txt).text = Html.fromHtml(txt)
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
                // A two-column grid of the way3 items with the twelve-zodiac header on top. At
                // most 10 picks are allowed, and the minimum comes from the first odds entry when
                // one exists.
                list1 = LHCWayUtil.way3(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                val adapter =
                    BetSelectAdapter(this, open, list1!!, qucikListener)
                adapter.addHeaderView(gethead())
                adapter.selectMax = 10
                if (rule.oddPlayItems.size > 0) {
                    adapter.minSelect = rule.oddPlayItems[0].minSelected
                }
                recyclerView.adapter = adapter
            }

            "z1t",
            "z2t",
            "z3t",
            "z4t",
            "z5t",
            "z6t",
            "tm_a",
            "tm_b",
            "zm_a",
            "zm_b" -> {
                // These codes share way1 items in a two-column grid, shown with the general or
                // quick adapter that matches isGeneral.
                list1 = LHCWayUtil.way1(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral) {
                    val generalAdapter =
                        BetGeneralAdapter(this, open, list1!!, generalListener)
                    recyclerView.adapter = generalAdapter
                } else {
                    val quickAdapter = BetQuickAdapter(this, open, list1!!, qucikListener)
                    recyclerView.adapter = quickAdapter
                }
            }
            "bb" -> {
                // "bb" uses way4 items in a single column with the first pair of LHC-specific
                // adapters.
                list1 = LHCWayUtil.way4(rule)
                recyclerView.layoutManager = LinearLayoutManager(this)
                if (isGeneral) {
                    val adapter =
                        BetLHCGeneralAdapter1(this, open, list1!!, generalListener)
                    recyclerView.adapter = adapter
                } else {
                    val adapter =
                        BetLHCQuickAdapter1(this, open, list1!!, qucikListener)
                    recyclerView.adapter = adapter
                }
            }
            "zm16" -> {
                // "zm16" uses way2 items in the same two-column general/quick setup as the way1
                // codes.
                list1 = LHCWayUtil.way2(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral) {
                    val adapter =
                        BetGeneralAdapter(this, open, list1!!, generalListener)
                    recyclerView.adapter = adapter
                } else {
                    val adapter =
                        BetQuickAdapter(this, open, list1!!, qucikListener)
                    recyclerView.adapter = adapter
                }
            }
            "ztxztw" -> {
                // "ztxztw" uses way5 items in a single column with the second pair of LHC-specific
                // adapters; no group header is added.
                list1 = LHCWayUtil.way5(rule)
                recyclerView.layoutManager = LinearLayoutManager(this)
                if (isGeneral) {
                    val adapter =
                        BetLHCGeneralAdapter2(this, open, list1!!, generalListener)
                    recyclerView.adapter = adapter
                } else {
                    val adapter =
                        BetLHCQuickAdapter2(this, open, list1!!, qucikListener)
                    recyclerView.adapter = adapter
                }
            }
            "txsm" -> {
                // Only this code adds the gethead2 group header, so the four group buttons and
                // their selectlist handling exist only for this play.
                list1 = LHCWayUtil.way6(rule)
                recyclerView.layoutManager = LinearLayoutManager(this)
                if (isGeneral) {
                    val adapter =
                        BetLHCGeneralAdapter2(this, open, list1!!, generalListener)
                    adapter.addHeaderView(gethead2())
                    recyclerView.adapter = adapter
                } else {
                    val adapter =
                        BetLHCQuickAdapter2(this, open, list1!!, qucikListener)
                    adapter.addHeaderView(gethead2())
                    recyclerView.adapter = adapter
                }
            }
            "hx_bax",
            "hx_qix",
            "hx_six",
            "hx_syx",
            "hx_wux",
            "hx_ex",
            "hx_jiux",
            "hx_liux",
            "hx_sanx",
            "hx_shix" -> {
                // These plays have two odds, shown as "first/second". With fewer than two odds
                // entries the tabs keep their plain labels, but the select adapter is still
                // installed.
                if (rule.oddPlayItems.size >= 2) {
                    val txt =
                        "赔率:<font color=\"#FF0000\">${rule.oddPlayItems[0].odds}/${rule.oddPlayItems[1].odds}</font>"
                    findViewById<TextView>(R.id.quick_bet_txt).text = Html.fromHtml(txt)
                    findViewById<TextView>(R.id.genetal_bet_txt).text = "快捷投注"
                    quick_bet_clickable = false
                    findViewById<FrameLayout>(R.id.genetal_bet).setBackgroundResource(R.color.yellow2)
                    findViewById<TextView>(R.id.genetal_bet_txt).setTextColor(resources.getColor(R.color.white))
                    findViewById<FrameLayout>(R.id.quick_bet).setBackgroundResource(R.color.home_bg)
                    findViewById<TextView>(R.id.quick_bet_txt).setTextColor(resources.getColor(R.color.normal_txt))
                    if (findViewById<FrameLayout>(R.id.bottom_quick_layout).visibility != View.VISIBLE) {
                        findViewById<FrameLayout>(R.id.bottom_quick_layout).visibility = View.VISIBLE
                    }
                }
                // way7 items in a single column with the LHC select adapter; minSelect comes from
                // the first odds entry, and this branch sets no selectMax.
                list1 = LHCWayUtil.way7(rule)
                recyclerView.layoutManager = LinearLayoutManager(this)
                val adapter =
                    BetLHCSelectAdapter(this, open, list1!!, qucikListener)
                if (rule.oddPlayItems.size > 0) {
                    adapter.minSelect = rule.oddPlayItems[0].minSelected
                }
                recyclerView.adapter = adapter
            }

            "erw_lbz",
            "erw_lz",
            "siw_lz",
            "sanw_lz",
            "sanw_lbz",
            "siw_lbz"->{
                // Same two-odds tab treatment as the hx_ codes above.
                if (rule.oddPlayItems.size >= 2) {
                    val txt =
                        "赔率:<font color=\"#FF0000\">${rule.oddPlayItems[0].odds}/${rule.oddPlayItems[1].odds}</font>"
                    findViewById<TextView>(R.id.quick_bet_txt).text = Html.fromHtml(txt)
                    findViewById<TextView>(R.id.genetal_bet_txt).text = "快捷投注"
                    quick_bet_clickable = false
                    findViewById<FrameLayout>(R.id.genetal_bet).setBackgroundResource(R.color.yellow2)
                    findViewById<TextView>(R.id.genetal_bet_txt).setTextColor(resources.getColor(R.color.white))
                    findViewById<FrameLayout>(R.id.quick_bet).setBackgroundResource(R.color.home_bg)
                    findViewById<TextView>(R.id.quick_bet_txt).setTextColor(resources.getColor(R.color.normal_txt))
                    if (findViewById<FrameLayout>(R.id.bottom_quick_layout).visibility != View.VISIBLE) {
                        findViewById<FrameLayout>(R.id.bottom_quick_layout).visibility = View.VISIBLE
                    }
                }
                // way8 items in a single column; picks are capped at 6.
                list1 = LHCWayUtil.way8(rule)
                recyclerView.layoutManager = LinearLayoutManager(this)
                val adapter =
                    BetLHCSelectAdapter(this, open, list1!!, qucikListener)
                if (rule.oddPlayItems.size > 0) {
                    adapter.minSelect = rule.oddPlayItems[0].minSelected
                }
                adapter.selectMax=6
                recyclerView.adapter = adapter
            }
            "erx_lbz",
            "erx_lz",
            "six_lz",
            "wux_lz",
            "sanx_lz",
            "sanx_lbz",
            "six_lbz"->{

                // Same two-odds tab treatment as the two groups above.
                if (rule.oddPlayItems.size >= 2) {
                    val txt =
                        "赔率:<font color=\"#FF0000\">${rule.oddPlayItems[0].odds}/${rule.oddPlayItems[1].odds}</font>"
                    findViewById<TextView>(R.id.quick_bet_txt).text = Html.fromHtml(txt)
                    findViewById<TextView>(R.id.genetal_bet_txt).text = "快捷投注"
                    quick_bet_clickable = false
                    findViewById<FrameLayout>(R.id.genetal_bet).setBackgroundResource(R.color.yellow2)
                    findViewById<TextView>(R.id.genetal_bet_txt).setTextColor(resources.getColor(R.color.white))
                    findViewById<FrameLayout>(R.id.quick_bet).setBackgroundResource(R.color.home_bg)
                    findViewById<TextView>(R.id.quick_bet_txt).setTextColor(resources.getColor(R.color.normal_txt))
                    if (findViewById<FrameLayout>(R.id.bottom_quick_layout).visibility != View.VISIBLE) {
                        findViewById<FrameLayout>(R.id.bottom_quick_layout).visibility = View.VISIBLE
                    }
                }
                // way9 items in a single column; picks are capped at 6.
                list1 = LHCWayUtil.way9(rule)
                recyclerView.layoutManager = LinearLayoutManager(this)
                val adapter =
                    BetLHCSelectAdapter(this, open, list1!!, qucikListener)
                if (rule.oddPlayItems.size > 0) {
                    adapter.minSelect = rule.oddPlayItems[0].minSelected
                }
                adapter.selectMax=6
                recyclerView.adapter = adapter
            }
            "jiu_bz",
            "liu_bz",
            "shi_bz",
            "w_bz",
            "ba_bz",
            "qi_bz",
            "shie_bz",
            "shiy_bz" -> {
                // Single-odds plays that share the way3 grid and the zodiac header with the tc/eqz
                // group, but whose pick cap depends on the minimum.
                if (rule.oddPlayItems.size > 0) {
                    val txt = "赔率:<font color=\"#FF0000\">${rule.oddPlayItems[0].odds}</font>"
                    findViewById<TextView>(R.id.quick_bet_txt).text = Html.fromHtml(txt)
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
                list1 = LHCWayUtil.way3(rule)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                val adapter =
                    BetSelectAdapter(this, open, list1!!, qucikListener)
                adapter.addHeaderView(gethead())
                if (rule.oddPlayItems.size > 0) {
                    adapter.minSelect = rule.oddPlayItems[0].minSelected
                }
                // The cap grows with the minimum: a minSelect up to 7 allows 10 picks, 8 to 10
                // allows minSelect + 3 (9 gives 12), and above 10 allows minSelect + 2 (11 gives
                // 13).
                if (adapter.minSelect <= 7) {
                    adapter.selectMax = 10;
                } else if (adapter.minSelect <= 10) {
                    adapter.selectMax = adapter.minSelect + 3;
                } else {
                    adapter.selectMax = adapter.minSelect + 2;
                }
                recyclerView.adapter = adapter
            }
            else -> {
                // An unknown code gets an empty grid so the list never shows a previous rule's
                // items, and a toast says the play is not available.
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                recyclerView.adapter =
                    BetGeneralAdapter(this, open, ArrayList<BetItem>(), generalListener)
                showToast("暂无该玩法")
            }
        }
    }

    /**
     * Shared by every instance of this activity, so the zodiac grouping built by setAnimHasMap
     * survives across screens for the life of the process.
     */
    companion object {
        /**
         * Zodiac name to the LHCMap entries of that zodiac.
         */
        var animMap = HashMap<String, ArrayList<LHCBean.ContentBean>>()
        /**
         * Zodiac name to its numbers as num.toString(), which has no zero padding: number 5 is
         * stored as "5", while its LHCMap key is "05". onClick matches these strings against
         * LHCWayUtil.formatName of each item's showName.
         */
        var animIntMap = HashMap<String, ArrayList<String>>()
        /**
         * The twelve zodiac names in the order gethead writes them onto anim1 to anim12.
         */
        var Anims = arrayOf(
            "鼠",
            "牛",
            "虎",
            "兔",
            "龙",
            "蛇",
            "马",
            "羊",
            "猴",
            "鸡",
            "狗",
            "猪"
        )
        /**
         * Set while grouping to the zodiac whose list reaches exactly five entries; if more than
         * one does, the last one reached wins.
         */
        var benAnim = ""
    }

    /**
     * Builds the zodiac header for select grids: it inflates the layout, sends all twelve label
     * clicks to onClick and labels them in Anims order. The layout must contain anim1 to anim12,
     * or the !! calls below throw.
     */
    fun gethead(): View? {
        if (inflater == null) {
            inflater = LayoutInflater.from(this)
        }
        val view = inflater?.inflate(R.layout.betting_lhc_head_layout_layout, null)
        val anims1 = view?.findViewById<TextView>(R.id.anim1)
        val anims2 = view?.findViewById<TextView>(R.id.anim2)
        val anims3 = view?.findViewById<TextView>(R.id.anim3)
        val anims4 = view?.findViewById<TextView>(R.id.anim4)
        val anims5 = view?.findViewById<TextView>(R.id.anim5)
        val anims6 = view?.findViewById<TextView>(R.id.anim6)
        val anims7 = view?.findViewById<TextView>(R.id.anim7)
        val anims8 = view?.findViewById<TextView>(R.id.anim8)
        val anims9 = view?.findViewById<TextView>(R.id.anim9)
        val anims10 = view?.findViewById<TextView>(R.id.anim10)
        val anims11 = view?.findViewById<TextView>(R.id.anim11)
        val anims12 = view?.findViewById<TextView>(R.id.anim12)
        anims1?.setOnClickListener(this)
        anims2?.setOnClickListener(this)
        anims3?.setOnClickListener(this)
        anims4?.setOnClickListener(this)
        anims5?.setOnClickListener(this)
        anims6?.setOnClickListener(this)
        anims7?.setOnClickListener(this)
        anims8?.setOnClickListener(this)
        anims9?.setOnClickListener(this)
        anims10?.setOnClickListener(this)
        anims11?.setOnClickListener(this)
        anims12?.setOnClickListener(this)

        // Cleared so that open() and onClick count and reset only the labels of this header, not
        // those of one built for an earlier rule.
        animsView.clear()
        animsView.add(anims1!!)
        animsView.add(anims2!!)
        animsView.add(anims3!!)
        animsView.add(anims4!!)
        animsView.add(anims5!!)
        animsView.add(anims6!!)
        animsView.add(anims7!!)
        animsView.add(anims8!!)
        animsView.add(anims9!!)
        animsView.add(anims10!!)
        animsView.add(anims11!!)
        animsView.add(anims12!!)
        // count walks animsView in step with Anims; both hold twelve entries, so anim1 gets the
        // first name and anim12 the last.
        var count = 0
        Anims.forEach {
            animsView[count++].text = "$it"
        }
        return view
    }

     /**
      * Four fixed groups of six zodiac names. Groups 1 and 2 share no name and together cover all
      * twelve, and the same holds for groups 3 and 4.
      */
     val head2Anims1 = arrayListOf<String>("鼠", "虎", "兔", "龙", "蛇", "猴")
     val head2Anims2 = arrayListOf<String>("牛", "马", "羊", "鸡", "狗", "猪")

     val head2Anims3 = arrayListOf<String>("牛", "兔", "蛇", "羊", "鸡", "猪")
     val head2Anims4 = arrayListOf<String>("鼠", "虎", "龙", "马", "猴", "狗")
    /**
     * Builds the four-button group header. Tapping a button makes its group the adapter's
     * selectlist and highlights only that button; tapping the active button again clears
     * selectlist and its highlight. The button used is the only difference between the four
     * listeners.
     */
    fun gethead2(): View? {
        if (inflater == null) {
            inflater = LayoutInflater.from(this)
        }
        val view = inflater?.inflate(R.layout.betting_lhc_head2_layout_layout, null)
        val anims1 = view?.findViewById<TextView>(R.id.anim1)
        val anims2 = view?.findViewById<TextView>(R.id.anim2)
        val anims3 = view?.findViewById<TextView>(R.id.anim3)
        val anims4 = view?.findViewById<TextView>(R.id.anim4)

        animsView2.clear()
        animsView2.add(anims1!!)
        animsView2.add(anims2!!)
        animsView2.add(anims3!!)
        animsView2.add(anims4!!)
        anims1.setOnClickListener {
            val adapter = findViewById<RecyclerView>(R.id.recyclerView).adapter
            if (adapter != null) {
                // The closed-market check runs only when an adapter is installed; a closed market
                // shows the closed toast and changes nothing.
                if (!openState) {
                    showToast("封盘中...")
                    return@setOnClickListener
                }
                if (adapter is BaseLHCAdapter) {
                    // != compares the list contents, so a selectlist holding another group, or a
                    // copy of this one, is replaced rather than cleared.
                    if (adapter.selectlist == null || adapter.selectlist != head2Anims1) {
                        adapter.selectlist = head2Anims1
                        anims1.setBackgroundResource(R.color.yellow4)
                        anims2?.setBackgroundResource(R.color.white)
                        anims3?.setBackgroundResource(R.color.white)
                        anims4?.setBackgroundResource(R.color.white)
                    } else {
                        adapter.selectlist = null
                        anims1.setBackgroundResource(R.color.white)
                    }
                    adapter.notifyDataSetChanged()
                    if (adapter is BetLHCQuickAdapter2) {
                        // For the quick adapter, every item's isSelect is recomputed from the new
                        // group, so items outside the group lose their selection, and clearing the
                        // group deselects all items. addData then runs on the adapter's side.
                        adapter.datas.forEach {
                            it.isSelect =
                                adapter.selectlist?.isNotEmpty() == true  && adapter.selectlist!!.contains(it.name)
                        }
                        adapter.addData()
                    }
                }
            }
        }

        anims2.setOnClickListener {
            val adapter = findViewById<RecyclerView>(R.id.recyclerView).adapter
            if (adapter != null) {
                if (!openState) {
                    showToast("封盘中...")
                    return@setOnClickListener
                }
                if (adapter is BaseLHCAdapter) {
                    if (adapter.selectlist == null || adapter.selectlist != head2Anims2) {
                        adapter.selectlist = head2Anims2
                        anims1?.setBackgroundResource(R.color.white)
                        anims2.setBackgroundResource(R.color.yellow4)
                        anims3?.setBackgroundResource(R.color.white)
                        anims4?.setBackgroundResource(R.color.white)
                    } else {
                        adapter.selectlist = null
                        anims2.setBackgroundResource(R.color.white)
                    }
                    adapter.notifyDataSetChanged()
                    if (adapter is BetLHCQuickAdapter2) {
                        adapter.datas.forEach {
                            it.isSelect =
                                adapter.selectlist?.isNotEmpty() == true  && adapter.selectlist!!.contains(it.name)
                        }
                        adapter.addData()
                    }
                }
            }
        }
        anims3.setOnClickListener {
            val adapter = findViewById<RecyclerView>(R.id.recyclerView).adapter
            if (adapter != null) {
                if (!openState) {
                    showToast("封盘中...")
                    return@setOnClickListener
                }
                if (adapter is BaseLHCAdapter) {
                    if (adapter.selectlist == null || adapter.selectlist != head2Anims3) {
                        adapter.selectlist = head2Anims3
                        anims1?.setBackgroundResource(R.color.white)
                        anims2?.setBackgroundResource(R.color.white)
                        anims3.setBackgroundResource(R.color.yellow4)
                        anims4?.setBackgroundResource(R.color.white)
                    } else {
                        adapter.selectlist = null
                        anims3.setBackgroundResource(R.color.white)
                    }
                    adapter.notifyDataSetChanged()
                    if (adapter is BetLHCQuickAdapter2) {
                        adapter.datas.forEach {
                            it.isSelect =
                                adapter.selectlist?.isNotEmpty() == true  && adapter.selectlist!!.contains(it.name)
                        }
                        adapter.addData()
                    }
                }
            }
        }
        anims4.setOnClickListener {
            val adapter = findViewById<RecyclerView>(R.id.recyclerView).adapter
            if (adapter != null) {
                if (!openState) {
                    showToast("封盘中...")
                    return@setOnClickListener
                }
                if (adapter is BaseLHCAdapter) {
                    if (adapter.selectlist == null || adapter.selectlist != head2Anims4) {
                        adapter.selectlist = head2Anims4
                        anims1?.setBackgroundResource(R.color.white)
                        anims2?.setBackgroundResource(R.color.white)
                        anims3?.setBackgroundResource(R.color.white)
                        anims4.setBackgroundResource(R.color.yellow4)
                    } else {
                        adapter.selectlist = null
                        anims4.setBackgroundResource(R.color.white)
                    }
                    adapter.notifyDataSetChanged()
                    if (adapter is BetLHCQuickAdapter2) {
                        adapter.datas.forEach {
                            it.isSelect =
                                adapter.selectlist?.isNotEmpty() == true  && adapter.selectlist!!.contains(it.name)
                        }
                        adapter.addData()
                    }
                }
            }
        }
        return view
    }

    /**
     * Handles taps on gethead's zodiac labels. A selected label (non-null tag) is deselected
     * together with its numbers. An unselected one is selected only if fewer than two are already
     * selected and the new total stays within selectMax. The pick limits and number changes apply
     * only while a BetSelectAdapter is installed; the label itself toggles either way.
     */
    override fun onClick(v: View) {
        if (!openState) {
            showToast("封盘中...")
            return
        }
        var anim = v as TextView
        var isOpen = false
        var tag = anim.tag
        if (tag == null) {
            isOpen = false
        } else {
            isOpen = true
        }
        // Deselecting resets the label's look at once; the numbers are released further down.
        if (isOpen) {
            anim.setBackgroundResource(R.color.white)
            anim.tag = null
            anim.setBackgroundResource(R.color.white)
        }
        var text = anim.text.toString()
        val adapter = findViewById<RecyclerView>(R.id.recyclerView).adapter
        if (adapter != null && adapter is BetSelectAdapter) {
            // The label text is the key, so animIntMap must already hold every zodiac name
            // (setAnimHasMap run on a full LHCMap), or the !! uses below throw.
            val items = animIntMap.get(text)
            if (!isOpen) {
                var selectAnimCount = 0
                animsView.forEach {
                    if (it.tag != null) {
                        selectAnimCount++
                    }
                }
                // At most two zodiac labels may be selected at once; the toast says only two
                // zodiac groups can be picked.
                if (selectAnimCount >= 2) {
                    showToast("只能包选俩组生肖")
                    return
                }
                // Counts items that are already picked or would be picked by this zodiac, each
                // counted once. For example, 3 picks plus a 5-number zodiac that shares 1 of them
                // gives 7, which a selectMax of 10 accepts.
                var selectCount = 0;
                adapter?.datas?.forEach {
                    if (it.isSelect || items!!.contains(LHCWayUtil.formatName(it.showName))) {
                        selectCount++;
                    }
                };

                // A selectMax of 0 or less means no cap. Returning here happens before the tag is
                // set, so the label stays unselected.
                if ( adapter.selectMax > 0 && selectCount > adapter.selectMax) {
                    showToast("选中不能超过" + adapter.selectMax + "个");
                    return;
                }

                adapter?.datas?.forEach {
                    if (items!!.contains(LHCWayUtil.formatName(it.showName))) {
                        it.isSelect = true
                    }
                }
            }
            // Releases only this zodiac's numbers; numbers picked one by one or through the other
            // selected zodiac stay picked unless they belong to this one.
            if (isOpen) {
                adapter?.datas?.forEach {
                    if (items!!.contains(LHCWayUtil.formatName(it.showName))) {
                        it.isSelect = false
                    }
                }
            }
        }
        // The tag is the selection marker that open() and the count above read.
        if (!isOpen) {
            anim.tag = anim
            anim.setBackgroundResource(R.color.yellow4)
        }

        // addData on the select adapter runs once the selection has changed, on both the select
        // and deselect paths.
        val adapter1 = findViewById<RecyclerView>(R.id.recyclerView).adapter
        if (adapter1 != null && adapter1 is BetSelectAdapter) {
            (adapter1 as BetSelectAdapter)?.addData()
        }
    }

    //设置生肖
    fun setAnimHasMap() {
        if (animMap.size == 0) {
            var keys = MyApplication.LHCMap.keys
            keys?.forEach {
                val map = MyApplication.LHCMap.get(it)
                if (!animMap.containsKey(map?.zodia)) {
                    animMap.put(
                        map!!.zodia,
                        ArrayList<LHCBean.ContentBean>().apply { add(map) })
                    animIntMap.put(
                        map.zodia,
                        ArrayList<String>().apply { add(map.num.toString()) })
                } else {
                    animMap.get(map!!.zodia)?.add(map)
                    animIntMap.get(map.zodia)?.add(map.num.toString())
                    if (animMap.get(map.zodia)?.size == 5) {
                        benAnim = map.zodia
                    }
                }
            }
        }
    }

    /**
     * Draws a comma-separated draw result into lin2. A result containing "?" is treated as not yet
     * drawn and shows a red "draw in progress" label; an empty result just clears the row.
     */
    override fun openResult(inflater: LayoutInflater, result: String, lin1: LinearLayout, lin2:LinearLayout) {
        if (!result.isNullOrEmpty()) {
          if(result.contains("?")){
              //开奖中…
              var textView=TextView(this)
              textView.text="开奖中..."
              textView?.setTextColor(resources.getColor(R.color.red))
              lin2.removeAllViews()
              lin2.addView(textView)
          }else {
              // A "+" label goes in front of the last number, so "01,02,03,04,05,06,07" shows six
              // balls, "+", then the seventh. Only the number balls get the 30dp layout params;
              // the "+" keeps the params from its inflated layout.
              val numbers = result.split(",")
              lin2.removeAllViews()
              for (i in numbers.indices) {
                  if (i == numbers.size - 1) {
                      val un = inflater.inflate(R.layout.number_text, lin2, false)
                      (un as TextView).text = "+"
                      lin2.addView(un)
                  }
                  val number = numbers[i]
                  val view = inflater.inflate(R.layout.number_text, lin2, false)
                  // Numbers are looked up with the zero-padded keys that getZodiacsToHaoMa stores,
                  // so a result must use "05" rather than "5". A number missing from the map is
                  // still added, but with the text and background it was inflated with.
                  if (MyApplication.LHCMap.containsKey(number)) {
                      val wave = MyApplication.LHCMap[number]?.wave
                      val text = view as TextView
                      text.text = number
                      // The wave name picks the ball image: green, blue or red; any other value
                      // leaves the inflated background.
                      when (wave!!) {
                          "绿" -> text.setBackgroundResource(R.mipmap.lhc_lv)
                          "蓝" -> text.setBackgroundResource(R.mipmap.lhc_lan)
                          "红" -> text.setBackgroundResource(R.mipmap.lhc_hong)
                          else -> {
                          }
                      }
                  }
                  val params = LinearLayout.LayoutParams(
                      SizeUtils.dp2px(30f),
                      SizeUtils.dp2px(30f)
                  )
                  params.setMargins(SizeUtils.dp2px(1f), 0, SizeUtils.dp2px(1f), 0)
                  lin2.addView(
                      view,
                      params
                  )
              }
          }
        } else {
            lin2.removeAllViews()
        }
    }

    /**
     * Loads the number list from the server and stores each entry in the application-wide LHCMap
     * under a two-digit key (7 becomes "07", 23 stays "23"). It then re-runs initView with the
     * saved bundle, which now finds the map filled and goes on to group it and build the screen.
     */
    public fun getZodiacsToHaoMa(context: Context) {
        HttpManager.getObject(
            context,
            LHCBean::class.java,
            Url.getZodiacsToHaoMa,
            null,
            object : OkGoCallback<LHCBean>() {
                override fun onSuccess(response: LHCBean) {
                    for (content in response.content) {
                        if (content.num < 10) {
                            MyApplication.LHCMap.put("0" + content.num, content)
                        } else {
                            MyApplication.LHCMap.put("" + content.num, content)
                        }
                    }
                    initView(savedInstanceState)
                }

                // Both failure paths only show a request-error toast; initView is not called
                // again, so the screen is not set up further.
                override fun parseError() {
                    showToast("请求出错")
                }

                override fun onError(response: Response<String>) {
                    showToast("请求出错")
                }
            })
    }
}
