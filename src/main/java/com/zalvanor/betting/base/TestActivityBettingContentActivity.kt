/*
 * Concrete BaseBettingContentActivity subclass whose betCotent and single-result openResult
 * overrides have empty bodies, adding no bet content or draw-number layout of its own.
 */
package com.zalvanor.betting.base

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.zalvanor.betting.bean.PlayWayBean

class TestActivityBettingContentActivity: BaseBettingContentActivity() {
    override fun betCotent(recyclerView: RecyclerView, open: Boolean, isGeneral: Boolean, rule: PlayWayBean.ContentBean.RulesBeanX.RulesBean?) {
    }

    override fun openResult(inflater: LayoutInflater, result: String, lin1: LinearLayout, lin2: LinearLayout) {

    }


}
