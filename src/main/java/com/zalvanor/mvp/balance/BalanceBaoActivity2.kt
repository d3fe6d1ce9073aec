/*
 * Shows a balance summary and a paged list of balance records, using BalancePresent for requests
 * and receiving the results through the IBalanceView callbacks. initView attaches the presenter
 * and wires the clicks and pull-to-refresh; a refresh runs initdata, which resets the page and
 * clears the list before asking for both the balance and the records. Success callbacks stop the
 * refresh indicators, store the returned beans and append the records to dataList, which the
 * adapter displays. A popup sets the presenter's type filter, and returning from the in or out
 * screens reloads everything.
 */
package com.zalvanor.mvp.balance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.scwang.smartrefresh.layout.constant.RefreshState
import com.zalvanor.R
import com.zalvanor.mvp.balance.adapter.BalanceRecordAdapter
import com.zalvanor.mvp.balance.baseview.IBalanceView
import com.zalvanor.mvp.balance.bean.BalanceBean
import com.zalvanor.mvp.balance.bean.BalanceRecordBean
import com.zalvanor.mvp.balance.bean.BalanceRecordBean.ContentBean.ListBean
import com.zalvanor.mvp.balance.present.BalancePresent
import com.zalvanor.mvp.base.BaseActivity
import com.zalvanor.view.CustomPopupWindow
import kotlinx.android.synthetic.main.activity_balance_bao.*

class BalanceBaoActivity2 : BaseActivity(), View.OnClickListener, IBalanceView {
    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, BalanceBaoActivity2::class.java))
        }
    }

    override fun error(errorMsg: String) {

    }

    override fun getlayout(): Int {
        return R.layout.activity_balance_bao
    }

    // The presenter holds the page and type that getBalanceRecord reads, so changing them here
    // affects the next request.
    val balancePresent = BalancePresent()
    // Null until the first balance response arrives; until then, tapping tvOut does nothing.
    var mBalanceBean: BalanceBean? = null
    // Set by the first record response; load-more only sends a request once this is non-null.
    var mBalanceRecordBean: BalanceRecordBean? = null
    override fun empty() {
        TODO("not implemented")
    }

    override fun finishRefresh() {
        TODO("not implemented")
    }

    override fun noMore() {
        TODO("not implemented")
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Attached before any request so that the presenter's callbacks reach this activity.
        balancePresent.attachView(this@BalanceBaoActivity2)
        tvBack.setOnClickListener(this)
        llBalanceKind.setOnClickListener(this)
        tvTopAllShouYi.setOnClickListener(this)
        tvOut.setOnClickListener(this)
        tvIn.setOnClickListener(this)
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setOnRefreshListener {
            initdata()
        }

        refreshLayout.setOnLoadMoreListener {

            if (mBalanceRecordBean != null) {
                getMoreData()
            } else {
                // With nothing loaded yet, no request is made, so the load-more indicator is
                // closed here to keep it from spinning.
                if (refreshLayout.state === RefreshState.Loading)
                    refreshLayout.finishLoadMore()
            }
        }
    }


    // Resets to page 1 and empties the shown list before the new responses arrive, so old rows
    // never mix with the fresh first page.
    override fun initdata() {
        balancePresent.page=1
        // Before the first record response, dataList and adapter are still null and these calls
        // are skipped.
        dataList?.clear()
        adapter?.notifyDataSetChanged()
        balancePresent.getMemberBalanceBao(this@BalanceBaoActivity2)
        balancePresent.getBalanceRecord(this@BalanceBaoActivity2)

    }

    fun getMoreData() {
        balancePresent.getBalanceRecord(this@BalanceBaoActivity2)
    }

    override fun getBalanceBaoSuccess(balanceBean: BalanceBean) {
        // Closes whichever indicator is active, so the same callback serves both pull-to-refresh
        // and load-more.
        if (refreshLayout.state === RefreshState.Loading)
            refreshLayout.finishLoadMore()
        if (refreshLayout.state === RefreshState.Refreshing)
            refreshLayout.finishRefresh()
        mBalanceBean = balanceBean
    }

    override fun getBalanceMoreRecordSuccess(balanceRecordBean: BalanceRecordBean) {
        TODO("not implemented")
    }


    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tvBack -> {
                finish()
            }
            R.id.llBalanceKind -> {
                // The same popup opens under either rlTwo or llTopBalanceKind, depending on which
                // control was tapped.
                showKindWindow(rlTwo)
            }
            R.id.tvTopAllShouYi -> {
                showKindWindow(llTopBalanceKind)
            }
            R.id.tvOut -> {
                if (mBalanceBean != null)
                    BalanceBaoOutActivity.launch(this, mBalanceBean!!.content.bgMoney, BalanceBaoOutActivity.ACTION_OUT_TYPE)
            }
            R.id.tvIn -> {
                BalanceBaoInActivity.launch(this, BalanceBaoOutActivity.ACTION_IN_TYPE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other request code is ignored; these two trigger a full reload from page 1.
        if (requestCode == BalanceBaoOutActivity.ACTION_OUT_TYPE || requestCode == BalanceBaoOutActivity.ACTION_IN_TYPE) {
            initdata()
        }
    }

    // Created on first use and reused; its click listeners are set again on each show.
    var window: CustomPopupWindow? = null
    private fun showKindWindow(view: View) {
        if (window == null)
            window = CustomPopupWindow(this, R.layout.layout_balancebao_kind_window, -1, -1)
        window!!.setOutSideDismiss(R.id.llContent)
        val location = IntArray(2)
        view.getLocationInWindow(location)
        // show the popup directly below the anchor view
        window!!.showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] + view.height + getStatusBarHeight())
        val tvWindowAll = window!!.getView(R.id.tvWindowAll) as TextView
        val tvWindowIn = window!!.getView(R.id.tvWindowIn) as TextView
        val tvWindowOut = window!!.getView(R.id.tvWindowOut) as TextView
        val tvWindowShowYi = window!!.getView(R.id.tvWindowShowYi) as TextView
        tvWindowAll.setOnClickListener {
            balancePresent.type = BalancePresent.ALL_TYPE
            changeSelected(tvWindowAll, tvWindowIn, tvWindowOut, tvWindowShowYi)
        }
        tvWindowIn.setOnClickListener {
            balancePresent.type = BalancePresent.IN_TYPE
            changeSelected(tvWindowIn, tvWindowAll, tvWindowOut, tvWindowShowYi)
        }
        tvWindowOut.setOnClickListener {
            balancePresent.type = BalancePresent.OUT_TYPE
            changeSelected(tvWindowOut, tvWindowIn, tvWindowAll, tvWindowShowYi)
        }
        tvWindowShowYi.setOnClickListener {
            balancePresent.type = BalancePresent.FANLI_TYPE
            changeSelected(tvWindowShowYi, tvWindowIn, tvWindowOut, tvWindowAll)
        }
    }

    // If the chosen label differs from the current one, it is highlighted, the others are reset
    // and both header labels copy its text; in every case the popup closes and records are
    // requested.
    fun changeSelected(tvSelected: TextView, vararg tvList: TextView) {
        if (tvAllShouYi.text != tvSelected.text) {
            tvSelected.setTextColor(ContextCompat.getColor(this, R.color.lhc_blue))
            tvSelected.background = ContextCompat.getDrawable(this, R.drawable.bg_radius_e3f1fb)
            for (view in tvList) {
                view.setTextColor(ContextCompat.getColor(this, R.color.color_454545))
                view.background = ContextCompat.getDrawable(this, R.drawable.bg_radius_f3f3f3_3dp)
            }
            tvAllShouYi.text = tvSelected.text
            tvTopAllShouYi.text = tvSelected.text
        }


        window!!.dismiss()
        // The reload uses the presenter's current page and the type set just before this call.
        getMoreData()
    }

    // Collects records across pages; the adapter holds this same list, so appending to it and
    // notifying the adapter shows new rows.
    var dataList: ArrayList<ListBean>? = null
    override fun getBalanceRecordSuccess(balanceRecordBean: BalanceRecordBean) {
        if (refreshLayout.state === RefreshState.Loading)
            refreshLayout.finishLoadMore()
        if (refreshLayout.state === RefreshState.Refreshing)
            refreshLayout.finishRefresh()
        if (dataList == null) {
            dataList = ArrayList()
        }

        val list = balanceRecordBean.getContent().list
        if (list != null) {
            // An empty page shows a short toast instead of changing the list; a null list changes
            // nothing.
            if (list.size > 0) {
                dataList!!.addAll(list)
                if (adapter == null) {
                    // The adapter is built only once, when the first non-empty page arrives.
                    adapter = BalanceRecordAdapter(dataList!!, this)
                    lvRecord.adapter = adapter
                } else {
                    adapter!!.notifyDataSetChanged()
                }
            } else {
                Toast.makeText(this, "暂无更多数据", Toast.LENGTH_SHORT).show()
            }

        }
        // Stored even when the list was empty or null, which lets later load-more requests go
        // through.
        mBalanceRecordBean = balanceRecordBean
    }


    var adapter: BalanceRecordAdapter? = null
}
