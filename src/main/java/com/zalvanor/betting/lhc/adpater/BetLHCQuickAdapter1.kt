/*
 * Binds a list of bet items with two row layouts. Head rows get only their layout. Data rows show
 * a name and odds and toggle a selection on tap. Selection lives in each BetItem's isSelect flag,
 * so every rebind repaints the row from that flag, and each tap sends the listener the full list
 * of currently selected items. When open is false, rows are painted white and show a fixed closed
 * label instead of odds, and a tap only shows a centered toast.
 */
package com.zalvanor.betting.lhc.adpater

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

class BetLHCQuickAdapter1(
    activity: Activity,
    open: Boolean,
    datas: ArrayList<BetItem>,
    listener: BetSelectListener
) :
    BaseBetAdapter(open, datas) {
    var activity: Activity
    var listener: BetSelectListener

    init {
        this.activity = activity
        this.listener = listener
        // Row type comes straight from BetItem.type, so each item's type must be one of the values
        // registered below, and a null item throws here.
        multiTypeDelegate = object : MultiTypeDelegate<BetItem>() {
            override fun getItemType(t: BetItem?): Int {
                return t!!.type
            }
        }
        multiTypeDelegate
            .registerItemType(ItemType.head, R.layout.betting_lhc_quick_head1_item_layout)
            .registerItemType(ItemType.data, R.layout.betting_quick_lhc_data1_item_layout)
    }

    override fun convert(helper: BaseViewHolder?, item: BetItem?) {
        if (helper?.itemViewType == ItemType.data) {
            helper.setText(R.id.name, item!!.showName)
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
                        back.setBackgroundResource(R.color.yellow4)
                    } else {
                        back.setBackgroundResource(R.color.white)
                    }
                    listener?.let {
                        // Rebuilds the selection from scratch over all data rather than tracking
                        // the single toggled item, so the list follows adapter order and includes
                        // only items whose isSelect is true.
                        var list = ArrayList<BetItem>()
                        data.forEach {
                            if (it.isSelect) list.add(it)
                        }
                        listener?.select(list)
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

}
