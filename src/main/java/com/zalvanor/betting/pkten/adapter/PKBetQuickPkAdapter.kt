/*
 * Binds the same head and data grid as a tap-to-select board, keeping selection in each BetItem's
 * isSelect flag instead of a typed amount. When betting is closed, a cell is white and a tap only
 * shows a centred toast. When open, a tap flips the bound item's flag, repaints the cell and sends
 * the listener every selected item. Each bind repaints from the model, so recycled views show the
 * state of the item currently bound.
 */
package com.zalvanor.betting.pkten.adapter

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter.SpanSizeLookup
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.zalvanor.R
import com.zalvanor.betting.ItemType
import com.zalvanor.betting.base.BaseBetAdapter
import com.zalvanor.betting.base.listener.BetSelectListener
import com.zalvanor.betting.bean.BetItem
import java.util.ArrayList

class PKBetQuickPkAdapter(
    var activity: Activity,
    open: Boolean,
    datas: ArrayList<BetItem>,
    var listener: BetSelectListener
) : BaseBetAdapter(open, datas) {

    init {
        setMultiTypeDelegate(object : MultiTypeDelegate<BetItem>() {
            override fun getItemType(betItem: BetItem?): Int {
                return betItem!!.type
            }
        })
        multiTypeDelegate
            .registerItemType(
                ItemType.head,
                R.layout.betting_head_item_layout
            )
            .registerItemType(
                ItemType.data_back,
                R.layout.betting_quick_pk_data_back_tem_layout
            )
        // Head rows take 2 spans and data cells take 1; any other type gets -1.
        setSpanSizeLookup(SpanSizeLookup { gridLayoutManager, position ->
            when (data[position].type) {
                ItemType.head -> 2
                ItemType.data_back -> 1
                else -> -1
            }
        })
    }

    override fun convert(helper: BaseViewHolder?, item: BetItem?) {
        if (helper?.itemViewType == ItemType.head) {
            helper.setText(R.id.name, item!!.showName)
        } else if (helper?.itemViewType == ItemType.data_back) {
            helper.getView<View>(R.id.name)?.visibility = View.INVISIBLE
            helper.getView<View>(R.id.back)?.setBackgroundResource(item!!.back)
            var item_back = helper.getView<View>(R.id.item_back)
            if (!open) {
                // The cell is painted white even if the item's isSelect is still true, because the
                // flag is not cleared here.
                item_back.setBackgroundResource(R.color.white)
                item_back.setOnClickListener {
                    val toast = Toast.makeText(activity, "封盘中...", Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
                helper.setText(R.id.odds, "封盘")
            } else {
                helper.setText(R.id.odds, item!!.odds)
                // The click listener is replaced on every bind, so a recycled view toggles the
                // item bound now and not an earlier one.
                item_back.setOnClickListener(View.OnClickListener {
                    item?.isSelect = !item.isSelect
                    if (item!!.isSelect) {
                        item_back.setBackgroundResource(R.color.yellow4)
                    } else {
                        item_back.setBackgroundResource(R.color.white)
                    }
                    listener?.let {
                        // Example: with two items already selected, selecting a third sends a list
                        // of all three in data order.
                        val selected = arrayListOf<BetItem>()
                        data.forEach {
                            if (it.isSelect) {
                                selected.add(it)
                            }
                        }
                        it.select(selected)
                    }
                })
                // Repainting from isSelect on bind stops a recycled view from keeping the previous
                // item's highlight.
                item.isSelect?.let {
                    if (item.isSelect) {
                        item_back.setBackgroundResource(R.color.yellow4)
                    } else {
                        item_back.setBackgroundResource(R.color.white)
                    }
                }
            }
        }
    }
}
