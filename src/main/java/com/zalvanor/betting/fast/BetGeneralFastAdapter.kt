/*
 * Binds a mixed list of bet items into a multi-type list. Header rows show a name, and data rows
 * show a name or one to three image backgrounds, along with odds and a money input. Each row's
 * type comes from the item's own type field, which also picks its layout and its span width. When
 * betting is open, typing in a row's input writes the text into that item's money, rescans the
 * whole list, and passes every item with money above zero to the listener. When it is closed, the
 * input is swapped for a second field that only shows a toast on click.
 */
package com.zalvanor.betting.fast

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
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

class BetGeneralFastAdapter(var activity: Activity, open: Boolean, datas: ArrayList<BetItem>, var listener: BetSelectListener) :
    BaseBetAdapter(open, datas) {

    init {
        // The delegate reads the type straight from the item, so each type must be one of those
        // registered below or no layout exists for it.
        multiTypeDelegate = object : MultiTypeDelegate<BetItem>() {
            override fun getItemType(t: BetItem?): Int {
                return t!!.type
            }
        }
        multiTypeDelegate.registerItemType(ItemType.head, R.layout.betting_head_item_layout)
            .registerItemType(ItemType.data, R.layout.betting_general_data_item_layout)
            .registerItemType(ItemType.data1, R.layout.betting_general_fast1_data_item_layout)
            .registerItemType(ItemType.data2, R.layout.betting_general_fast2_data_item_layout)
            .registerItemType(ItemType.data3, R.layout.betting_general_fast3_data_item_layout)
        // Header and data3 rows fill two spans and the other data rows take one; any other type
        // returns -1.
        setSpanSizeLookup { _, p ->
            when (data[p].type) {
                ItemType.head -> 2
                ItemType.data, ItemType.data1, ItemType.data2 -> 1
                ItemType.data3 -> 2
                else -> -1
            }
        }

    }

    /**
     * Maps the strings "1" to "6" to their own image resource; any other string, including one
     * with spaces, leaves the view's background as it was.
     */
    fun setback(s: String, view: View) {
        when (s) {
            "1" -> {
                view.setBackgroundResource(R.mipmap.sz_1)
            }
            "2" -> {
                view.setBackgroundResource(R.mipmap.sz_2)
            }
            "3" -> {
                view.setBackgroundResource(R.mipmap.sz_3)
            }
            "4" -> {
                view.setBackgroundResource(R.mipmap.sz_4)
            }
            "5" -> {
                view.setBackgroundResource(R.mipmap.sz_5)
            }
            "6" -> {
                view.setBackgroundResource(R.mipmap.sz_6)
            }
        }
    }

    override fun convert(helper: BaseViewHolder?, item: BetItem?) {
        when (helper?.itemViewType) {
            ItemType.head -> {
                helper?.setText(R.id.name, item!!.showName)
            }
            // All four data types share the odds and input binding after the inner when; only the
            // label part differs by type.
            ItemType.data, ItemType.data1, ItemType.data2, ItemType.data3 -> {
                when (helper!!.itemViewType) {
                    ItemType.data -> {
                        helper.setText(R.id.name, item!!.showName)
                    }
                    ItemType.data1 -> {
                        val data = item!!.showName

                        val icon1 = helper.getView<View>(R.id.icon1)
                        setback(data, icon1)
                    }
                    ItemType.data2 -> {
                        val data = item!!.showName
                        // showName is read as hyphen-joined parts, e.g. "2-5" gives "2" for icon1
                        // and "5" for icon2.
                        val s = data.split("-")

                        val icon1 = helper.getView<View>(R.id.icon1)
                        setback(s[0], icon1)
                        val icon2 = helper.getView<View>(R.id.icon2)
                        setback(s[1], icon2)
                    }
                    ItemType.data3 -> {
                        // A hyphen picks the three-image form, e.g. "1-3-6" fills icon1 to icon3
                        // and hides the name; without a hyphen, the plain name is shown instead.
                        if (item!!.showName.contains("-")) {
                            helper.setVisible(R.id.icon_layout, true)
                            helper.setVisible(R.id.name, false)
                            val data = item.showName
                            val s = data.split("-")

                            val icon1 = helper.getView<View>(R.id.icon1)
                            setback(s[0], icon1)
                            val icon2 = helper.getView<View>(R.id.icon2)
                            setback(s[1], icon2)
                            val icon3 = helper.getView<View>(R.id.icon3)
                            setback(s[2], icon3)
                        } else {
                            helper.setVisible(R.id.icon_layout, false)
                            helper.setVisible(R.id.name, true)
                            helper.setText(R.id.name, item.showName)
                        }
                    }
                }
                val edittext: EditText = helper.getView<EditText>(R.id.value)
                val edittext2: EditText = helper.getView(R.id.value2)
                // Rows are recycled, so the watcher stored in the tag by an earlier bind is
                // removed first; otherwise the setText calls below would fire it and write this
                // row's text into the previous item's money.
                if (edittext.tag != null) {
                    edittext.removeTextChangedListener(edittext.tag as TextWatcher)
                }
                // open is the adapter-wide flag held by the base class, so every row switches mode
                // together when it changes.
                if (!open) {
                    edittext.visibility = View.GONE
                    edittext2.visibility = View.VISIBLE
                    helper.setText(R.id.odds, "封盘")
                    helper.setBackgroundColor(R.id.item_back, activity.resources.getColor(R.color.white))
                    edittext2.setOnClickListener {
                        if (!open) {
                            val toast = Toast.makeText(mContext, "封盘中...", Toast.LENGTH_SHORT)
                            toast.setGravity(Gravity.CENTER, 0, 0)
                            toast.show()
                        }
                    }
                    // This runs after the old watcher is removed and no new one is added in this
                    // branch, so clearing the field changes no item's money.
                    edittext.setText("")
                } else {
                    edittext.visibility = View.VISIBLE
                    edittext2.visibility = View.GONE
                    helper.setText(R.id.odds, item!!.odds)
                    val value = item.money
                    // A money value above zero marks the row yellow and refills the input; an
                    // empty, zero or negative value shows white with an empty field.
                    if (!value.isNullOrEmpty()) {
                        if (value.toDouble() > 0) {
                            helper.setBackgroundColor(R.id.item_back, activity.resources.getColor(R.color.yellow4))
                            edittext.setText(item.money)
                        } else {
                            helper.setBackgroundColor(R.id.item_back, activity.resources.getColor(R.color.white))
                            edittext.setText("")
                        }
                    } else {
                        helper.setBackgroundColor(R.id.item_back, activity.resources.getColor(R.color.white))
                        edittext.setText("")
                    }
                    // A new watcher is built on each bind so that it captures this row's item and
                    // holder.
                    val mTextWatcher = object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        }

                        override fun afterTextChanged(s: Editable) {
                            // Text such as ".5" is ignored entirely, leaving money and the
                            // selection unchanged until the text no longer starts with a dot.
                            if (s.isNotEmpty() && s.startsWith(".")) {
                                return
                            }

                            item?.money = s.toString()

                            // The selection is rebuilt from the whole list on every change, so the
                            // listener always receives all rows with money above zero, not just
                            // the edited one; e.g. moneys "10", "" and "0" give a one-item list.
                            val select = ArrayList<BetItem>()
                            data.forEach {
                                val value = it.money
                                if (!value.isNullOrEmpty()) {
                                    if (value.toDouble() > 0) {
                                        select.add(it)
                                    }
                                }
                            }

                            listener.select(select)

                            Log.e("TAG", item?.money.toString())
                            val value = item?.money
                            // Only this row is recoloured, using the same rule as at bind time.
                            if (!value.isNullOrEmpty()) {
                                if (value.toDouble() > 0) {
                                    helper.setBackgroundColor(R.id.item_back, activity.resources.getColor(R.color.yellow4))
                                    return
                                }
                            }
                            helper.setBackgroundColor(R.id.item_back, activity.resources.getColor(R.color.white))
                        }
                    }
                    // The watcher is stored in the tag before it is added so that the next bind of
                    // this view can find and remove it.
                    edittext.tag = mTextWatcher
                    edittext.addTextChangedListener(mTextWatcher)
                }
            }
        }
    }
}
