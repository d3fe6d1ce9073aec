/*
 * Binds the quick-bet list. Head rows show a title, and data rows show a name, up to five colored
 * number balls and odds; a third registered type uses its own layout with no binding. Names ending
 * in 尾 get their balls from a fixed table of numbers sharing that last digit, and other names get
 * them from LHCBetingActivity.animMap. Both paths color each ball from its wave value. Selection
 * is stored on each BetItem, and every tap re-collects all selected items through addData and
 * hands them to the listener.
 */
package com.zalvanor.betting.lhc.adpater

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.zalvanor.R
import com.zalvanor.app.MyApplication
import com.zalvanor.betting.ItemType
import com.zalvanor.betting.base.listener.BetSelectListener
import com.zalvanor.betting.bean.BetItem
import com.zalvanor.betting.lhc.LHCBetingActivity

class BetLHCQuickAdapter2(
    activity: Activity,
    open: Boolean,
    datas: ArrayList<BetItem>,
    listener: BetSelectListener
) :
    BaseLHCAdapter(open, datas) {
    var activity: Activity
    var listener: BetSelectListener

    /**
     * Ids of the five ball views in display order; entry i of a number list is written to
     * layouts[i], so number lists must hold at most five entries.
     */
    val layouts: ArrayList<Int> = arrayListOf(
        R.id.num1, R.id.num2,
        R.id.num3,
        R.id.num4,
        R.id.num5
    )

    init {
        this.activity = activity
        this.listener = listener
        multiTypeDelegate = object : MultiTypeDelegate<BetItem>() {
            override fun getItemType(t: BetItem?): Int {
                return t!!.type
            }
        }
        multiTypeDelegate
            .registerItemType(ItemType.head, R.layout.betting_lhc_quick_head2_item_layout)
            .registerItemType(ItemType.data, R.layout.betting_quick_lhc_data2_item_layout)
            .registerItemType(ItemType.nuData1All, R.layout.betting_no_item_layout)
    }

    override fun convert(helper: BaseViewHolder?, item: BetItem?) {
        if (helper?.itemViewType == ItemType.head) {
            helper.setText(R.id.head_title, item?.showName)
        } else if (helper?.itemViewType == ItemType.data) {
            helper.setText(R.id.name, item!!.showName)
            // The name decides where the balls come from: "3尾" ends in 尾 and goes to setWei, while
            // any other name is looked up in animMap by setAnim.
            if (!item?.name!!.endsWith("尾")) {
                setAnim(helper, item)
            } else {
                setWei(helper,item)
            }
            val back = helper.getView<View>(R.id.item_back)
            if (!open) {
                back.setBackgroundResource(R.color.white)
                back.setOnClickListener {
                    val toast = Toast.makeText(activity, "封盘中...", Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
                helper.setText(R.id.odds, "封盘")
            } else {
                helper.setText(R.id.odds, item!!.odds)
                back.setOnClickListener {
                    item?.isSelect = !item?.isSelect!!
                    if (item?.isSelect!!) {
                        item.isSelect=true
                        back.setBackgroundResource(R.color.yellow4)
                    } else {
                        back.setBackgroundResource(R.color.white)
                    }
                    listener?.let {
                        addData()
                    }
                }
                if (item?.isSelect!!) {
                    back.setBackgroundResource(R.color.yellow4)
                } else {
                    back.setBackgroundResource(R.color.white)
                }
            }
        }
    }

    /**
     * Walks all data in adapter order and reports every selected item, so the listener always
     * receives the whole current selection, possibly empty, rather than only the item just
     * toggled.
     */
    fun addData() {
        var list = ArrayList<BetItem>()
        data.forEach {
            if (it.isSelect) {
                list.add(it)
            }
        }
        listener?.select(list)
    }


    fun setAnim(helper: BaseViewHolder?, item: BetItem?) {
        // A name missing from animMap sets nothing, so the ball views keep whatever they were last
        // bound with.
        var anims = LHCBetingActivity.animMap.get(item?.name)
        if (anims != null) {
            // Only a five-entry list shows the fifth ball and shorter lists hide it; slots beyond
            // the list's length are not touched.
            if (anims.size == 5) {
                helper?.getView<View>(R.id.num5)?.visibility = View.VISIBLE
            } else {
                helper?.getView<View>(R.id.num5)?.visibility = View.GONE
            }
            for (i in anims.indices) {
                val bean = anims.get(i)
                when (bean.wave!!) {
                    "红" -> {
                        helper?.getView<View>(layouts[i])
                            ?.setBackgroundResource(R.mipmap.lhc_hong)
                    }
                    "绿" -> {
                        helper?.getView<View>(layouts[i])
                            ?.setBackgroundResource(R.mipmap.lhc_lv)
                    }
                    "蓝" -> {
                        helper?.getView<View>(layouts[i])
                            ?.setBackgroundResource(R.mipmap.lhc_lan)
                    }
                }
                // Single-digit numbers are zero-padded to two digits, so 7 becomes "07" and 12
                // stays "12".
                if (bean.num < 10) {
                    helper?.setText(layouts[i], "0${bean.num}")
                } else {
                    helper?.setText(layouts[i], bean.num.toString())
                }
            }
        }

    }

    fun setWei(helper: BaseViewHolder?,item: BetItem?) {
        // Each tail lists the numbers up to 49 that end in that digit; 0尾 has only four (10 to
        // 40), so setWei2 hides the fifth ball for it.
        when (item?.name) {
            "0尾"->{
                setWei2(helper,"10","20","30","40")
            }
            "1尾"->{
                setWei2(helper,"01","11","21","31","41")
            }
            "2尾"->{
                setWei2(helper,"02","12","22","32","42")
            }
            "3尾"->{
                setWei2(helper,"03","13","23","33","43")
            }
            "4尾"->{
                setWei2(helper,"04","14","24","34","44")
            }
            "5尾"->{
                setWei2(helper,"05","15","25","35","45")
            }
            "6尾"->{
                setWei2(helper,"06","16","26","36","46")
            }
            "7尾"->{
                setWei2(helper,"07","17","27","37","47")
            }
            "8尾"->{
                setWei2(helper,"08","18","28","38","48")
            }
            "9尾"->{
                setWei2(helper,"09","19","29","39","49")
            }
        }
    }

    /**
     * Writes args[i] as the label of layouts[i] and colors it from MyApplication.LHCMap, keyed by
     * the same two-digit string. Every string passed in therefore needs an entry with a non-null
     * wave, or the !! throws.
     */
    fun setWei2(helper: BaseViewHolder?,vararg args:String) {
        for (i in args.indices) {
            if (args.size == 5) {
                helper?.getView<View>(R.id.num5)?.visibility = View.VISIBLE
            } else {
                helper?.getView<View>(R.id.num5)?.visibility = View.GONE
            }
            helper?.setText(layouts[i], args[i])
            var bean =MyApplication.LHCMap[args[i]]
            when (bean?.wave!!) {
                "红" -> {
                    helper?.getView<View>(layouts[i])
                        ?.setBackgroundResource(R.mipmap.lhc_hong)
                }
                "绿" -> {
                    helper?.getView<View>(layouts[i])
                        ?.setBackgroundResource(R.mipmap.lhc_lv)
                }
                "蓝" -> {
                    helper?.getView<View>(layouts[i])
                        ?.setBackgroundResource(R.mipmap.lhc_lan)
                }
            }
        }
    }
}
