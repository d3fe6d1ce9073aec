/*
 * Binds a betting list of heading rows and data rows where each data row takes a typed stake
 * amount. In open mode, the row's edit field shows the item's stored money. A TextWatcher writes
 * each edit back into the item, gathers every item in getData() with positive money, passes that
 * list to listener.select and recolours the row. In closed mode, the edit field is hidden and a
 * second field shows a toast when tapped. The watcher is kept in the EditText tag so that a reused
 * view can drop it before it is bound again.
 */
package com.zalvanor.betting.lowlottery.adapter

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.zalvanor.R
import com.zalvanor.betting.ItemType
import com.zalvanor.betting.base.BaseBetAdapter
import com.zalvanor.betting.base.listener.BetSelectListener
import com.zalvanor.betting.bean.BetItem
import java.util.ArrayList

/**
 * The open flag decides which of the two row modes convert draws, and listener is given the whole
 * current selection after every edit, not only the changed row.
 */
class BetSSCGeneralAdapter(var activity: Activity, open: Boolean, datas: ArrayList<BetItem>, var listener: BetSelectListener) : BaseBetAdapter(open, datas) {

    init {
        multiTypeDelegate = object : MultiTypeDelegate<BetItem>() {
            // The item's own type picks the layout, so it must equal one of the two ids registered
            // below.
            override fun getItemType(t: BetItem?): Int {
                return t!!.type
            }
        }
        multiTypeDelegate.registerItemType(ItemType.head, R.layout.betting_head_item_layout)
                .registerItemType(ItemType.data, R.layout.betting_general_ssc_data_item_layout)
    }

    override fun convert(helper: BaseViewHolder?, item: BetItem?) {
        if (helper != null && helper!!.itemViewType == ItemType.head) {
            helper.setText(R.id.name, item!!.showName)
        } else if (helper != null && helper!!.itemViewType == ItemType.data) {
            helper.setText(R.id.name, item!!.showName)

            var value = helper.getView<EditText>(R.id.value)
            var value2 = helper.getView<EditText>(R.id.value2)

            // a recycled view still carries the watcher of its previous item
            if(value.tag != null){
                // This has to run before any setText call below, or setting text on a reused row
                // would fire the old watcher and write this row's value into the previous item.
                value.removeTextChangedListener(value.tag as TextWatcher)
            }

            if (open == null || !open) {
                value.visibility = View.GONE
                value2.visibility = View.VISIBLE
                helper.setText(R.id.odds, "封盘")
                helper.setBackgroundColor(R.id.item_back, activity.resources.getColor(R.color.white))
                value2.setOnClickListener(View.OnClickListener {
                    // The open flag is checked again when the tap happens, not only when the row
                    // is bound.
                    if ((open == null || !open)) {
                        val toast = Toast.makeText(mContext, "封盘中...", Toast.LENGTH_SHORT)
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                    }
                })
                // This clears the hidden field so it does not keep text left over from a reused
                // row.
                value.setText("")
            }else{
                value.visibility = View.VISIBLE
                value2.visibility = View.GONE

                helper.setText(R.id.odds, item.odds)
                // A null or empty money value gives a blank field on white. For example, "5"
                // parses to 5.0, which is above 0, so the row turns yellow4 and shows 5, while "0"
                // leaves the row white and blank.
                if (item!!.money != null && !"".equals(item!!.money)) {
                    if (item!!.money!!.toDouble() > 0) {
                        helper.setBackgroundColor(R.id.item_back, activity.resources.getColor(R.color.yellow4))
                        // This text is set before the watcher is attached, so binding a row never
                        // calls the listener.
                        value.setText(item!!.money)
                    } else {
                        helper.setBackgroundColor(R.id.item_back, activity.resources.getColor(R.color.white))
                        value.setText("")
                    }
                } else {
                    helper.setBackgroundColor(R.id.item_back, activity.resources.getColor(R.color.white))
                    value.setText("")
                }

                var watcher = object : TextWatcher{
                    override fun afterTextChanged(s: Editable) {
                        var money = s.toString()
                        // Text that begins with a dot, such as ".5", is not stored, and there is
                        // no listener call or recolour; the item keeps its previous money. Empty
                        // text is stored, which clears the amount.
                        if (!money.isNullOrEmpty() && money.startsWith(".")) {
                            return
                        }
                        item!!.setMoney(money)
                        if (listener != null) {
                            var list = ArrayList<BetItem>()
                            // This scans every row, including headings, and keeps only entries
                            // whose money parses above zero. For example, rows holding "10", ""
                            // and "0" produce a list with one item.
                            for (datum in getData()) {
                                if (datum.money != null && !"".equals(datum.money)) {
                                    if (datum.money!!.toDouble() > 0) {
                                        list.add(datum)
                                    }
                                }
                            }
                            listener.select(list)
                        }
                        if (item!!.money != null && !"".equals(item!!.money)) {
                            if (item!!.money!!.toDouble() > 0) {
                                helper.setBackgroundColor(R.id.item_back, activity.resources.getColor(R.color.yellow4))
                            } else {
                                helper.setBackgroundColor(R.id.item_back, activity.resources.getColor(R.color.white))
                            }
                        } else {
                            helper.setBackgroundColor(R.id.item_back, activity.resources.getColor(R.color.white))
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    }
                }

                // The tag holds this watcher so the next bind of this view can remove it.
                value.tag = watcher
                value.addTextChangedListener(watcher)
            }
        }
    }

}
