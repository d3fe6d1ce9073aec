/*
 * Binds heading rows and data rows where each data row is picked by tapping rather than by typing
 * an amount. In open mode, a tap flips the item's select flag, recolours the row and passes every
 * selected item in getData() to listener.select. In closed mode, a tap only shows a toast and the
 * odds text is replaced. On each bind, the background colour is set again from the item's stored
 * select flag.
 */
package com.zalvanor.betting.lowlottery.adapter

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
import java.util.ArrayList

class BetSSCQuickAdapter(var activity: Activity, open: Boolean, datas: ArrayList<BetItem>, var listener: BetSelectListener) : BaseBetAdapter(open, datas) {

    init {
        multiTypeDelegate = object : MultiTypeDelegate<BetItem>() {
            override fun getItemType(t: BetItem?): Int {
                return t!!.type
            }
        }
        multiTypeDelegate.registerItemType(ItemType.head, R.layout.betting_head_item_layout)
                .registerItemType(ItemType.data, R.layout.betting_quick_ssc_data_item_layout)
    }

    override fun convert(helper: BaseViewHolder?, item: BetItem?) {
        if (helper != null && helper!!.itemViewType == ItemType.head) {
            helper.setText(R.id.name, item!!.showName)
        } else if (helper != null && helper!!.itemViewType == ItemType.data) {
            helper.setText(R.id.name, item!!.showName)
            // This view is both the tap target and the coloured background.
            val itemView = helper.getView<View>(R.id.item_back)

            if (open == null || !open) {
                itemView.setBackgroundResource(R.color.white)
                // Each bind replaces the click listener, so a reused view never keeps the previous
                // item's handler.
                itemView.setOnClickListener {
                    val toast = Toast.makeText(activity, "封盘中...", Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }

                helper.setText(R.id.odds, "封盘")

            }else{

                helper.setText(R.id.odds, item.odds)

                itemView.setOnClickListener(View.OnClickListener {
                    // The selection lives on the item itself, so it survives scrolling and is read
                    // back when the row is bound again.
                    item!!.setSelect(!item.isSelect())
                    if (item.isSelect()) {
                        itemView.setBackgroundResource(R.color.yellow4)
                    } else {
                        itemView.setBackgroundResource(R.color.white)
                    }
                    if (listener != null) {
                        var list = ArrayList<BetItem>()
                        // The listener is given the full current selection. For example, with two
                        // rows flagged it gets two items, and after both are deselected it gets an
                        // empty list.
                        for (datum in getData()) {
                            if (datum.isSelect()) {
                                list.add(datum)
                            }
                        }
                        listener.select(list)
                    }

                })
                // This restores the colour from the item's state, because a reused view may still
                // show another item's colour.
                if (item.isSelect()) {
                    itemView.setBackgroundResource(R.color.yellow4)
                } else {
                    itemView.setBackgroundResource(R.color.white)
                }
            }

        }
    }

}
