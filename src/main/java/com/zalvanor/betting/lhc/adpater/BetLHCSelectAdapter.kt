/*
 * Binds a sectioned list of bet options, where header rows show a title and data rows show up to
 * five coloured number balls plus a checkbox, and keeps each item's isSelect flag in step with
 * taps. Each tap flips the item's flag, subject to the selectMax cap, then calls addData. addData
 * passes the selected items to the listener and redraws every row. During that redraw, convert
 * recounts the selected items to decide which rows get the highlight, the checkbox tick and the
 * overlay mask. The shared state is the isSelect flags on the items together with selectMax and
 * minSelect, which callers set after construction.
 */
package com.zalvanor.betting.lhc.adpater

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.zalvanor.R
import com.zalvanor.app.MyApplication
import com.zalvanor.betting.ItemType
import com.zalvanor.betting.base.BaseBetAdapter
import com.zalvanor.betting.base.listener.BetSelectListener
import com.zalvanor.betting.bean.BetItem
import com.zalvanor.betting.lhc.LHCBetingActivity
import com.zalvanor.mvp.details.bean.LHCBean

class BetLHCSelectAdapter(var activity: Activity, open: Boolean, datas: ArrayList<BetItem>, var listener: BetSelectListener) : BaseBetAdapter(open, datas) {
    /**
     * Any value of zero or less, including the default -1, means there is no cap on how many items
     * can be selected.
     */
    var selectMax: Int = -1
    /**
     * Any value of zero or less, including the default -1, turns off the minimum check in addData.
     */
    var minSelect: Int = -1
    /**
     * Ball i is written into layouts[i] by setAnim and setWei2, so a row holds at most five
     * numbers.
     */
    val layouts = arrayListOf(R.id.num1, R.id.num2, R.id.num3, R.id.num4, R.id.num5)


    init {
        setMultiTypeDelegate(object : MultiTypeDelegate<BetItem>() {
            override fun getItemType(t: BetItem?): Int {
                // The item's own type field picks the row layout; a null item throws here.
                return t!!.type
            }
        })
        getMultiTypeDelegate().registerItemType(ItemType.head, R.layout.betting_lhc_head_select_item_layout)
            .registerItemType(ItemType.data, R.layout.betting_select_lhc_data_item_layout)
    }

    override fun convert(helper: BaseViewHolder?, item: BetItem?) {
        if (helper?.itemViewType == ItemType.head) {//title
            helper.setText(R.id.head_title, item!!.showName)
        } else if (helper?.itemViewType == ItemType.data) {//data
            helper.setText(R.id.name, item!!.showName)
            var name = item.name!!
            // Names ending in 尾 get a fixed list of numbers from setWei, and all other names look
            // up their numbers in animMap.
            if (name.endsWith("尾")) {
                setWei(helper, item)
            } else {
                setAnim(helper, item)
            }

            var box = helper.getView<CheckBox>(R.id.checkbox)
            var mask = helper.getView<View>(R.id.over_lay)
            var hubView = helper.getView<View>(R.id.item_back)
            // While closed, a tap only shows a toast, and the early return leaves the checkbox
            // unchecked even when item.isSelect is true.
            if (!open) {
                hubView.setBackgroundResource(R.color.white)
                hubView.setOnClickListener {
                    Toast.makeText(activity, "封盘中...", Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.CENTER, 0, 0)
                    }.show()
                }
                mask.visibility = View.GONE
                box.isChecked = false
                return
            } else {
                hubView.setOnClickListener {
                    // The cap is checked only when selecting, so deselecting always works. For
                    // example, with selectMax 3 and three items already selected, a fourth tap
                    // returns without any change.
                    if (item?.isSelect != true){
                        if (selectMax > 0){
                            var w = 0
                            // This counts over the constructor's datas, while addData walks the
                            // adapter's data.
                            for (data in datas) {
                                if (data.isSelect) w++
                            }
                            if (w >= selectMax){
                                return@setOnClickListener
                            }
                        }
                    }
                    item?.let { it.isSelect = !it.isSelect }
                    // Because addData calls notifyDataSetChanged, every row's mask is recomputed
                    // after each tap.
                    addData()
                }
            }
            if (item!!.isSelect) {
                mask.visibility = View.GONE
                hubView.setBackgroundResource(R.color.yellow4)
                box.isChecked = true
            } else {
                var s = 0
                for (data in datas) {
                    if (data.isSelect) s++
                }

                // With selectMax 2 and two items selected, each unselected row shows the mask.
                if (selectMax > 0 && s >= selectMax) {
                    mask.visibility = View.VISIBLE
                } else {
                    mask.visibility = View.GONE
                }

                hubView.setBackgroundResource(R.color.white)
                box.isChecked = false
            }
        }
    }

    fun addData() {
        listener?.let {
            var list = arrayListOf<BetItem>()
            for (item in data) {
                if (item.isSelect) {
                    list.add(item)
                }
            }
            // If fewer than minSelect items are selected, the listener receives an empty list. For
            // example, with minSelect 2 and one item selected, it gets nothing.
            if (minSelect > 0 && list.size < minSelect) {
                list.clear()
            }
            it.select(list)
        }
        // This runs after the listener call, so the rows are redrawn after every call to addData.
        notifyDataSetChanged()
    }

    fun setAnim(helper: BaseViewHolder?, item: BetItem?) {
        // When animMap has no entry for the name, the ball views are not updated.
        LHCBetingActivity.animMap[item?.name]?.apply {
            // The fifth ball is shown only when exactly five numbers are present.
            if (this.size == 5) {
                helper?.getView<View>(R.id.num5)?.visibility = View.VISIBLE
            } else {
                helper?.getView<View>(R.id.num5)?.visibility = View.GONE
            }
            for (i in 0..this.size - 1) {
                val value = get(i)
                // A null wave throws, and a value other than the three listed leaves the
                // background unchanged.
                when (value.wave!!) {
                    "红" -> {
                        helper?.getView<View>(layouts[i])?.setBackgroundResource(R.mipmap.lhc_hong)
                    }
                    "蓝" -> {
                        helper?.getView<View>(layouts[i])?.setBackgroundResource(R.mipmap.lhc_lan)
                    }
                    "绿" -> {
                        helper?.getView<View>(layouts[i])?.setBackgroundResource(R.mipmap.lhc_lv)
                    }
                }
                // Single digits are zero-padded, so 7 is shown as "07".
                if (value.num < 10) {
                    helper?.setText(layouts[i], "0${value.num}")
                } else {
                    helper?.setText(layouts[i], "${value.num}")
                }
            }
        }
    }

    fun setWei(helper: BaseViewHolder?, item: BetItem?) {
        // The 0尾 case lists four numbers and every other case lists five; a name not listed here
        // changes nothing.
        when (item?.name) {
            "0尾" -> {
                setWei2(helper, "10", "20", "30", "40")
            }
            "1尾" -> {
                setWei2(helper, "01", "11", "21", "31", "41")
            }
            "2尾" -> {
                setWei2(helper, "02", "12", "22", "32", "42")
            }
            "3尾" -> {
                setWei2(helper, "03", "13", "23", "33", "43")
            }
            "4尾" -> {
                setWei2(helper, "04", "14", "24", "34", "44")
            }
            "5尾" -> {
                setWei2(helper, "05", "15", "25", "35", "45")
            }
            "6尾" -> {
                setWei2(helper, "06", "16", "26", "36", "46")
            }
            "7尾" -> {
                setWei2(helper, "07", "17", "27", "37", "47")
            }
            "8尾" -> {
                setWei2(helper, "08", "18", "28", "38", "48")
            }
            "9尾" -> {
                setWei2(helper, "09", "19", "29", "39", "49")
            }
        }

    }

    fun setWei2(helper: BaseViewHolder?, vararg args: String) {
        for (i in 0..args.size - 1) {
            // This sets the same visibility on every pass, based only on the number of arguments.
            if (args.size == 5) {
                helper?.getView<View>(R.id.num5)?.visibility = View.VISIBLE
            } else {
                helper?.getView<View>(R.id.num5)?.visibility = View.GONE
            }
            val num = args[i]
            helper?.setText(layouts[i], num)
            // The lookup uses the padded text, such as "07", as the key. A missing key or a null
            // wave throws.
            when (MyApplication.LHCMap[num]?.wave!!) {
                "红" -> {
                    helper?.getView<View>(layouts[i])?.setBackgroundResource(R.mipmap.lhc_hong)
                }
                "蓝" -> {
                    helper?.getView<View>(layouts[i])?.setBackgroundResource(R.mipmap.lhc_lan)
                }
                "绿" -> {
                    helper?.getView<View>(layouts[i])?.setBackgroundResource(R.mipmap.lhc_lv)
                }
            }
        }
    }
}
