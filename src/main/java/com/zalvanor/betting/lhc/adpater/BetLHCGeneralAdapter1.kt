/*
 * Binds a betting list in which each BetItem's type picks either a header layout or a data row
 * with a stake input. When betting is closed, the input is swapped for a second view that only
 * shows a toast when tapped. When betting is open, the row shows the odds, pre-fills the stored
 * stake and highlights rows with a positive amount. Each edit writes the text back into the item's
 * money and sends every item that has a positive stake to the listener. The watcher is kept in the
 * EditText's tag, so a recycled view can drop the previous row's watcher before it is bound to a
 * new item.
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
import com.zalvanor.betting.ItemType
import com.zalvanor.betting.base.BaseBetAdapter
import com.zalvanor.betting.base.listener.BetSelectListener
import com.zalvanor.betting.bean.BetItem

class BetLHCGeneralAdapter1(var activity: Activity,open: Boolean,datas: ArrayList<BetItem>,var listener: BetSelectListener) : BaseBetAdapter(open, datas) {

    init {
        multiTypeDelegate = object : MultiTypeDelegate<BetItem>(){
            // The item's own type decides the layout, and a null item would throw here.
            override fun getItemType(t: BetItem?): Int {
                return t!!.type
            }
        }

        // Only header and data types are registered, and convert fills in only the data rows.
        multiTypeDelegate
                .registerItemType(ItemType.head,R.layout.betting_lhc_general_head1_item_layout)
                .registerItemType(ItemType.data,R.layout.betting_general_lhc_data1_item_layout)
    }

    override fun convert(helper: BaseViewHolder?, item: BetItem?) {
        helper ?: return
        if(helper.itemViewType==ItemType.data){
            helper?.setText(R.id.name,item!!.showName)
            val value = helper.getView<EditText>(R.id.value)
            val value2 = helper.getView<EditText>(R.id.value2)

            // A recycled view still carries the watcher of the row it last showed, so it is
            // removed first so that the setText calls below do not overwrite that old item's
            // money.
            if(null!=value.tag){
                value.removeTextChangedListener(value.tag as TextWatcher)
            }
            if(!open){
                value.visibility = View.GONE
                value2.visibility = View.VISIBLE
                helper?.setText(R.id.odds,"封盘")
                helper?.setBackgroundColor(R.id.item_back,activity!!.resources.getColor(R.color.white))
                value2.setOnClickListener {
                    //封盘时不让操作
                    if(!open){
                        var toast = Toast.makeText(mContext,"封盘中...",Toast.LENGTH_SHORT)
                        toast.setGravity(Gravity.CENTER,0,0)
                        toast.show()
                    }
                }
                // No watcher is attached at this point, so clearing the field leaves the item's
                // stored money unchanged.
                value.setText("")
            }else{
                value.visibility = View.VISIBLE
                value2.visibility = View.GONE
                //处理赔率
                helper.setText(R.id.odds,item!!.odds)

                // For example, "20" gives a yellow row showing 20, while "0" or an empty value
                // gives a white row with an empty field.
                if(item.money!=null&&item.money.isNotEmpty()){
                    if(item.money.toDouble()>0){
                        helper?.setBackgroundColor(R.id.item_back,activity!!.resources.getColor(R.color.yellow4))
                        value.setText(item.money)
                    }else{
                        helper?.setBackgroundColor(R.id.item_back,activity!!.resources.getColor(R.color.white))
                        value.setText("")
                    }
                }else{
                    helper?.setBackgroundColor(R.id.item_back,activity!!.resources.getColor(R.color.white))
                    value.setText("")
                }


                //添加监听
                var watcher = object : TextWatcher{
                    override fun afterTextChanged(s: Editable) {
                        //避免是小数点时报错
                        if(!s.isEmpty()&&s.toString().startsWith(".")){
                            return
                        }
                        // Cleared text stores an empty string, which the checks below treat as no
                        // stake.
                        item!!.money=s.toString()
                        if(null!=listener){
                            var list = ArrayList<BetItem>()
                            // The whole data set is rescanned on every edit, so the listener
                            // always gets the full current selection; rows holding "10", "" and
                            // "0" yield a list of one.
                            getData().forEach {
                                if(it.money!=null&&it.money.isNotEmpty()&&it.money.toDouble()>0){
                                    list.add(it)
                                }
                            }

                            listener!!.select(list)
                        }
                        //处理背景
                        if(item.money!=null&&item.money.isNotEmpty()){
                            if(item.money.toDouble()>0){
                                helper?.setBackgroundColor(R.id.item_back,activity!!.resources.getColor(R.color.yellow4))
                                return
                            }
                        }
                        helper?.setBackgroundColor(R.id.item_back,activity!!.resources.getColor(R.color.white))
                    }

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    }

                }
                // Storing the watcher in the tag lets the next bind of this view find it and
                // remove it.
                value.tag = watcher
                value.addTextChangedListener(watcher)

            }
        }
    }
}
