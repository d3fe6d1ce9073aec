/*
 * Drives the shared header of a betting screen. It takes a code from the launching intent, runs a
 * TimeService for that code, and turns that service's callbacks into the last draw's numbers, the
 * draw-number label and a countdown. Pull-to-refresh replaces the TimeService, reloads the balance
 * and calls the subclass's reLoadData. The balance is fetched on each onStart. Both the timer and
 * that request are released in onDestroy. Subclasses decide how draw numbers are laid out through
 * openResult.
 */
package com.zalvanor.betting.base

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.lzy.okgo.OkGo
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zalvanor.R
import com.zalvanor.app.Url
import com.zalvanor.betting.TimeService
import com.zalvanor.betting.bean.LotteryDownBean
import com.zalvanor.http.HttpManager
import com.zalvanor.http.OkGoCallback
import com.zalvanor.mvp.base.BaseActivity
import com.zalvanor.mvp.home.bean.BalanceBean
import com.zalvanor.util.MathUtil

abstract class BaseBettingHeadActivity : BaseActivity(), TimeService.TimeVoListener {
    /**
     * Read from the intent in initView; when it is null or empty, no TimeService is created.
     */
    var code:String?=null
    override fun getlayout(): Int = R.layout.betting_base_activity_layout

    public var timeService:TimeService?=null

    override fun initView(savedInstanceState: Bundle?){
        ishowChatButton =true
        findViewById<TextView>(R.id.lt_main_title_left).setOnClickListener{
            finish()
        }
        code = intent.getStringExtra("code")

        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableRefresh(true)
        // The old TimeService is destroyed and cleared before a new one is built and given this
        // activity as listener, so the discarded instance stops sending callbacks here.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener{
            if (!code.isNullOrEmpty()){
                timeService?.let{
                    it.onDestroy()
                    timeService = null
                }
                timeService = TimeService(this, code!!)
                timeService?.listener = this
                timeService?.start()
            }
            upBalance()
            reLoadData()
        }
        // First start on load, only for a non-empty code.
        code?.takeIf { it.isNotEmpty() }?.let {
            timeService = TimeService(this, it)
            timeService?.listener = this
            timeService?.start()
        }
    }


    override fun onStart() {
        super.onStart()
        upBalance()
    }



    override fun onDestroy() {
        super.onDestroy()
        timeService?.onDestroy()
        // Cancels by the tag built from the same URL that upBalance requests.
        OkGo.getInstance().cancelTag(Url.BASE_URL + Url.meminfo)
    }


     /**
      * Most recent non-null payload from upQihaoInfo.
      */
     var info:LotteryDownBean?=null
    /**
     * Created on the first upQihaoInfo call and reused after that.
     */
    var inflater:LayoutInflater?=null
    abstract fun reLoadData()
    var lastQihao:String? = null
    /**
     * Null updates are ignored. The single-result openResult runs on every call, while the
     * two-result overload runs only when last.result is non-empty.
     */
    override fun upQihaoInfo(info: LotteryDownBean?) {
        info?.let {
            this.info = it
            if (inflater == null)
                inflater = LayoutInflater.from(this)
            openResult(inflater!!, it.last.haoMa, findViewById(R.id.open_reuslt1), findViewById(R.id.open_reuslt2))
            val result = it.last.result
            if (!TextUtils.isEmpty(result))
                openResult(inflater!!, it.last.haoMa, result, findViewById(R.id.open_reuslt1), findViewById(R.id.open_reuslt2))

            // The label changes only on a new draw number. With lastQihao null and qiHao "5", it
            // stores and shows 5. A repeat "5" leaves the label alone, and "6" replaces it.
            if (lastQihao.isNullOrEmpty()){
                lastQihao = it.last.qiHao
                findViewById<TextView>(R.id.cur_qihao_result).setText(Html.fromHtml("第<font color=\"#FF0000\">${it.last.qiHao}</font>期"))
            }else{
                if (lastQihao != it.last.qiHao){
                    lastQihao = it.last.qiHao
                    findViewById<TextView>(R.id.cur_qihao_result).setText(Html.fromHtml("第<font color=\"#FF0000\">${it.last.qiHao}</font>期"))
                }
            }
        }
    }

    /**
     * Subclasses lay out the draw numbers from haoMa across the two rows.
     */
    abstract fun openResult(inflater: LayoutInflater, result:String, lin1: LinearLayout, lin2:LinearLayout)

    /**
     * Does nothing by default; override it to show the extra result string next to the numbers.
     */
    open fun openResult(inflater: LayoutInflater, result: String,result2: String, lin1: LinearLayout, lin2: LinearLayout) {

    }


    /**
     * Both countdown phases write the same two views; only the label wording differs.
     */
    override fun distanceOpen(qihao: String, time: String) {
findViewById<TextView>(R.id.next_qihao).setText("第${qihao}期距离开盘")
        findViewById<TextView>(R.id.count_down).setText(time)
    }

    override fun distanceClose(qihao: String, time: String) {
        findViewById<TextView>(R.id.next_qihao).setText("第${qihao}期距离封盘")
        findViewById<TextView>(R.id.count_down).setText(time)
    }


    /**
     * Writes the balance in red, followed by the unit. A response that is not successful leaves
     * the previous text, and exceptions while formatting or setting it are swallowed.
     */
    open fun upBalance(){
        HttpManager.getObject<BalanceBean>(this, BalanceBean::class.java,Url.BASE_URL + Url.meminfo,null, object : OkGoCallback<BalanceBean>(){
            override fun onSuccess(response: BalanceBean) {
                if (response.isSuccess()){

                    try{
                        findViewById<TextView>(R.id.balance_sum).setText(Html.fromHtml("<font color=\"#FF0000\">${MathUtil.getdoubleString(response.content.balance)}</font>元"))
                    }catch (e:Exception){

                    }

                }
            }
        })
    }
}
