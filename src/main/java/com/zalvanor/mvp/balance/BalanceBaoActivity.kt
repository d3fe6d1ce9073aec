/*
 * Screen for the balance account. It shows the total, the income and the yield figures, and pages
 * through the transaction records. The activity attaches itself to a BalancePresent and forwards
 * requests to it: initial load, pull-to-refresh, load-more, retry, and filtering by record type.
 * The presenter answers through the IBalanceView callbacks, which fill the header fields, replace
 * or append adapter rows, and switch multipleStatusView between loading, content, empty and error.
 * The transfer buttons open the in and out screens. When either of them returns, the whole screen
 * is loaded again through init.
 */
package com.zalvanor.mvp.balance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.text.Html
import android.view.View

import com.lzy.okgo.OkGo
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.zalvanor.app.Url
import com.zalvanor.mvp.balance.adapter.BalanceRecordAdapter2
import com.zalvanor.mvp.balance.baseview.IBalanceView
import com.zalvanor.mvp.balance.bean.BalanceBean
import com.zalvanor.mvp.balance.bean.BalanceRecordBean
import com.zalvanor.mvp.balance.present.BalancePresent
import com.zalvanor.mvp.base.BaseActivity
import com.yinhecity.R
import kotlinx.android.synthetic.main.activity_balance_bao2.*

import me.leefeng.promptlibrary.PromptButton
import me.leefeng.promptlibrary.PromptDialog

class BalanceBaoActivity: BaseActivity(),View.OnClickListener,IBalanceView {
    /**
     * Holds the last balance response; transfer-out uses its bgMoney as the amount passed to the
     * out screen.
     */
    var mBalanceRecordBean: BalanceRecordBean?=null
    var mBalanceBean: BalanceBean?=null
    /**
     * Read from the "open" intent extra; any non-null value blocks transfer-in with a toast.
     */
    var open:String?=null

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, BalanceBaoActivity::class.java))
        }
    }

    val balancePresent = BalancePresent()

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.tvBack -> finish()
            R.id.llBalanceKind->showDailog()
            R.id.tvOut->{
                // Transfer-out needs a balance response with content, so a tap before the first
                // load does nothing.
                if (mBalanceBean!=null&&mBalanceBean!!.content!=null){
                    BalanceBaoOutActivity.launch(this,mBalanceBean!!.content.bgMoney,BalanceBaoOutActivity.ACTION_OUT_TYPE)
                }
            }
            R.id.tvIn->{
                if (open!=null){
                    showToast("禁止转入")
                }else{
                    // The in screen is given ACTION_IN_TYPE, which onActivityResult also accepts
                    // to trigger a reload.
                    BalanceBaoInActivity.launch(this,BalanceBaoOutActivity.ACTION_IN_TYPE)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        open = intent.getStringExtra("open")
        // Attached before any presenter call below, since the presenter reports back to this view.
        balancePresent.attachView(this)
        tvBack.setOnClickListener(this)
        llBalanceKind.setOnClickListener(this)
        tvOut.setOnClickListener(this)

        tvIn.setOnClickListener(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // balanceRecordAdapter2 is declared further down, but property initializers run at
        // construction, so it already exists here.
        recyclerView.adapter = balanceRecordAdapter2
        recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        smartRefreshLayout.setEnableLoadMore(true)
        smartRefreshLayout.setEnableRefresh(true)
        smartRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more asks the presenter for records; the presenter chooses between the
                // append callback and noMore.
                balancePresent.getBalanceRecord(this@BalanceBaoActivity)
            }
        })
        // Refresh goes through init, which reloads everything rather than only the record list.
        smartRefreshLayout.setOnRefreshListener { balancePresent.init(this) }
        multipleStatusView.setOnRetryClickListener{balancePresent.getBalanceRecord(this)}
        balancePresent.init(this)
        multipleStatusView.showLoading()
    }

    override fun getlayout(): Int = com.zalvanor.R.layout.activity_balance_bao2

    /**
     * Starts empty; rows come only from replaceData and addData in the record callbacks.
     */
    var balanceRecordAdapter2 = BalanceRecordAdapter2(ArrayList())

    override fun onDestroy() {
        super.onDestroy()
        // Cancels outstanding OkGo requests tagged with the two balance URLs, so they do not keep
        // running after the screen is gone.
        OkGo.getInstance().cancelTag(Url.get_member_balancebao_record)
        OkGo.getInstance().cancelTag(Url.get_member_balancebao)
    }

    override fun getBalanceBaoSuccess(balanceBean: BalanceBean) {
        // Stored even when content is null. The transfer-out click checks both this field and its
        // content.
        mBalanceBean=balanceBean
        if (balanceBean.content!=null){
            tvTotalBalance.text = balanceBean.content.bgMoney.toString()
            tvTotalShouYi.text = balanceBean.content.bgIncome.toString()
            // The yesterday figure is wrapped in a colored font tag. For example, 1.5 renders as
            // "昨日收益 1.5 元" with only 1.5 colored.
            tvYesterdayGet.text = Html.fromHtml("昨日收益 <font color='#ec612a'>${balanceBean.content.yesterdayIncome}</font> 元")
            // strategy may be null independently of content, and then the seven-day field keeps
            // its previous text.
            if (balanceBean.content.strategy!=null){
                tvSevenDay.text = balanceBean.content.strategy.benchmarkAnnualYield.toString()
            }
        }
    }

    override fun getBalanceRecordSuccess(balanceRecordBean: BalanceRecordBean) {
        multipleStatusView.showContent()
        // Replaces all rows; setNoMoreData(false) then clears a no-more state left by noMore, so
        // load-more works again after a reload.
        balanceRecordAdapter2.replaceData(balanceRecordBean.content.list)
        smartRefreshLayout.setNoMoreData(false)
        smartRefreshLayout.finishLoadMore()
    }

    override fun getBalanceMoreRecordSuccess(balanceRecordBean: BalanceRecordBean) {
        // Appends the next page to the existing rows instead of replacing them.
        balanceRecordAdapter2.addData(balanceRecordBean.content.list)
        multipleStatusView.showContent()
        smartRefreshLayout.finishLoadMore()
    }

    override fun finishRefresh() {
        smartRefreshLayout.finishRefresh()
    }

    override fun noMore() {
        smartRefreshLayout.finishLoadMoreWithNoMoreData()
    }

    /**
     * Also ends any load-more spinner, but not refresh; finishRefresh is a separate callback.
     */
    override fun error(errorMsg: String) {
        multipleStatusView.showError()
        showToast(errorMsg)
        smartRefreshLayout.finishLoadMore()
    }

    override fun empty() {
        multipleStatusView.showEmpty()
    }

    internal var promptDialog: PromptDialog?=null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Either transfer type as the request code reloads the full screen, whatever the result
        // code was.
        if (requestCode==BalanceBaoOutActivity.ACTION_OUT_TYPE||requestCode== BalanceBaoOutActivity.ACTION_IN_TYPE)
            balancePresent.init(this)
    }

    fun showDailog() {
        // The dialog is created once and reused; its buttons are rebuilt on every call.
        if (promptDialog == null) {
            promptDialog = PromptDialog(this)
        }
        val cancelPromptButton = PromptButton("取消", null)
        cancelPromptButton.textColor = -0xbbcca
        promptDialog?.showAlertSheet("", true, cancelPromptButton,
                PromptButton("收益") {
                    tvAllShouYi.text="收益"
                    multipleStatusView.showLoading()
                    balancePresent.getBalanceRecord(this, BalancePresent.FANLI_TYPE)
                },
                PromptButton("转出") {
                    tvAllShouYi.text="转出"
                    multipleStatusView.showLoading()
                    balancePresent.getBalanceRecord(this, BalancePresent.OUT_TYPE)
                },
                PromptButton("转入") {
                    tvAllShouYi.text="转入"
                    multipleStatusView.showLoading()
                    balancePresent.getBalanceRecord(this, BalancePresent.IN_TYPE)
                },
                PromptButton("全部") {
                    tvAllShouYi.text="全部"
                    multipleStatusView.showLoading()
                    balancePresent.getBalanceRecord(this, BalancePresent.ALL_TYPE)
                })

    }

}
