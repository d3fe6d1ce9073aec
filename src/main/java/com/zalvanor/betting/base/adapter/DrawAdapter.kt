/*
 * Binds the drawer's group rows. Each group shows its title above a LinearLayout that is rebuilt
 * from the group's contentBeans, one inflated child view per bean, each with an icon loaded by
 * Glide and a name. Tapping a child opens BettingDetailsActivity with that bean's code and
 * lotGroup, then finishes the host activity.
 */
package com.zalvanor.betting.base.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalvanor.R
import com.zalvanor.betting.bean.DrawItemBean
import com.zalvanor.mvp.webview.BettingDetailsActivity
import com.zalvanor.utilcode.util.SizeUtils

/**
 * 抽屉列表
 * **/
class DrawAdapter(var context: Activity, var datas: ArrayList<DrawItemBean>)
    : BaseQuickAdapter<DrawItemBean, BaseViewHolder>(R.layout.draw_adapter_item1, datas) {

    var inflater: LayoutInflater? = LayoutInflater.from(context)


    override fun convert(helper: BaseViewHolder?, item: DrawItemBean?) {
        helper?.setText(R.id.title, item?.title!!)
        val layout = helper?.getView<LinearLayout>(R.id.drawer_item_content)
        // A recycled holder keeps the children from the group it showed before. Without this
        // clear, children would pile up or belong to the wrong group.
        layout?.removeAllViews()
        item!!.contentBeans.forEach { bean ->
            var itemView = inflater?.inflate(R.layout.draw_adapter_item2, layout, false)
            itemView?.setOnClickListener {//打开详情
                BettingDetailsActivity.start(context, bean.code, bean.lotGroup);
                // The drawer's activity is closed once the details screen has been started.
                context.finish()
            }
            val icon = itemView?.findViewById<ImageView>(R.id.icon)
            val title = itemView?.findViewById<TextView>(R.id.title2)
            Glide.with(context).load(bean.imgUrl).into(icon!!)
            title?.text = bean.name
            // -1 means match parent for the width. The height is 42dp converted to pixels.
            val layoutParams2 = LinearLayout.LayoutParams(-1, SizeUtils.dp2px(42f))
            layout!!.addView(itemView, layoutParams2)
        }
    }

}
