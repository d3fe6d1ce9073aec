/*
 * Binds the rows of a betting list: head rows show a title, data rows show a name, a strip of up
 * to five numbered balls, odds and an amount field, and a third row type gets its own layout with
 * nothing bound. Data rows whose name ends in "尾" take their balls from the fixed table in setWei
 * and setWei2, colored through MyApplication.LHCMap; other data rows take balls and colors from
 * LHCBetingActivity.animMap. While open, each amount field gets a TextWatcher that stores the text
 * in the row's item, reports all items with a positive amount to the listener and recolors the
 * row. The watcher is kept in the field's tag so the next bind of that view can detach it. When
 * closed, the field is hidden and a second view is shown that only pops a "封盘中..." toast.
 */
package com.zalvanor.betting.lhc.adpater

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.zalvanor.R
import com.zalvanor.app.MyApplication
import com.zalvanor.betting.ItemType
import com.zalvanor.betting.base.listener.BetSelectListener
import com.zalvanor.betting.bean.BetItem
import com.zalvanor.betting.lhc.LHCBetingActivity
import com.zalvanor.mvp.details.bean.LHCBean

class BetLHCGeneralAdapter2(
        var activity: Activity,
        open: Boolean,
        datas: java.util.ArrayList<BetItem>,
        var listener: BetSelectListener
        ) : BaseLHCAdapter(open,datas) {
    /**
     * The item's own type field chooses the layout; a null item throws at the !!.
     */
    init {
        setMultiTypeDelegate(object : MultiTypeDelegate<BetItem?>() {
            override fun getItemType(t: BetItem?): Int {
                return t!!.type
            }
        })
        multiTypeDelegate.registerItemType(ItemType.head,R.layout.betting_lhc_general_head2_item_layout)
                .registerItemType(ItemType.data,R.layout.betting_general_lhc_data2_item_layout)
                .registerItemType(ItemType.nuData1All,R.layout.betting_no_item_layout)
    }

    /**
     * Ball slot ids in display order: entry i of a number list goes to layouts[i], so any list
     * passed to setAnim or setWei2 must hold at most five entries.
     */
    val layouts =arrayListOf(R.id.num1,R.id.num2,R.id.num3,R.id.num4,R.id.num5)
    /**
     * Rows of type nuData1All match neither branch and keep their layout unchanged.
     */
    override fun convert(helper: BaseViewHolder?, item: BetItem?) {
        if(helper!=null&&helper.itemViewType== ItemType.head){
            helper?.setText(R.id.head_title,item?.showName)
        }else if(helper!=null&&helper.itemViewType==ItemType.data){
            helper?.setText(R.id.name,item!!.showName)
            val name = item!!.name!!
            // Tail rows such as "3尾" use the fixed table in setWei; every other name is looked up
            // in animMap.
            if(!name.endsWith("尾")){
                setAnim(helper,item)
            }else{
                setWei(helper,item)
            }
            val betValue=helper.getView(R.id.value) as EditText
            val betValue2=helper.getView(R.id.value2) as EditText
            // A recycled holder still carries the watcher of the item it showed before; removing
            // it first keeps the setText calls below from writing that text into the old item's
            // money.
            if(betValue.tag!=null){
                betValue.removeTextChangedListener(betValue.tag as TextWatcher)
            }
            // open is the flag passed to the base adapter; closed rows show "封盘" instead of odds
            // and always get a white background.
            if(!open){
                betValue.visibility=View.GONE
                betValue2.visibility=View.VISIBLE
                helper.setText(R.id.odds,"封盘")
                helper.setBackgroundColor(R.id.item_back,activity.resources.getColor(R.color.white))
                betValue2.setOnClickListener {
                    if(!open) {
                        val toast = Toast.makeText(mContext, "封盘中...", Toast.LENGTH_SHORT)
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                    }
                }
                betValue.setText("")
            }else{
                betValue.visibility=View.VISIBLE
                betValue2.visibility=View.GONE
                helper.setText(R.id.odds, item.odds)
                val money = item.money
                if(!money.isNullOrEmpty()&& money.toDouble()>0)
                {
                    helper.setBackgroundColor(R.id.item_back,activity.resources.getColor(R.color.yellow4))
                    betValue.setText(  item.money)
                }else{
                    // Without an amount, a row stays highlighted only if its name is in
                    // selectlist; a null selectlist means every such row is white.
                    if(selectlist==null){
                        helper.setBackgroundColor(R.id.item_back,activity.resources.getColor(R.color.white))
                    }else{
                        if(selectlist!!.contains(item.name)){
                            helper.setBackgroundColor(R.id.item_back,activity.resources.getColor(R.color.yellow4))
                        }else{
                            helper.setBackgroundColor(R.id.item_back,activity.resources.getColor(R.color.white))
                        }
                    }
                    betValue.setText("")
                }
                val  watcher=object:TextWatcher{
                    override fun afterTextChanged(s: Editable) {
                        // 这里的s表示改变之后的内容
                        if (s.isNotEmpty() && s.startsWith(".")) {
                            //第一个不能为点
                            return
                        }
                        // A text starting with "." returned above, so typing ".5" leaves the
                        // item's previous amount in place.
                        item?.money=s.toString()
                        // The listener gets the whole current selection, not just this row: with
                        // amounts "10", "", "0" only the first item is passed on.
                        listener?.select(data.filter {
                            !it.money.isNullOrEmpty()&&it.money.toDouble()>0
                        } as java.util.ArrayList<BetItem>)
                        //更新背景
                        val money = item?.money
                        // Same highlight rule as the initial bind, re-run on each edit so the
                        // background follows the typed amount.
                        if(!money.isNullOrEmpty()&&money.toDouble()>0)
                        {
                            helper.setBackgroundColor(R.id.item_back,activity.resources.getColor(R.color.yellow4))
                        }else{
                            if(selectlist==null){
                                helper.setBackgroundColor(R.id.item_back,activity.resources.getColor(R.color.white))
                            }else{
                                if(selectlist!!.contains(item!!.name)){
                                    helper.setBackgroundColor(R.id.item_back,activity.resources.getColor(R.color.yellow4))
                                }else{
                                    helper.setBackgroundColor(R.id.item_back,activity.resources.getColor(R.color.white))
                                }
                            }
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    }

                }
                // The tag is what lets the next convert on this view find and detach this watcher.
                betValue.tag=watcher
                betValue.addTextChangedListener(watcher)
            }

        }
    }

    /**
     * Balls and their colors come from animMap under the item's name; a name with no entry leaves
     * the slots as the view last showed them.
     */
    fun setAnim(helper: BaseViewHolder?, item: BetItem?) {
        val animMap = LHCBetingActivity.animMap
        val nums = animMap[item?.name]
        if(nums!=null){
            // Five numbers show the fifth slot; any other count hides it.
            if(nums.size==5){
                helper?.getView<View>(R.id.num5)?.visibility=View.VISIBLE
            }else{
                helper?.getView<View>(R.id.num5)?.visibility=View.GONE
            }
            for (index in nums.indices){
                val bean = nums[index]
                // A wave value other than the three listed leaves the slot's background unchanged;
                // a null wave throws at the !!.
                when(bean.wave!!) {
                    "红" -> helper?.getView<View>(layouts[index])?.setBackgroundResource(R.mipmap.lhc_hong)
                    "蓝" -> helper?.getView<View>(layouts[index])?.setBackgroundResource(R.mipmap.lhc_lan)
                    "绿" -> helper?.getView<View>(layouts[index])?.setBackgroundResource(R.mipmap.lhc_lv)
                }
                // Single digits are zero-padded, so 7 is shown as "07".
                if(bean.num!! <10){
                    helper?.setText(layouts[index],"0"+bean.num)
                }else{
                    helper?.setText(layouts[index],bean.num.toString()+"")
                }
            }
        }
    }

    /**
     * "0尾" has only four numbers (10 to 40), which hides the fifth slot; names outside 0尾 to 9尾
     * change nothing.
     */
    fun setWei(helper: BaseViewHolder?, item: BetItem?) {
        when(item?.name){
            "0尾"->{
                setWei2(helper,"10","20","30","40")
            }
            "1尾"->{
                setWei2(helper,"01","11","21","31","41")
            }
            "2尾"->{
                setWei2(helper,"02","12","22","32","42")
            }
            "3尾"->{
                setWei2(helper,"03","13","23","33","43")
            }
            "4尾"->{
                setWei2(helper,"04","14","24","34","44")
            }
            "5尾"->{
                setWei2(helper,"05","15","25","35","45")
            }
            "6尾"->{
                setWei2(helper,"06","16","26","36","46")
            }
            "7尾"->{
                setWei2(helper,"07","17","27","37","47")
            }
            "8尾"->{
                setWei2(helper,"08","18","28","38","48")
            }
            "9尾"->{
                setWei2(helper,"09","19","29","39","49")
            }

        }
    }

    /**
     * Each number is written into its slot and colored by the wave that MyApplication.LHCMap gives
     * for that text, so a number missing from the map throws at the !!.
     */
    fun setWei2(helper: BaseViewHolder?, vararg args: String) {
        for(i in args.indices){
            // The check depends only on args.size, so every iteration sets the same visibility.
            if(args.size==5){
                helper?.getView<View>(R.id.num5)?.visibility=View.VISIBLE
            }else{
                helper?.getView<View>(R.id.num5)?.visibility=View.GONE
            }
            helper?.setText(layouts[i],args[i])
            val bean = MyApplication.LHCMap[args[i]]
            when(bean?.wave!!){
                "红"->{
                    helper?.getView<View>(layouts[i])?.setBackgroundResource(R.mipmap.lhc_hong)
                }
                "蓝"->{
                    helper?.getView<View>(layouts[i])?.setBackgroundResource(R.mipmap.lhc_lan)
                }
                "绿"->{
                    helper?.getView<View>(layouts[i])?.setBackgroundResource(R.mipmap.lhc_lv)
                }
            }
        }
    }
}
