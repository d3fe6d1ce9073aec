/*
 * Binds a grid of betting rows in which each selectable number cell belongs to one of three
 * position groups, and turns the picks into bet combinations. The init block maps each row type to
 * a layout and a span width. convert then draws each cell's checkbox, colour and overlay from the
 * item's isSelect flag and the three selection lists. A tap toggles isSelect and calls addData,
 * which rebuilds the three lists from datas, sends every one-per-group combination to the listener
 * and refreshes all rows. Only addData writes the lists and convert reads them, so overlays
 * reflect a pick only after addData has run.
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

class BetFiveSelectAdapter2(activity: Activity, open: Boolean, datas: ArrayList<BetItem>, listener: BetSelectListener) : BaseBetAdapter(open, datas) {

    var listener:BetSelectListener = listener
    var activity:Activity = activity
    /**
     * Names picked in the first, second and third groups; addData rebuilds them from scratch and
     * convert reads them to grey out and block repeats.
     */
    var seleclist1:ArrayList<String> = arrayListOf()
    var seleclist2:ArrayList<String> = arrayListOf()
    var seleclist3:ArrayList<String> = arrayListOf()

    init {
        // The row type comes straight from BetItem.type; a null item or a null type throws here.
        setMultiTypeDelegate(object : MultiTypeDelegate<BetItem>(){
            override fun getItemType(t: BetItem?): Int {
                return t?.type!!
            }
        })
        getMultiTypeDelegate()
                .registerItemType(ItemType.head, R.layout.betting_head_item_layout)
                .registerItemType(ItemType.head2, R.layout.betting_select_head2_item_layout)
                .registerItemType(ItemType.line, R.layout.betting_data_item_line_layout)
                .registerItemType(ItemType.nuData, R.layout.betting_no_item_layout)
                .registerItemType(ItemType.nuData1All, R.layout.betting_no_item_layout)
                .registerItemType(ItemType.data_back, R.layout.betting_select_data_back_item_layout)

        // A span of 2 fills a row and a span of 1 takes half of it, so this assumes a two-column
        // grid: head, head2, line and nuData1All rows are full width, number cells and nuData rows
        // half width.
        setSpanSizeLookup({ gridLayoutManager, i ->
            when (data.get(i).type) {
                ItemType.head -> 2
                ItemType.head2 -> 2
                ItemType.line -> 2
                ItemType.data_back -> 1
                ItemType.nuData1All -> 2
                ItemType.nuData -> 1
                else -> -1
            }
        })
    }

    override fun convert(helper: BaseViewHolder?, item: BetItem?) {
        if (helper != null && helper.itemViewType == ItemType.head) {
            helper.setText(R.id.name, item!!.showName)
        } else if (helper != null && helper.itemViewType == ItemType.data_back) {
            helper.setText(R.id.name, item!!.showName)
            val checkbox = helper.getView<CheckBox>(R.id.checkbox)
            val overLay = helper.getView<View>(R.id.over_lay)
            // A back of zero or less leaves the layout's own background on the view named back.
            if (item.back!! > 0) {
                helper.setBackgroundRes(R.id.back, item.back!!)
            }
            val item_back = helper.getView<View>(R.id.item_back)
            if (open) {
                // A number picked in one of the three groups is greyed out in the other two
                val name:String = item.name
                if (helper.layoutPosition < 14) {
                    if (seleclist2.contains(name) || seleclist3.contains(name)) {
                        overLay.visibility = View.VISIBLE
                    } else {
                        overLay.visibility = View.GONE
                    }
                } else if (helper.layoutPosition < 28) {
                    if (seleclist1.contains(name) || seleclist3.contains(name)) {
                        overLay.visibility = View.VISIBLE
                    } else {
                        overLay.visibility = View.GONE
                    }
                } else {
                    if (seleclist1.contains(name) || seleclist2.contains(name)) {
                        overLay.visibility = View.VISIBLE
                    } else {
                        overLay.visibility = View.GONE
                    }
                }

                // A tap is refused with a centered toast when the name is already held by another
                // group. Otherwise it flips isSelect and addData redraws everything, so a name
                // picked in group one becomes overlaid in groups two and three.
                item_back.setOnClickListener {
                    val name:String = item.name
                    if (helper.layoutPosition < 14) {
                        if (seleclist2.contains(name) || seleclist3.contains(name)) {
                            val toast = Toast.makeText(activity, "不能选择相同号码", Toast.LENGTH_SHORT)
                            toast.setGravity(Gravity.CENTER, 0, 0)
                            toast.show()
                        }
                        else
                        {
                            item.isSelect = !item.isSelect
                            addData()
                        }
                    } else if (helper.layoutPosition < 28) {
                        if (seleclist1.contains(name) || seleclist3.contains(name)) {
                            val toast = Toast.makeText(activity, "不能选择相同号码", Toast.LENGTH_SHORT)
                            toast.setGravity(Gravity.CENTER, 0, 0)
                            toast.show()
                        }
                        else
                        {
                            item.isSelect = !item.isSelect
                            addData()
                        }
                    } else {
                        if (seleclist1.contains(name) || seleclist2.contains(name)) {
                            val toast = Toast.makeText(activity, "不能选择相同号码", Toast.LENGTH_SHORT)
                            toast.setGravity(Gravity.CENTER, 0, 0)
                            toast.show()
                        }
                        else
                        {
                            item.isSelect = !item.isSelect
                            addData()
                        }
                    }
                }
                // Colour and checkbox are set from isSelect on every bind, because recycled views
                // would otherwise keep the previous row's look.
                if (item.isSelect) {
                    item_back.setBackgroundResource(R.color.yellow4)
                    checkbox.isChecked = true
                } else {
                    item_back.setBackgroundResource(R.color.white)
                    checkbox.isChecked = false
                }
            } else {
                // While closed, the cell is drawn unselected and a tap only shows a toast, but
                // isSelect and the selection lists are left unchanged.
                item_back.setBackgroundResource(R.color.white)
                item_back.setOnClickListener {
                    val toast = Toast.makeText(activity, "封盘中...", Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
                overLay.visibility = View.GONE
                checkbox.isChecked = false
            }
        }
    }

    /**
     * Recomputes the three lists from each item's isSelect, reports the resulting combinations to
     * the listener, then rebinds the grid.
     */
    fun addData() {
        seleclist1.clear()
        seleclist2.clear()
        seleclist3.clear()
        // Positions 0-13, 14-27 and 28+ form the three selection groups
        var i = 0
        while (i < datas.size) {
            if (i < 14) {
                if (datas.get(i).isSelect) {
                    seleclist1.add(datas.get(i).name)
                }
            } else if (i < 28) {
                if (datas.get(i).isSelect) {
                    seleclist2.add(datas.get(i).name)
                }
            } else {
                if (datas.get(i).isSelect) {
                    seleclist3.add(datas.get(i).name)
                }
            }
            i++
        }
        if (listener != null) {
            val list:ArrayList<BetItem> = arrayListOf()
            // A bet needs one number from each group; if any group is empty, the listener still
            // receives an empty list.
            if(seleclist1.size > 0 && seleclist2.size > 0 && seleclist3.size > 0 )
            {
                // Builds the cartesian product: with 2 names in group one, 3 in group two and 1 in
                // group three, 2 × 3 × 1 = 6 items are built, each named like "a,b,c" in group
                // order.
                for(
                        s in seleclist1
                ) {
                    for(
                            s1 in seleclist2
                    ) {
                        for(
                                s2 in seleclist3
                        ) {
                            val chooseItem = BetItem(s + "," + s1 + "," + s2, "", ItemType.data)
                            // Every combination copies odds, limits and play code from the item at
                            // index 5, so datas must hold at least six items or this throws.
                            chooseItem.oddsId = datas.get(5).oddsId.toString()
                            chooseItem.playCode = datas.get(5).playCode
                            chooseItem.max = datas.get(5).max.toString()
                            chooseItem.min = datas.get(5).min.toString()
                            chooseItem.odds =datas.get(5).odds.toString()
                            list.add(chooseItem)
                        }
                    }
                }
            }
            listener.select(list)
        }
        // Rebinding every row is what updates the overlays in the other groups, not just the
        // tapped cell.
        notifyDataSetChanged()
    }
}
