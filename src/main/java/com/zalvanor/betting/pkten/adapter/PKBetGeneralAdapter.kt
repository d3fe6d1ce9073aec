/*
 * Binds a two-span grid of betting rows where head rows show a title and data cells hold a money
 * field whose behaviour depends on whether betting is open. When closed, the editable field is
 * hidden and a placeholder field shows a centred toast on tap. When open, typed amounts are
 * written back into the bound BetItem, the listener receives every item with a positive amount,
 * and the cell switches between the yellow highlight and white. Views are recycled, so each bind
 * first removes the watcher stored in the field's tag and then attaches a new one.
 */
package com.zalvanor.betting.pkten.adapter

import android.app.Activity
import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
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

class PKBetGeneralAdapter(
    var activity: Activity,
    open: Boolean,
    datas: ArrayList<BetItem>,
    var listener: BetSelectListener
) : BaseBetAdapter(open, datas) {

    init {
        setMultiTypeDelegate(object : MultiTypeDelegate<BetItem>() {
            override fun getItemType(t: BetItem?): Int {
                return t!!.type
            }
        })
        multiTypeDelegate
            .registerItemType(
                ItemType.head,
                R.layout.betting_head_item_layout
            )
            .registerItemType(
                ItemType.data_back,
                R.layout.betting_general_pk_data_back_item_layout
            )
        // Head rows take 2 spans and data cells take 1, so headers fill a full row when the grid
        // has two columns; any other type gets -1.
        setSpanSizeLookup(object : SpanSizeLookup {
            override fun getSpanSize(gridLayoutManager: GridLayoutManager?, position: Int): Int {
                return when (data[position].type) {
                    ItemType.head -> 2
                    ItemType.data_back -> 1
                    else -> -1
                }
            }
        })
    }

    override fun convert(helper: BaseViewHolder?, item: BetItem?) {
        if (helper?.itemViewType == ItemType.head) {
            helper.setText(R.id.name, item!!.showName)

        } else if (helper?.itemViewType == ItemType.data_back) {
            // INVISIBLE rather than GONE keeps the name's space in the layout.
            helper.getView<View>(R.id.name)?.visibility = View.INVISIBLE
            helper.getView<View>(R.id.back)?.setBackgroundResource(item!!.back)
            val et_money = helper.getView<EditText>(R.id.value)
            var et_money2 = helper.getView<EditText>(R.id.value2)
            // The previous watcher is kept in the tag so a recycled view can drop it
            if (et_money.tag != null) {
                et_money.removeTextChangedListener(et_money.tag as TextWatcher)
            }
            // The closed state ignores the item's stored money and always paints white.
            if (!open) {
                et_money.visibility = View.GONE
                et_money2.visibility = View.VISIBLE
                helper.setText(R.id.odds, "封盘")
                helper.setBackgroundColor(
                    R.id.item_back,
                    activity.resources.getColor(R.color.white)
                )
                et_money2.setOnClickListener {
                    if (!open) {
                        val toast = Toast.makeText(mContext, "封盘中...", Toast.LENGTH_SHORT)
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                    }
                }
                // The old watcher was removed above and no new one is added in this branch, so
                // clearing the text does not touch item.money or call the listener.
                et_money.setText("")
            } else {
                et_money.visibility = View.VISIBLE
                et_money2.visibility = View.GONE
                helper.setText(R.id.odds, item!!.odds)
                // Example: money "10" gives a yellow cell and restores "10" into the field, while
                // null, "" or "0" gives white and an empty field.
                if(item.money?.isNotEmpty() == true && item.money.toDouble() > 0){
                    helper.setBackgroundColor(
                        R.id.item_back,
                        activity.resources.getColor(R.color.yellow4)
                    )
                    // This runs before the new watcher is attached, so restoring the saved amount
                    // does not write it back or notify the listener.
                    et_money.setText(item.money)
                }else{
                    helper.setBackgroundColor(
                        R.id.item_back,
                        activity.resources.getColor(R.color.white)
                    )
                    et_money.setText("")
                }
                val tw = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable) {
                        // Text beginning with "." is skipped, so item.money keeps its previous
                        // value until a valid amount is typed.
                        if (s.toString().startsWith(".")) return
                        item?.money = s.toString()
                        listener?.let {
                            // The selection is rebuilt from the whole data list on every edit, so
                            // the listener always gets the complete current set in data order, not
                            // just the changed item.
                            val selected = arrayListOf<BetItem>()
                            data.forEach {
                                if (it.money?.isNotEmpty() == true && it.money.toDouble() > 0) {
                                    selected.add(it)
                                }
                            }
                            it.select(selected)
                        }
                        if(item?.money?.isNotEmpty() == true && item.money.toDouble() > 0){
                            helper.setBackgroundColor(
                                R.id.item_back,
                                activity.resources.getColor(R.color.yellow4)
                            )
                        }else{
                            helper.setBackgroundColor(
                                R.id.item_back,
                                activity.resources.getColor(R.color.white)
                            )
                        }
                    }
                }
                // Saving the watcher in the tag lets the next bind of this recycled view remove
                // it, so edits cannot reach an item that was bound earlier.
                et_money.tag = tw
                et_money.addTextChangedListener(tw)
            }
        }
    }
}
