/*
 * Shows number cells in a grid and keeps two selection lists, split by adapter position 14. Each
 * click toggles a cell's isSelect. addData then rebuilds both lists from datas, sends every
 * first-group/second-group pairing to the listener, and redraws. A number already chosen in one
 * group is covered by an overlay in the other group and cannot be picked there. While the market
 * is closed, cells are plain, and a click only shows a toast.
 */
package com.zalvanor.betting.eleventofive.adapter

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.zalvanor.R
import com.zalvanor.betting.ItemType
import com.zalvanor.betting.base.BaseBetAdapter
import com.zalvanor.betting.base.listener.BetSelectListener
import com.zalvanor.betting.bean.BetItem

class BetFiveSelectAdapter(var activity: Activity, open: Boolean, datas: ArrayList<BetItem>, listener: BetSelectListener) : BaseBetAdapter(open, datas) {

    var listener: BetSelectListener = listener

    /**
     * Names selected at positions below 14 go in the first list, and those at 14 or above in the
     * second. Both lists are rebuilt only by addData.
     */
    var seleclist1 = arrayListOf<String>()
    var seleclist2 = arrayListOf<String>()

    init {
        multiTypeDelegate = object : MultiTypeDelegate<BetItem>() {
            // The view type is the item's own type field. A null item throws.
            override fun getItemType(t: BetItem?): Int {
                return t!!.type
            }
        }
        multiTypeDelegate
            .registerItemType(ItemType.head, R.layout.betting_head_item_layout)
            .registerItemType(ItemType.head2, R.layout.betting_select_head2_item_layout)
            .registerItemType(ItemType.line, R.layout.betting_data_item_line_layout)
            .registerItemType(ItemType.nuData, R.layout.betting_no_item_layout)
            .registerItemType(ItemType.nuData1All, R.layout.betting_no_item_layout)
            .registerItemType(ItemType.data_back, R.layout.betting_select_data_back_item_layout)

        // Headers, lines and nuData1All take a span of 2. Number cells and nuData take 1.
        setSpanSizeLookup { manager, position ->
            when(data[position].type) {
                ItemType.head, ItemType.head2, ItemType.line, ItemType.nuData1All-> { 2 }
                ItemType.data_back, ItemType.nuData->{ 1 }
                else -> { -1 }
            }
        }
    }

    override fun convert(helper: BaseViewHolder?, item: BetItem?) {
        if (helper?.itemViewType == ItemType.head) {
            helper?.setText(R.id.name, item!!.showName)
        } else if (helper?.itemViewType == ItemType.data_back) {
            helper?.setText(R.id.name, item!!.showName)
            val cb = helper.getView<CheckBox>(R.id.checkbox)
            val overLay = helper.getView<View>(R.id.over_lay)
            // A back value of zero leaves the layout's default background.
            if (item?.back!! > 0) {
                helper.setBackgroundRes(R.id.back, item?.back!!)
            }

            val backItem: View = helper.getView(R.id.item_back)

            // When closed, the selection logic is skipped entirely. The early return leaves no
            // selection click handler and no highlight.
            if (!open) {
                backItem.setBackgroundResource(R.color.white)
                backItem.setOnClickListener {
                    val toast = Toast.makeText(activity, "封盘中...", Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
                overLay.visibility = View.GONE
                cb.isChecked = false
                return
            }

            val name = item?.name

            // The overlay marks a number as blocked. A first-group cell is covered when the same
            // name is chosen in the second group, and the reverse holds too.
            if (helper?.layoutPosition!! < 14) {
                if (seleclist2.contains(name)) {
                    overLay.visibility = View.VISIBLE
                } else {
                    overLay.visibility = View.GONE
                }
            } else {
                if (seleclist1.contains(name)) {
                    overLay.visibility = View.VISIBLE
                } else {
                    overLay.visibility = View.GONE
                }
            }

            backItem.setOnClickListener {
                val name = item?.name
                // The position is read when the click happens, not when the view is bound, so
                // recycled views test the current row.
                if (helper?.layoutPosition!! < 14) {
                    if (seleclist2.contains(name)) {
                        val toast = Toast.makeText(activity, "不能选择相同号码", Toast.LENGTH_SHORT)
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                        return@setOnClickListener
                    }
                } else {
                    if (seleclist1.contains(name)) {
                        val toast = Toast.makeText(activity, "不能选择相同号码", Toast.LENGTH_SHORT)
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                        return@setOnClickListener
                    }
                }
                // The toggle only flips the flag. addData then recomputes the lists and the pairs
                // from all rows.
                item?.isSelect = !item?.isSelect!!
                addData()
            }
            if (item?.isSelect!!) {
                backItem.setBackgroundResource(R.color.yellow4)
                cb.isChecked = true
            } else {
                backItem.setBackgroundResource(R.color.white)
                cb.isChecked = false
            }
        }
    }

    fun addData() {
        seleclist1.clear()
        seleclist2.clear()
        // Rows are scanned in index order, so both lists keep their on-screen order. Header rows
        // are included in the scan too, and they count only if their isSelect is set.
        for (i in 0..datas.size-1) {
            if (i < 14) {
                if (datas[i].isSelect) {
                    seleclist1.add(datas[i].name)
                }
            } else {
                if (datas[i].isSelect) {
                    seleclist2.add(datas[i].name)
                }
            }
        }

        val resultDatas = arrayListOf<BetItem>()
        listener?.also {
            // Pairs are built only when both groups have a selection; otherwise the listener gets
            // an empty list. For example, {01, 03} × {05} gives "01,05" and "03,05".
            if (seleclist1.size > 0 && seleclist2.size > 0) {
                for (a in seleclist1) {
                    for (b in seleclist2) {
                        val item = BetItem(a + "," + b, "", ItemType.data)
                        // Odds and limits come from index 5. In a way4 layout that is the third
                        // number cell, after head, line and head2. datas must therefore hold at
                        // least six rows.
                        item.oddsId = datas[5].oddsId.toString()
                        item.playCode = datas[5].playCode
                        item.max = datas[5].max.toString()
                        item.min = datas[5].min.toString()
                        item.odds = datas[5].odds.toString()
                        resultDatas.add(item)
                    }
                }
            }
            it.select(resultDatas)
        }
        // A full refresh rebinds every cell, so overlays and highlights follow the rebuilt lists.
        notifyDataSetChanged()
    }
}
