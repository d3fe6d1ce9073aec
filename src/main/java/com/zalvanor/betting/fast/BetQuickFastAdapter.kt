/*
 * Binds betting rows for a grid list: one header type and four data types, each mapped to its own
 * layout by a delegate that reads BetItem.type. The span lookup gives header and data3 rows span 2
 * and the other data types span 1. convert fills each row by type, turning dash-separated parts of
 * showName into image backgrounds through setback. It then wires the item_back view: while open is
 * false a click only shows a toast, and otherwise a click toggles isSelect, recolors the row and
 * hands every selected item in data to the listener.
 */
package com.zalvanor.betting.fast

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.zalvanor.R
import com.zalvanor.betting.ItemType
import com.zalvanor.betting.base.BaseBetAdapter
import com.zalvanor.betting.base.listener.BetSelectListener
import com.zalvanor.betting.bean.BetItem

class BetQuickFastAdapter(var activity: Activity, open: Boolean, datas: ArrayList<BetItem>, var listener: BetSelectListener) :
    BaseBetAdapter(open, datas) {

    init {
        multiTypeDelegate =
            object : MultiTypeDelegate<BetItem>() {

                override fun getItemType(item: BetItem?): Int {
                    // The item is force-unwrapped, so a null item throws here.
                    return item!!.type
                }
            }
        multiTypeDelegate
            .registerItemType(ItemType.head, R.layout.betting_head_item_layout)
            .registerItemType(ItemType.data, R.layout.betting_quick_data_item_layout)
            .registerItemType(ItemType.data1, R.layout.betting_quick_fast1_data_item_layout)
            .registerItemType(ItemType.data2, R.layout.betting_quick_fast2_data_item_layout)
            .registerItemType(ItemType.data3, R.layout.betting_quick_fast3_data_item_layout)
        // Any type not listed gets span -1.
        setSpanSizeLookup(BaseQuickAdapter.SpanSizeLookup { _, position ->
            when (data[position].type) {
                ItemType.head -> 2
                ItemType.data, ItemType.data1, ItemType.data2 -> 1
                ItemType.data3 -> 2
                else -> -1
            }
        })
    }

    /**
     * Only the strings "1" through "6" set a background; any other value leaves the view's current
     * background as it is.
     */
    fun setback(s:String,  view1: View){
        when (s) {
            "1" -> view1.setBackgroundResource(R.mipmap.sz_1)
            "2" -> view1.setBackgroundResource(R.mipmap.sz_2)
            "3" -> view1.setBackgroundResource(R.mipmap.sz_3)
            "4" -> view1.setBackgroundResource(R.mipmap.sz_4)
            "5" -> view1.setBackgroundResource(R.mipmap.sz_5)
            "6" -> view1.setBackgroundResource(R.mipmap.sz_6)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: BetItem?) {
        if (helper?.itemViewType == ItemType.head) {
            helper?.setText(R.id.name, item!!.showName)
        } else if (helper?.itemViewType == ItemType.data
            || helper?.itemViewType == ItemType.data1
            || helper?.itemViewType == ItemType.data2
            || helper?.itemViewType == ItemType.data3) {
            when (helper?.itemViewType) {
                ItemType.data -> {
                    helper?.setText(R.id.name, item!!.showName)
                }
                ItemType.data1 -> {
                    // For data1, the whole showName is passed to setback, so it must be a single
                    // value such as "4".
                    setback(item!!.showName, helper.getView(R.id.icon1))
                }
                ItemType.data2 -> {
                    // A showName like "3-5" splits into ["3", "5"]. Fewer than two parts makes
                    // s[1] throw.
                    var s = item!!.showName.split("-")
                    setback(s[0],helper.getView(R.id.icon1))
                    setback(s[1],helper.getView(R.id.icon2))
                }
                ItemType.data3 -> {
                    // A dash means three image parts, as in "1-2-3", which shows icon_layout and
                    // hides the text. Without a dash, the text is shown and the icons are hidden.
                    if(  item!!.showName.contains("-")){
                        helper.setVisible(R.id.icon_layout,true)
                        helper.setVisible(R.id.name,false)
                        var s = item.showName.split("-")
                        setback(s[0],helper.getView(R.id.icon1))
                        setback(s[1],helper.getView(R.id.icon2))
                        setback(s[2],helper.getView(R.id.icon3))

                    }else{
                        helper.setVisible(R.id.icon_layout,false)
                        helper.setVisible(R.id.name,true)
                        helper?.setText(R.id.name, item.showName)
                    }
                }
            }
            // Every data layout must contain item_back, because getView is called for all four
            // data types.
            val itemView: View = helper.getView(R.id.item_back)
            // The open flag comes from BaseBetAdapter and decides the behavior of every data row
            // at bind time.
            if (!open) {
                itemView.setBackgroundResource(R.color.white)
                itemView.setOnClickListener {
                    val toast = Toast.makeText(activity, "封盘中...", Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
                helper?.setText(R.id.odds, "封盘")
            } else {
                helper?.setText(R.id.odds, item!!.odds)
                itemView.setOnClickListener( {
                    // The toggle changes the BetItem itself, so the selection survives rebinding.
                    item?.isSelect = !item!!.isSelect
                    if (item!!.isSelect) {
                        itemView.setBackgroundResource(R.color.yellow4)
                    }else{
                        itemView.setBackgroundResource(R.color.white)
                    }
                    if(listener!=null){
                        // Each click rescans the whole data list, headers included, and sends the
                        // listener a fresh list of every item whose isSelect is true.
                        var useData= arrayListOf<BetItem>()
                        for (array in data){
                            if(array.isSelect){
                                useData.add(array)
                            }
                        }
                        listener.select(useData)
                    }
                })
                // The color is set again on each bind because holders are reused, so a recycled
                // view must not keep the color of another item.
                if (item!!.isSelect) {
                    itemView.setBackgroundResource(R.color.yellow4)
                }else{
                    itemView.setBackgroundResource(R.color.white)
                }
            }
        }
    }
}
