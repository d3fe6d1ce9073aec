/*
 * Callback interface that hands a listener a list of selected bet items.
 */
package com.zalvanor.betting.base.listener

import com.zalvanor.betting.bean.BetItem

interface BetSelectListener {
    fun select(list: ArrayList<BetItem>)
}
