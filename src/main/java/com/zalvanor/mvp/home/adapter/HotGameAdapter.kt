/*
 * Binds HotGameBean items to rows of layout_item_hotgame; the list given to the constructor
 * becomes the BaseQuickAdapter's data, and convert fills one row per item.
 */
package com.zalvanor.mvp.home.adapter

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalvanor.R
import com.zalvanor.mvp.home.bean.HotGameBean

class HotGameAdapter(context: Context, dataList: ArrayList<HotGameBean>) :
    BaseQuickAdapter<HotGameBean, BaseViewHolder>(R.layout.layout_item_hotgame,dataList)
    {
        override fun convert(helper: BaseViewHolder?, item: HotGameBean?) {
            // A null item leaves the recycled row showing whatever it held before; otherwise Glide
            // loads imgUrl with the base adapter's mContext and both labels are set.
            item?.let {
                val view = helper!!.getView<ImageView>(R.id.ivHotItem)
                Glide.with(mContext)
                    .load(it.imgUrl)
                    .into(view)
                helper.setText(R.id.tvName,it.name)
                helper.setText(R.id.tvKindName,it.kindName)
            }
        }
    }
