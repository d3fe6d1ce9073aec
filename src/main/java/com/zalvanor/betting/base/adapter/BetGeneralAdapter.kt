/*
 * Binds betting items into a grid where each item's type picks its layout and its span width;
 * header rows show only a name, and data rows take a typed stake amount. When open, each data
 * row's EditText writes its text into item.money. It then rebuilds, from the whole data list, the
 * items whose money parses above zero, passes them to listener.select and recolors the row. Views
 * are recycled, so each text watcher is kept in the EditText's tag and removed on the next bind
 * before any setText. When not open, the input is hidden, a second view shows a toast on click,
 * and the odds show the 封盘 text.
 */
package com.zalvanor.betting.base.adapter

import android.app.Activity
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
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
import com.zalvanor.betting.base.BaseBettingMeunActivity
import com.zalvanor.betting.base.listener.BetSelectListener
import com.zalvanor.betting.bean.BetItem

/**
 * activity supplies the color resources for row backgrounds, and listener receives the full
 * selected list after every accepted edit.
 */
class BetGeneralAdapter(var activity: Activity, open: Boolean, datas: ArrayList<BetItem>, var listener: BetSelectListener) : BaseBetAdapter(open, datas) {

    init {
        //绑定item数据与别类型执行绑定布局
        multiTypeDelegate = object : MultiTypeDelegate<BetItem>() {
            override fun getItemType(t: BetItem): Int {
                return t.type
            }
        }
        // nuData and nuData1All share one empty layout and differ only in the span width set
        // below.
        multiTypeDelegate
                .registerItemType(ItemType.head, R.layout.betting_head_item_layout)
                .registerItemType(ItemType.head2, R.layout.betting_head2_general_item_layout)
                .registerItemType(ItemType.head3, R.layout.betting_head3_item_layout)
                .registerItemType(ItemType.nuData, R.layout.betting_no_item_layout)
                .registerItemType(ItemType.nuData1All, R.layout.betting_no_item_layout)
                .registerItemType(ItemType.data, R.layout.betting_general_data_item_layout)
                .registerItemType(ItemType.data_back, R.layout.betting_general_data_back_item_layout)
                .registerItemType(ItemType.line, R.layout.betting_data_item_line_layout)
        //设置宫格样式
        setSpanSizeLookup { manager, position ->
            when (data[position].type) {
                // A header fills both columns, while data and nuData cells take one, so two data
                // cells sit side by side on a row.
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

            //绑定选择监听
            val value = helper!!.getView<EditText>(R.id.value)
            // The mode is read from a static field on every bind, so a change only shows once rows
            // are rebound; "100" allows whole numbers only, and any other value also allows
            // decimals.
            val nuMode = BaseBettingMeunActivity.nuMode
            if (nuMode == "100") {
                value.inputType = InputType.TYPE_CLASS_NUMBER
            } else {
                value.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
            }

            val value2 = helper.getView<EditText>(R.id.value2)
            //清除原来的监听
            if (value.tag != null) value.removeTextChangedListener(value.tag as TextWatcher)
            if (open) {
                value.visibility = View.VISIBLE
                value2.visibility = View.GONE
                //赔率
                helper?.setText(R.id.odds, item!!.odds)
                //按金额恢复选中状态
                if (!TextUtils.isEmpty(item?.money) && item?.money!!.toDouble() > 0) {
                    //选中状态
                    helper?.setBackgroundColor(R.id.item_back, activity.resources.getColor(R.color.yellow4))
                    // Restores the stake after recycling: money "10" gives the yellow4 background
                    // and text "10", while "", "0" or "-3" give white and an empty box.
                    value.setText(item?.money)
                } else {
                    //未选中
                    helper?.setBackgroundColor(R.id.item_back, activity.resources.getColor(R.color.white))
                    //清空输入框
                    value.setText("")
                }

                //输入监听
                val watcher = object : TextWatcher {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    }

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    }

                    override fun afterTextChanged(s: Editable) {
                        // Text such as ".5" returns here, so item.money keeps its earlier value
                        // and the listener is not told.
                        if (!TextUtils.isEmpty(s.toString()) && s.toString().startsWith(".")) {
                            //第一个字符如果是"."就屏蔽
                            return
                        }
                        item?.money = s.toString()
                        //返回选中的列表
                        if (listener != null) {
                            // Every item in data is scanned, not just this row, so the listener
                            // always gets the whole current selection; money values "5", "0" and
                            // "2.5" yield two items.
                            val list = ArrayList<BetItem>()
                            for (betItem in data) {
                                if (!TextUtils.isEmpty(betItem.money) && betItem.money.toDouble() > 0) {
                                    list.add(betItem)
                                }
                            }
                            listener.select(list)
                        }
                        //选中状态
                        if (!TextUtils.isEmpty(item?.money) && item?.money!!.toDouble() > 0) {
                            helper?.setBackgroundColor(R.id.item_back, activity.resources.getColor(R.color.yellow4))
                        } else {
                            helper?.setBackgroundColor(R.id.item_back, activity.resources.getColor(R.color.white))
                        }
                    }

                }
                // The tag keeps this watcher so the next bind of this view can remove it at the
                // step above.
                value.tag = watcher
                value.addTextChangedListener(watcher)
            } else {
                value.visibility = View.GONE
                value2.visibility = View.VISIBLE
                // A closed row shows the 封盘 text in place of odds and never shows the selected
                // color, whatever money the item holds.
                helper?.setText(R.id.odds, "封盘")
                helper?.setBackgroundColor(R.id.item_back, activity.resources.getColor(R.color.white))
                value2.setOnClickListener {
                    // open is read when the tap happens, not when the row was bound.
                    if (!open) {
                        val toast = Toast.makeText(mContext, "封盘中...", Toast.LENGTH_SHORT)
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                    }
                }
                // The watcher was already removed above, so clearing the box here leaves
                // item.money unchanged.
                value.setText("")
            }
        }
    }
}
