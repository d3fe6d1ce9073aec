/*
 * Callbacks BalancePresent sends to its view: balance result, first and later record pages, empty
 * first page, last page reached, error text and end of refresh.
 */
package com.zalvanor.mvp.balance.baseview

import com.zalvanor.mvp.balance.bean.BalanceBean
import com.zalvanor.mvp.balance.bean.BalanceRecordBean
import com.zalvanor.mvp.base.IBaseView

interface IBalanceView : IBaseView {

    fun getBalanceBaoSuccess(bean: BalanceBean)

    fun getBalanceRecordSuccess(balanceRecordBean: BalanceRecordBean)

    fun error(errorMsg: String)

    fun getBalanceMoreRecordSuccess(balanceRecordBean: BalanceRecordBean)

    fun empty()

    fun noMore()

    fun finishRefresh()
}
