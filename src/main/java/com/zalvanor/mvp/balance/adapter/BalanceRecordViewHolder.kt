/*
 * Holds the four TextViews of one balance record row, looked up once from the given item view so a
 * recycled row can be rebound without new findViewById calls.
 */
package com.zalvanor.mvp.balance.adapter

import android.view.View
import android.widget.TextView
import com.zalvanor.R

class BalanceRecordViewHolder (var viewItem: View) {

    var tvType: TextView = viewItem.findViewById(R.id.tvType) as TextView
    var tvMoney: TextView = viewItem.findViewById(R.id.tvMoney) as TextView
    var tvTime: TextView = viewItem.findViewById(R.id.tvTime) as TextView
    var tvBalance: TextView = viewItem.findViewById(R.id.tvBalance) as TextView
}
