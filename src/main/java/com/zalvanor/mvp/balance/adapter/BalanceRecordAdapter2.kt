/*
 * Binds balance records to RecyclerView rows through BaseQuickAdapter, which inflates
 * layout_item_balance_record and calls convert once per bound item. convert picks the type label
 * by comparing the item's type with the BalancePresent constants, then writes the formatted time,
 * money and backMoney.
 */
package com.zalvanor.mvp.balance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalvanor.R
import com.zalvanor.mvp.balance.bean.BalanceRecordBean
import com.zalvanor.mvp.balance.present.BalancePresent
import com.zalvanor.sport.utils.TimeUtil
import java.util.Date

class BalanceRecordAdapter2 (data: ArrayList<BalanceRecordBean.ContentBean.ListBean>)
    : BaseQuickAdapter<BalanceRecordBean.ContentBean.ListBean, BaseViewHolder>(R.layout.layout_item_balance_record, data) {

    // Setter keeps the name setData; getter is renamed to avoid clashing with BaseQuickAdapter.getData()
    @set:JvmName("setData")
    var data_2: ArrayList<BalanceRecordBean.ContentBean.ListBean> = data

    override fun convert(helper: BaseViewHolder?, item: BalanceRecordBean.ContentBean.ListBean?) {
        // An ALL_TYPE or unmatched type sets no label, so tvType keeps whatever text the row
        // already shows.
        when { 
            item?.type == BalancePresent.FANLI_TYPE -> helper?.setText(R.id.tvType, "收益")
            item?.type == BalancePresent.OUT_TYPE -> helper?.setText(R.id.tvType, "支出")
            item?.type == BalancePresent.IN_TYPE -> helper?.setText(R.id.tvType, "收入")
        }

        // Each field is null-checked on its own, so one missing value skips only its own view.
        val createDatetime = item?.createDatetime
        if (createDatetime != null) helper?.setText(R.id.tvTime, TimeUtil.getCustomDate(Date(createDatetime), 0))

        val money = item?.money
        if (money != null) helper?.setText(R.id.tvMoney, money.toString())

        val backMoney = item?.backMoney
        if (backMoney != null) helper?.setText(R.id.tvBalance, backMoney.toString())

    }

}
