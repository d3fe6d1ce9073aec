/*
 * Lets the user pick betting options in a grid and reports the picked items to a
 * BetSelectListener. Each BetItem's type selects its row layout and column span, and only
 * data_back rows can be selected. Tapping a data_back row flips its isSelect flag, subject to the
 * selectMax limit, then calls addData. addData sends the selected items to the listener and
 * redraws every row, so overlays and checkboxes follow the new count. When open is false, rows
 * show as unselected, and a tap shows a toast instead of toggling.
 */
package com.zalvanor.betting.base.adapter

import android.app.Activity
import android.support.v7.widget.GridLayoutManager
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

class BetSelectAdapter(var activity: Activity,/*开盘*/ open: Boolean, datas: ArrayList<BetItem>, listener: BetSelectListener)
    : BaseBetAdapter(open, datas) {

    var listener: BetSelectListener//数值选中监听
    /**
     * The limit only applies when it is above zero. For example, with 3 and three rows already
     * selected, taps on unselected rows are ignored.
     */
    var selectMax = -1//可选数量（大于0有用）
    /**
     * While fewer than this many rows are selected, the listener receives an empty list instead of
     * the partial selection.
     */
    var minSelect = -1//最少选择位数 (大于0有用)

    init {
        this.listener = listener
        // The view type is read straight from BetItem.type, so a null item would throw here.
        multiTypeDelegate = object : MultiTypeDelegate<BetItem>() {
            override fun getItemType(t: BetItem?): Int {
                return t!!.type
            }
        }
        multiTypeDelegate.registerItemType(ItemType.head, R.layout.betting_head_item_layout)
                .registerItemType(ItemType.head2, R.layout.betting_select_head2_item_layout)
                .registerItemType(ItemType.nuData, R.layout.betting_no_item_layout)
                .registerItemType(ItemType.nuData1All, R.layout.betting_no_item_layout)
                .registerItemType(ItemType.data_back, R.layout.betting_select_data_back_item_layout)
        // Header rows take two spans and data cells one. An unlisted type returns -1.
        setSpanSizeLookup { gridLayoutManager: GridLayoutManager?, position: Int ->
            when (data[position].type) {
                ItemType.head -> 2
                ItemType.head2 -> 2
                ItemType.data_back -> 1
                ItemType.nuData1All -> 2
                ItemType.nuData -> 1
                else -> -1
            }
        }
    }

    override fun convert(helper: BaseViewHolder?, item: BetItem?) {
        if (helper?.itemViewType == ItemType.head) {
            helper?.setText(R.id.name, item!!.showName)
        } else if (helper?.itemViewType == ItemType.data_back) {
            helper?.setText(R.id.name, item!!.showName)
            val checkbox = helper.getView<CheckBox>(R.id.checkbox)
            val overLay = helper.getView<View>(R.id.over_lay)
            val backColor = item?.back
            // Only a positive back value is used as a background resource; zero or less leaves the
            // layout's own background.
            if (backColor!! > 0) {
                helper.setBackgroundRes(R.id.back, backColor)
            }
            val itemView = helper.getView<View>(R.id.item_back)
            // Here isSelect is not cleared, so a selection made before closing still counts in
            // datas and in addData.
            if (!open) {//封盘
                itemView.setBackgroundResource(R.color.white)
                itemView.setOnClickListener { v: View? -> Toast.makeText(activity, "封盘中...", Toast.LENGTH_SHORT).apply { setGravity(Gravity.CENTER, 0, 0) }.show() }
                overLay.visibility = View.GONE
                checkbox.isChecked = false
            } else {//正常
                // Deselecting is always allowed. Selecting is allowed only when there is no limit
                // or the selected count in datas is below selectMax.
                itemView.setOnClickListener { v: View? ->
                    if (item?.isSelect == true
                            || selectMax <= 0
                            || datas.filter { it.isSelect }.size < selectMax
                            ) {
                        item?.isSelect = !item!!.isSelect
                        addData()
                    }
                }
                if (item!!.isSelect) {//选中
                    overLay.visibility = View.GONE
                    itemView.setBackgroundResource(R.color.yellow4)
                    checkbox.isChecked = true
                } else {//未选中
                    // A row that can't be selected any more gets the overlay. For example, with
                    // selectMax 2 and two rows selected, every other row shows it.
                    if (selectMax > 0 && datas.filter { it.isSelect }.size >= selectMax) {
                        overLay.visibility = View.VISIBLE
                    } else {
                        overLay.visibility = View.GONE
                    }
                    itemView.setBackgroundResource(R.color.white)
                    checkbox.isChecked = false
                }
            }
        }
    }

    fun addData() {
        listener?.let {//通知数值选中
            val datas = ArrayList<BetItem>()
            this.data.forEach {
                if (it.isSelect) {
                    datas.add(it)
                }
            }
            // For example, with minSelect 3 and two rows selected, the listener gets an empty
            // list.
            if (minSelect > 0 && datas.size < minSelect) {//未达到最少选择数时不回传选中项
                datas.clear()
            }
            it.select(datas)
        }
        // Every row is rebound, not just the tapped one, because each row's overlay depends on the
        // total selected count.
        notifyDataSetChanged()
    }

}
