/*
 * Loads the member's balance and a paged list of balance records and reports both to an
 * IBalanceView. init sets page to 1, starts a new request generation and fires both requests; the
 * one-argument getBalanceRecord fetches the next page, and the two-argument overload switches the
 * type filter and restarts at page 1. Record replies are dropped once the generation has moved on
 * since sending, and each accepted page moves page to the server's nextPage until the last page is
 * reached.
 */
package com.zalvanor.mvp.balance.present

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.zalvanor.app.Url
import com.zalvanor.http.HttpManager
import com.zalvanor.http.OkGoCallback
import com.zalvanor.mvp.balance.baseview.IBalanceView
import com.zalvanor.mvp.balance.bean.BalanceBean
import com.zalvanor.mvp.balance.bean.BalanceRecordBean
import com.zalvanor.mvp.base.BasePresenter
import com.zalvanor.sport.utils.TimeUtil
import java.text.SimpleDateFormat
import java.util.Date

class BalancePresent : BasePresenter<IBalanceView>() {

    internal var dFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Page requested by the next getBalanceRecord call; set to 1 by init and by a type switch, and
     * to the reply's nextPage after each accepted page.
     */
    var page: Int = 1
    /**
     * Record type filter; ALL_TYPE leaves the type parameter out of the request.
     */
    var type: Int = ALL_TYPE
    /**
     * Bumped on each reset; record callbacks compare it with the value captured at send time to
     * ignore replies that belong to an earlier list.
     */
    private var requestGeneration = 0

    fun init(context: Context) {
        page = 1
        requestGeneration++
        getMemberBalanceBao(context)
        getBalanceRecord(context)
    }

    fun getMemberBalanceBao(context: Context) {

        HttpManager.getObject(context, BalanceBean::class.java, Url.get_member_balancebao, null, object : OkGoCallback<BalanceBean>() {

            override fun onSuccess(response: BalanceBean?) {

                // finishRefresh runs on success, parse error and network error alike, so the
                // refresh indicator stops once the balance reply settles, whatever the record
                // request does.
                mRootView.finishRefresh()
                super.onSuccess(response)
                if (response!!.isSuccess) {
                    mRootView.getBalanceBaoSuccess(response)
                } else {
                    if (!TextUtils.isEmpty(response.msg)) {
                        Toast.makeText(context, response.msg, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(context, "请求出错", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun parseError() {
                mRootView.finishRefresh()
                super.parseError()
                Toast.makeText(context, "请求出错", Toast.LENGTH_SHORT).show()
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                mRootView.finishRefresh()
                Toast.makeText(context, "请求出错", Toast.LENGTH_SHORT).show()
            }
        })
    }

    fun getBalanceRecord(context: Context) {

        val params = HttpParams()
        // Start and end come from getCustomDate with arguments 1 and 0 on the current time, so
        // each page request carries a freshly computed range.
        params.put("startTime", TimeUtil.getCustomDate(Date(System.currentTimeMillis()), 1))
        params.put("endTime", TimeUtil.getCustomDate(Date(System.currentTimeMillis()), 0))
        if (type != ALL_TYPE)
            params.put("type", type)
        params.put("page", page)
        params.put("rows", 10)
        // No increment here: a load-more request keeps the generation of the last reset, so it is
        // dropped only if init or a type switch happens before its reply.
        val sentGeneration = requestGeneration

        HttpManager.postObject(context, BalanceRecordBean::class.java, Url.get_member_balancebao_record, params, object : OkGoCallback<BalanceRecordBean>() {

            override fun onSuccess(response: BalanceRecordBean?) {
                // Example: init sends generation 1, then a type switch sends 2; the late
                // generation-1 reply returns here without touching page or the view.
                if (sentGeneration != requestGeneration) return
                if (response!!.isSuccess) {

                    // page is read when the reply arrives: 1 means a first page, routed to empty()
                    // when its list is null or has no items.
                    if (page == 1)
                        response.let {
                            if (response.content.list == null || response.content.list.size == 0) {
                                mRootView.empty()
                            } else
                                mRootView.getBalanceRecordSuccess(it)
                        }

                    else
                        response.let { mRootView.getBalanceMoreRecordSuccess(it) }

                    // Example: currentPageNo 2 of totalPageCount 3 sets page to nextPage for the
                    // next load-more; at 3 of 3 noMore is sent and page stays.
                    if (response.content.currentPageNo == response.content.totalPageCount) {
                        mRootView.noMore()
                    } else {
                        page = response.content.nextPage
                    }

                } else {
                    if (!TextUtils.isEmpty(response.smg)) {
                        mRootView.error(response.smg)
                    } else {
                        mRootView.error("请求出错")
                    }
                }
            }

            override fun parseError() {
                super.parseError()
                mRootView.error("解析出错")
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                mRootView.error("请求出错")
            }
        })
    }

    fun getBalanceRecord(context: Context, tempetype: Int) {
        type = tempetype
        page = 1
        // Incrementing before capturing discards replies to any earlier list, whether first page
        // or load-more.
        requestGeneration++
        val sentGeneration = requestGeneration
        val params = HttpParams()
        params.put("startTime", TimeUtil.getCustomDate(Date(System.currentTimeMillis()), 1))
        params.put("endTime", TimeUtil.getCustomDate(Date(System.currentTimeMillis()), 0))
        if (type != ALL_TYPE)
            params.put("type", type)
        params.put("page", page)
        params.put("rows", 10)

        HttpManager.postObject(context, BalanceRecordBean::class.java, Url.get_member_balancebao_record, params, object : OkGoCallback<BalanceRecordBean>() {

            override fun onSuccess(response: BalanceRecordBean?) {
                super.onSuccess(response)
                if (sentGeneration != requestGeneration) return
                if (response!!.isSuccess) {

                    if (page == 1)
                        response.let {
                            if (response.content.list == null || response.content.list.size == 0) {
                                mRootView.empty()
                            } else
                                mRootView.getBalanceRecordSuccess(it)
                        }

                    else
                        response.let { mRootView.getBalanceMoreRecordSuccess(it) }

                    if (response.content.currentPageNo == response.content.totalPageCount) {
                        mRootView.noMore()
                    } else {
                        page = response.content.nextPage
                    }

                } else {
                    if (!TextUtils.isEmpty(response.smg)) {
                        mRootView.error(response.smg)
                    } else {
                        mRootView.error("请求出错")
                    }
                }
            }

            override fun parseError() {
                super.parseError()
                mRootView.error("解析出错")
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                mRootView.error("请求出错")
            }
        })
    }


    /**
     * Record type codes; ALL_TYPE is never sent, the others go out as the type parameter and pick
     * the label in BalanceRecordAdapter2.
     */
    companion object {
        val ALL_TYPE = 0//账户余额
        val FANLI_TYPE = 1//账户返利
        val IN_TYPE = 2//账户转入
        val OUT_TYPE = 3//账户转出
    }
}
