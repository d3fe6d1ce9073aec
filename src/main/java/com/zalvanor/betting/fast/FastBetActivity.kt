/*
 * Renders the dice draw result and builds the bet grid for one dice rule inside the shared betting
 * screen. openResult clears a row and fills it with one image tile per die, then one coloured text
 * tile per entry of the second result string. When a rule arrives, betCotent turns it into a flat
 * list through way4 and binds that list to a two-column grid. way4 groups the rule's odds entries
 * into up to five sections, each led by a header item.
 */
package com.zalvanor.betting.fast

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
import com.zalvanor.betting.bean.BetItem
import com.zalvanor.betting.bean.PlayWayBean
import com.zalvanor.utilcode.util.SizeUtils

class FastBetActivity : BaseBettingContentActivity() {

    /**
     * Only lin1 is drawn into. An empty result clears it, and a result containing "?" replaces it
     * with a pending label. Otherwise dice tiles are drawn first and then the result2 tiles, so
     * result2 is shown only when result is a finished draw.
     */
    override fun openResult(inflater: LayoutInflater, result: String, result2: String, lin1: LinearLayout, lin2: LinearLayout) {
        if (result.isNotEmpty()){
            if(!result.contains("?")){
                lin1.removeAllViews()
                for (i in result.split(",").iterator()) {
                    // ssc_bg is the fallback background: a value such as "7" or " 3" matches no
                    // branch below and keeps it. For "3,5,1" the tiles are sz_3, sz_5, sz_1 in
                    // that order.
                    val v = inflater.inflate(R.layout.number_text, lin1, false)
                    v.setBackgroundResource(R.mipmap.ssc_bg)
                    when(i){
                        "1"-> v.setBackgroundResource(R.mipmap.sz_1)
                        "2"-> v.setBackgroundResource(R.mipmap.sz_2)
                        "3"-> v.setBackgroundResource(R.mipmap.sz_3)
                        "4"-> v.setBackgroundResource(R.mipmap.sz_4)
                        "5"-> v.setBackgroundResource(R.mipmap.sz_5)
                        "6"-> v.setBackgroundResource(R.mipmap.sz_6)
                    }
                    // Dice tiles are 23dp squares with 3dp on each side, while result2 tiles below
                    // are 29dp with no margin.
                    val params = LinearLayout.LayoutParams(SizeUtils.dp2px(23f), SizeUtils.dp2px(23f))
                    params.setMargins(SizeUtils.dp2px(3f), 0, SizeUtils.dp2px(3f), 0)
                    lin1.addView(v, params)
                }

                for (i in result2.split(",").iterator()) {
                    // The cast requires the number_text layout's root to be a TextView, and it
                    // fails at runtime otherwise.
                    val v = inflater.inflate(R.layout.number_text, lin1, false) as TextView
                    // The first match wins, so an entry holding both "大" and "单" gets m11x5_bg.
                    if(i.contains("大")){
                        v.setBackgroundResource(R.mipmap.m11x5_bg)
                    }else if(i.contains("小")){
                        v.setBackgroundResource(R.mipmap.pl3_bg)
                    }else if(i.contains("单")){
                        v.setBackgroundResource(R.mipmap.sfc_bg)
                    }else if(i.contains("双")){
                        v.setBackgroundResource(R.mipmap.ssc_bg)
                    }else{
                        v.setBackgroundResource(R.mipmap.ext_bg)
                    }
                    v.text = i
                    v.setTextColor(Color.DKGRAY)
                    v.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    v.setPadding(SizeUtils.dp2px(2f), SizeUtils.dp2px(2f), SizeUtils.dp2px(2f), SizeUtils.dp2px(2f))
                    val params = LinearLayout.LayoutParams(SizeUtils.dp2px(29f), SizeUtils.dp2px(29f))
                    lin1.addView(v, params)

                }
            }else{
                val openBallView = TextView(this)
                openBallView.text = "开奖中..."
                openBallView.setTextColor(resources.getColor(R.color.red))
                lin1.removeAllViews()
                lin1.addView(openBallView)
            }

        }else{
            lin1.removeAllViews()
        }
    }

    /**
     * This overload draws nothing, so a caller that passes only one result string leaves both rows
     * unchanged.
     */
    override fun openResult(inflater: LayoutInflater, result: String, lin1: LinearLayout, lin2: LinearLayout) {}

    /**
     * Holds the last list built for the "daxiaoshaibao" rule. It stays null until betCotent sees
     * that code. The local list1 inside way4 is a separate variable.
     */
    var  list1: ArrayList<BetItem>? = null


    /**
     * Both branches use a two-column grid. isGeneral only chooses which fast adapter and listener
     * receive the same built list.
     */
    override fun betCotent(recyclerView: RecyclerView, open: Boolean, isGeneral: Boolean, rule: PlayWayBean.ContentBean.RulesBeanX.RulesBean?) {
        // A null rule returns before touching recyclerView, so whatever adapter it already had
        // stays bound.
        if(rule==null){
            return
        }
        if (rule!!.code== "daxiaoshaibao") { //骰宝规则
            list1=way4(rule)
            recyclerView.layoutManager = GridLayoutManager(this, 2)
            if(isGeneral){
                recyclerView.adapter = BetGeneralFastAdapter(this, open,list1!!, generalListener)
            }else{
                recyclerView.adapter = BetQuickFastAdapter(this, open,list1!!, qucikListener)
            }
        }else{
            recyclerView.layoutManager = GridLayoutManager(this, 2)
            // Any other rule code gets an empty general adapter, which clears the grid, and a
            // toast.
            recyclerView.adapter = BetGeneralAdapter(this, open, arrayListOf(), generalListener)
            showToast("暂无该玩法")
        }
    }

    /**
     * Each matched odds entry copies its id, playCode, max, min and odds onto every item it
     * produces, so the items in one section share those values. Sections are emitted in a fixed
     * order regardless of the order of oddPlayItems.
     */
    fun way4(rule: PlayWayBean.ContentBean.RulesBeanX.RulesBean):ArrayList<BetItem>{
        val list= arrayListOf<BetItem>()
        // With no odds entries, the result is an empty list with no headers.
        if(rule.oddPlayItems.size==0){
            return list
        }
        val list1= arrayListOf<BetItem>()
        val list2= arrayListOf<BetItem>()
        val list3= arrayListOf<BetItem>()
        val list4= arrayListOf<BetItem>()
        val list5= arrayListOf<BetItem>()

        for (bean in rule.oddPlayItems) {
            if("大小骰宝" == bean.name){
                // always false for the fixed code "b171"
                if("b171" == "x00276" || "b171" == "x00283" || "b171" == "d00593" || "b171" == "x00291" || "b171" == "x002142" || "b171" == "x002168" || "b171" == "x002141"){

                }else{
                    // This adds six data1 items "1" to "6", and the loop below then adds four data
                    // items. One "大小骰宝" entry therefore contributes ten items.
                    var i=1
                    while (i<7){
                        val item= BetItem("$i","$i", ItemType.data1)
                        item.oddsId="${bean.id}"
                        item.playCode=bean.playCode
                        item.max="${bean.maxBetAmmount}"
                        item.min="${bean.minBetAmmount}"
                        item.odds="${bean.odds}"
                        list1.add(item)
                        i++
                    }
                }
                val arrayList = arrayListOf<String>(
                    "大", "小","单", "双"
                )
                for (str in arrayList) {
                    val item= BetItem(str,str, ItemType.data)
                    item.oddsId="${bean.id}"
                    item.playCode=bean.playCode
                    item.max="${bean.maxBetAmmount}"
                    item.min="${bean.minBetAmmount}"
                    item.odds="${bean.odds}"
                    list1.add(item)
                }
            }else if("b171" == "x002142" || "b171" == "x002117" || "b171" == "x002141"){

            }else if("围骰" == bean.name){
                var i=1
                while (i<7){
                    // This gives six triples, "1-1-1" through "6-6-6".
                    val item= BetItem("${i}-$i-$i","${i}-$i-$i", ItemType.data3)
                    item.oddsId="${bean.id}"
                    item.playCode=bean.playCode
                    item.max="${bean.maxBetAmmount}"
                    item.min="${bean.minBetAmmount}"
                    item.odds="${bean.odds}"
                    list2.add(item)
                    i++
                }
            }else if("全骰" == bean.name){
                val item= BetItem(bean.name,bean.name, ItemType.data3)
                item.oddsId="${bean.id}"
                item.playCode=bean.playCode
                item.max="${bean.maxBetAmmount}"
                item.min="${bean.minBetAmmount}"
                item.odds="${bean.odds}"
                list2.add(item)
            }else if(bean.name.endsWith("点")){
                val item= BetItem(bean.name,bean.name, ItemType.data)
                item.oddsId="${bean.id}"
                item.playCode=bean.playCode
                item.max="${bean.maxBetAmmount}"
                item.min="${bean.minBetAmmount}"
                item.odds="${bean.odds}"
                list3.add(item)
            }else if("长牌" == bean.name){
                var i=1
                // The pairs have i < j, which gives 15 items from "1-2" to "5-6", each pair listed
                // once.
                while (i<6){
                    var j=i+1
                    while (j<7){
                        if(i!=j){
                            val item= BetItem("${i}-$j","${i}-$j", ItemType.data2)
                            item.oddsId="${bean.id}"
                            item.playCode=bean.playCode
                            item.max="${bean.maxBetAmmount}"
                            item.min="${bean.minBetAmmount}"
                            item.odds="${bean.odds}"
                            list4.add(item)
                        }
                        j++
                    }
                    i++
                }
            }else if("短牌" == bean.name){
                var i=1
                while (i<7){
                    // These are the six doubles, "1-1" through "6-6".
                    val item= BetItem("${i}-$i","${i}-$i", ItemType.data2)
                    item.oddsId="${bean.id}"
                    item.playCode=bean.playCode
                    item.max="${bean.maxBetAmmount}"
                    item.min="${bean.minBetAmmount}"
                    item.odds="${bean.odds}"
                    list5.add(item)
                    i++
                }
            }
        }

        // A header is added only before a non-empty section, so the adapter never shows a header
        // with no items under it.
        if(list1.isNotEmpty()){
            list.add(BetItem("骰宝、大小", ItemType.head))
            list.addAll(list1)
        }
        if(list2.isNotEmpty()){
            list.add(BetItem("围骰，全骰", ItemType.head))
            list.addAll(list2)
        }
        if(list3.isNotEmpty()){
            list.add(BetItem("点数", ItemType.head))
            list.addAll(list3)
        }
        if(list4.isNotEmpty()){
            list.add(BetItem("长牌", ItemType.head))
            list.addAll(list4)
        }
        if(list5.isNotEmpty()){
            list.add(BetItem("短牌", ItemType.head))
            list.addAll(list5)
        }
        return list
    }
}
