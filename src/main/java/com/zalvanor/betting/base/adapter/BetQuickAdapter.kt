/*
 * Shows betting items in the same typed two-column grid as the general adapter, but a data row is
 * chosen by tapping instead of typing an amount. While open, a tap flips item.isSelect, recolors
 * the row and sends every selected item in data to listener.select. Each bind resets the
 * background from isSelect, so recycled rows show their own item's state. While closed, a tap only
 * shows a centered toast and the odds show the 封盘 text.
 */
package com.zalvanor.betting.base.adapter

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.zalvanor.R
import com.zalvanor.betting.ItemType
import com.zalvanor.betting.base.BaseBetAdapter
import com.zalvanor.betting.base.listener.BetSelectListener
import com.zalvanor.betting.bean.BetItem

/**
 * @description 快捷投注
 */
class BetQuickAdapter(var activity : Activity,open: Boolean, datas: ArrayList<BetItem>, var listener: BetSelectListener) : BaseBetAdapter(open, datas) {

    /**
     * Types, spans and the delegate match the general adapter; only the head2, data and data_back
     * layouts differ.
     */
    init {
        //绑定item数据与别类型执行绑定布局
        multiTypeDelegate = object : MultiTypeDelegate<BetItem>() {
            override fun getItemType(t: BetItem): Int {
                return t.type
            }
        }
        multiTypeDelegate
                .registerItemType(ItemType.head, R.layout.betting_head_item_layout)
                .registerItemType(ItemType.head2, R.layout.betting_head2_quick_item_layout)
                .registerItemType(ItemType.head3, R.layout.betting_head3_item_layout)
                .registerItemType(ItemType.nuData, R.layout.betting_no_item_layout)
                .registerItemType(ItemType.nuData1All, R.layout.betting_no_item_layout)
                .registerItemType(ItemType.data, R.layout.betting_quick_data_item_layout)
                .registerItemType(ItemType.data_back, R.layout.betting_quick_data_back_tem_layout)
                .registerItemType(ItemType.line, R.layout.betting_data_item_line_layout)
        //设置宫格样式
        setSpanSizeLookup { manager, position ->
            when (data[position].type) {
                ItemType.head, ItemType.head2, ItemType.head3 -> 2//占满2格宽
                ItemType.data_back, ItemType.data -> 1 //占1格宽
                ItemType.nuData1All -> 2
                ItemType.nuData -> 1 //占1格宽
                ItemType.line -> 2 //占满2格宽
                else -> -1
            }
        }
    }

    override fun convert(helper: BaseViewHolder?, item: BetItem?) {
        if (helper?.itemViewType == ItemType.head || helper?.itemViewType == ItemType.head3) {
            //绑定数据
            helper?.setText(R.id.name, item!!.showName)
        } else if (helper?.itemViewType == ItemType.data || helper?.itemViewType == ItemType.data_back) {
            //绑定数据
            helper?.setText(R.id.name, item!!.showName)
            //设置背景
            if (item?.back!! > 0) helper!!.setBackgroundRes(R.id.back, item!!.back)

            // item_back is both the tap target and the view whose background marks selection.
            val itemView = helper!!.getView<View>(R.id.item_back)
            if (open) {
                //赔率
                helper?.setText(R.id.odds, item!!.odds)
                // setOnClickListener replaces any listener from an earlier bind, so a recycled
                // view acts on the item bound now and needs no manual removal.
                itemView.setOnClickListener {
                    // Each tap flips the flag: an unselected item becomes selected and turns
                    // yellow4, and a second tap returns it to white.
                    item?.isSelect = !item!!.isSelect
                    if (item!!.isSelect) {
                        itemView.setBackgroundResource(R.color.yellow4)
                    } else {
                        itemView.setBackgroundResource(R.color.white)
                    }
                    //遍历获取选中的列表数据
                    if (listener != null) {
                        // Every item in data is scanned, so the listener gets all current picks,
                        // not just this row's change.
                        val list = ArrayList<BetItem>()
                        for (betItem in data) {
                            if (betItem.isSelect) {
                                list.add(betItem)
                            }
                        }
                        listener.select(list)
                    }
                }
                //选中状态
                if (item!!.isSelect) {
                    itemView.setBackgroundResource(R.color.yellow4)
                } else {
                    itemView.setBackgroundResource(R.color.white)
                }
            } else {
                itemView.setBackgroundResource(R.color.white)
                // This listener replaces the toggle, so tapping a closed row cannot change
                // isSelect. An item already selected stays selected, though it is drawn white.
                itemView.setOnClickListener {
                    val toast = Toast.makeText(activity, "封盘中...", Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
                helper?.setText(R.id.odds, "封盘")
            }
        }
    }
}
