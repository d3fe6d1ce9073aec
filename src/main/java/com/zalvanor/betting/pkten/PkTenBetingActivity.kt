/*
 * Shows a draw result as a row of numbered images and fills the betting grid for the selected rule
 * of this game. openResult clears the second row, then shows either a drawing-in-progress label or
 * one inflated image view per drawn number. betCotent picks an item list by rule code. It builds
 * that list through PkTenDataUtil on first use and binds it to a two-column grid. isGeneral
 * decides whether a general or a quick adapter is used. The three lists are kept for as long as
 * the activity lives.
 */
package com.zalvanor.betting.pkten

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.zalvanor.R
import com.zalvanor.betting.base.BaseBettingContentActivity
import com.zalvanor.betting.base.adapter.BetGeneralAdapter
import com.zalvanor.betting.base.adapter.BetQuickAdapter
import com.zalvanor.betting.bean.BetItem
import com.zalvanor.betting.bean.PlayWayBean
import com.zalvanor.betting.pkten.adapter.PKBetGeneralAdapter
import com.zalvanor.betting.pkten.adapter.PKBetQuickPkAdapter
import com.zalvanor.utilcode.util.SizeUtils

/**
 * <p>PKten 投注界面</p>
 */
class PkTenBetingActivity : BaseBettingContentActivity() {
    override fun openResult(inflater: LayoutInflater, result: String, lin1: LinearLayout, lin2: LinearLayout) {
        if (result.isNotEmpty()) {
            // A question mark anywhere in the result means the draw is not finished, so a red
            // drawing-in-progress label replaces the row and no numbers are parsed.
            if (result.contains("?")) {
                val view = TextView(this)
                view.text = "开奖中..."
                view.setTextColor(resources.getColor(R.color.red))
                lin2.removeAllViews()
                lin2.addView(view)
                return
            }
            // The result is a comma-separated list; for example "3,10,1" gives three views in that
            // order.
            val numbers = result.split(",".toRegex())
            lin2.removeAllViews()
            for (data in numbers) {
                val view = inflater.inflate(R.layout.number_text, lin2, false)
                // Each part must parse as an integer, and values outside 1 to 10 still get a view
                // but no background image.
                when (data.toInt()) {
                    1 -> view?.setBackgroundResource(R.mipmap.pk10_01)
                    2 -> view?.setBackgroundResource(R.mipmap.pk10_02)
                    3 -> view?.setBackgroundResource(R.mipmap.pk10_03)
                    4 -> view?.setBackgroundResource(R.mipmap.pk10_04)
                    5 -> view?.setBackgroundResource(R.mipmap.pk10_05)
                    6 -> view?.setBackgroundResource(R.mipmap.pk10_06)
                    7 -> view?.setBackgroundResource(R.mipmap.pk10_07)
                    8 -> view?.setBackgroundResource(R.mipmap.pk10_08)
                    9 -> view?.setBackgroundResource(R.mipmap.pk10_09)
                    10 -> view?.setBackgroundResource(R.mipmap.pk10_10)
                }
                // Each number is a fixed 23dp square with 1dp margins on the left and right.
                val lay = LinearLayout.LayoutParams(SizeUtils.dp2px(23f), SizeUtils.dp2px(23f))
                lay.setMargins(SizeUtils.dp2px(1f), 0, SizeUtils.dp2px(1f), 0)
                lin2.addView(view, lay)
            }
        } else {
            // An empty result just clears the row.
            lin2.removeAllViews()
        }
    }

    /**
     * Item lists for the three known rule codes are built once and reused across calls, so the
     * same BetItem objects are handed to each new adapter.
     */
    var list1: ArrayList<BetItem>? = null
    var list2: ArrayList<BetItem>? = null
    var list3: ArrayList<BetItem>? = null

    override fun betCotent(recyclerView: RecyclerView, open: Boolean, isGeneral: Boolean, rule: PlayWayBean.ContentBean.RulesBeanX.RulesBean?) {
        // A null rule leaves the grid untouched.
        if (rule==null){
            return
        }
        when (rule.code) {
            "shuangmianpan" -> {
                if (list1 == null) {
                    list1 = PkTenDataUtil.way1(rule)
                }else{
                    // Later calls do not rebuild items from the new rule; they only clear each
                    // item's selection and entered amount.
                    list1?.forEach {
                        it.isSelect=false
                        it.money=""
                    }
                }
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                // When isGeneral is true the general adapter gets generalListener; otherwise the
                // quick adapter gets qucikListener, and both use the same list.
                if (isGeneral)
                    recyclerView.adapter = BetGeneralAdapter(this, open, list1!!, generalListener)
                else
                    recyclerView.adapter = BetQuickAdapter(this, open, list1!!, qucikListener)
            }
            "danhao1-10" -> {
                if (list2 == null) {
                    list2 = PkTenDataUtil.way2(rule)
                }else{
                    list2?.forEach {
                        it.isSelect=false
                        it.money=""
                    }
                }
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral)
                    // This rule code uses the PK-specific adapters, which the other two codes do
                    // not.
                    recyclerView.adapter = PKBetGeneralAdapter(this, open, list2!!, generalListener)
                else
                    recyclerView.adapter = PKBetQuickPkAdapter(this, open, list2!!, qucikListener)
            }
            "guan-yajun" -> {
                if (list3 == null) {
                    list3 = PkTenDataUtil.way3(rule)
                }else{
                    list3?.forEach {
                        it.isSelect=false
                        it.money=""
                    }
                }
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                if (isGeneral)
                    recyclerView.adapter = BetGeneralAdapter(this, open, list3!!, generalListener)
                else
                    recyclerView.adapter = BetQuickAdapter(this, open, list3!!, qucikListener)
            }
            else ->{
                // Any other code gets an empty grid plus a toast saying the play type is
                // unavailable.
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                recyclerView.adapter = BetGeneralAdapter(this, open, ArrayList(), generalListener)
                showToast("暂无该玩法")
            }
        }
    }
}
