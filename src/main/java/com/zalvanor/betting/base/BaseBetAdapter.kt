/*
 * Base adapter for BetItem lists that keeps an open flag and its backing list.
 */
package com.zalvanor.betting.base

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalvanor.betting.bean.BetItem

abstract class BaseBetAdapter(var open:Boolean, var datas:ArrayList<BetItem>)
   : BaseQuickAdapter<BetItem, BaseViewHolder>(datas) {


}
