/*
 * Base adapter for these betting lists that adds a nullable string selection list to the shared
 * bet adapter.
 */
package com.zalvanor.betting.lhc.adpater

import com.zalvanor.betting.base.BaseBetAdapter
import com.zalvanor.betting.bean.BetItem

abstract class BaseLHCAdapter  : BaseBetAdapter{

    constructor(open:Boolean,datas:ArrayList<BetItem>) : super(open, datas)

    var selectlist : ArrayList<String> ?=null
}
