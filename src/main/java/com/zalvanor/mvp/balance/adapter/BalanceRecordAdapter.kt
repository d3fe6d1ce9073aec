/*
 * Binds balance records to ListView rows: getView inflates the item layout only when no recycled
 * row is offered, caches a BalanceRecordViewHolder in the row's tag, then writes the time, money
 * and backMoney of the item at that position. The position doubles as the item id.
 */
package com.zalvanor.mvp.balance.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.zalvanor.R
import com.zalvanor.mvp.balance.bean.BalanceRecordBean
import com.zalvanor.sport.utils.TimeUtil
import java.util.Date

class BalanceRecordAdapter(var dataList: List<BalanceRecordBean.ContentBean.ListBean>, var context: Context) : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val viewHolder: BalanceRecordViewHolder

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_item_balance_record, null)
            viewHolder = BalanceRecordViewHolder(convertView)
            convertView.tag = viewHolder

        } else {
            // The cast holds because every row this adapter hands out got its holder tag in the
            // branch above.
            viewHolder = convertView.getTag() as BalanceRecordViewHolder
        }
        viewHolder.tvTime.text = TimeUtil.getCustomDate(Date(dataList[position].createDatetime), 0)
        viewHolder.tvMoney.text = dataList[position].money.toString()
        viewHolder.tvBalance.text = dataList[position].backMoney.toString()

        return convertView!!
    }

    override fun getItem(p0: Int): Any {
        return dataList[p0]
    }

    override fun getItemId(p0: Int): Long {
        return p0.toLong()
    }

    override fun getCount(): Int {
        return dataList?.size ?: 0
    }

}
