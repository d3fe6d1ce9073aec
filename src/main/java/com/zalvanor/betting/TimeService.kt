/*
 * Drives a once-per-second countdown for one lottery code. A Handler reposts runTime every 1000
 * ms, and each tick derives server time from a stored local-to-server offset. Until the first
 * lotteryDown response arrives, a tick only requests it; afterwards setWay picks the open or seal
 * countdown, reports it to the listener and re-requests data periodically. getCountDown's success
 * callback rewrites the offset, the stored times and curLotteryDownBean that later ticks read.
 * start begins the loop, and onDestroy stops it.
 */
package com.zalvanor.betting

import android.content.Context
import android.os.Handler
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.zalvanor.app.Url
import com.zalvanor.betting.bean.LotteryDownBean
import com.zalvanor.http.HttpManager
import com.zalvanor.http.OkGoCallback
import com.zalvanor.single.UserInfo
import com.zalvanor.utilcode.util.NetworkUtils
import java.text.ParseException
import java.text.SimpleDateFormat

/***
 * 开盘 封盘 开奖时间和开奖号码
 * 定时同步服务器时间
 * 并且请求服务器开奖时间
 */
class TimeService(context: Context, code: String) {
    //上下文
    var context: Context
    var code: String
    /**
     * Handler() binds to the Looper of the constructing thread, so the service must be built on a
     * thread that has one.
     */
    internal var handler = Handler()
    private val TIME: Long = 1000
    /**
     * Ticks still to skip before the next refresh request; setWay resets it to 5 or 10.
     */
    internal var againTime: Int = 0

    //获取游戏的基本配置
    var curLotteryDownBean: LotteryDownBean? = null
    /**
     * Keeps at most one lotteryDown request in flight; each of the three callback paths clears it.
     */
    var isloading: Boolean = false

    /**
     * 开盘时间
     */
    var mActiveTime: Long = 0
    /**
     * 封盘时间
     */
    var mSealTime: Long = 0
    /**
     * 六合彩开始封盘的时间
     */
    var mStartTime: Long = 0
    /**
     * 服务器的准确差距时间
     */
    var localTimeDistance: Long = 0
    /**
     * 服务器延时的校正时间
     */
    var remoteServiceTime: Long = 0
    //控制复位
    var stop = false
    //游戏当前版本
    var curVersion = ""

    var listener: TimeVoListener? = null

    init {
        this.context = context
        this.code = code

        // Only loginBean is null-checked here; with no login, curVersion stays empty.
        if (UserInfo.getInstance().loginBean != null) {
            curVersion = UserInfo.getInstance().loginBean.content.cpVersion
        }
    }


    var runTime: Runnable = Runnable { runWay() }

    /**
     * Clears the listener first so a response still arriving reports nowhere, then stops ticking
     * and cancels OkGo requests tagged Url.lotteryDown.
     */
    fun onDestroy() {
        listener = null
        stop = true
        handler.removeCallbacks(runTime)
        OkGo.getInstance().cancelTag(Url.lotteryDown)
    }

    /**
     * Server seconds are local seconds minus the offset: local 1000 with offset 10 gives 990.
     */
    fun runWay() {
        //计算同步服务器时间
        remoteServiceTime = System.currentTimeMillis() / 1000 - localTimeDistance
        // Removing before posting keeps a single pending tick even when start calls this directly.
        handler.removeCallbacks(runTime)
        handler.postDelayed(runTime, TIME)
        if (stop)
            return
        if (curLotteryDownBean == null) {
            getCountDown()
        } else
            setWay()
    }

    /**
     * When mStartTime is set and passed, the phase follows the three stored times. With start 100,
     * seal 160 and active 200, time 150 shows close in 00:00:10, time 180 shows open in 00:00:20,
     * and time 210 shows 00:00:00 and refetches.
     */
    fun setWay() {
        //非六合彩正常 六合彩为封盘时间
        if (mStartTime != 0L && remoteServiceTime > mStartTime) {
            val time: Long

            //距封盘倒计时
            if (remoteServiceTime > mStartTime && remoteServiceTime <= mSealTime) {
                time = mSealTime - remoteServiceTime
                listener?.distanceClose(curLotteryDownBean!!.current.qiHao, dealTime(time))
            } else if (remoteServiceTime > mSealTime && remoteServiceTime <= mActiveTime) {
                time = mActiveTime - remoteServiceTime
                listener?.distanceOpen(curLotteryDownBean!!.current.qiHao, dealTime(time))
            } else if (remoteServiceTime > mActiveTime) {
                listener?.distanceClose(curLotteryDownBean!!.current.qiHao, dealTime(0))
                getCountDown()
            }

            //判断是否开奖
            if (curLotteryDownBean?.last?.haoMa!!.contains("?")) {
                // A "?" in the last draw's numbers means no result yet; data is refetched every
                // sixth tick until it changes.
                if (againTime > 0) {
                    againTime--
                    return
                }
                againTime = 5
                getCountDown()
            }
            return
        }

        //时间
        if ("LHC" == code && mStartTime == 0L) {
            //六合彩先显示封盘时间
            val time = mSealTime - remoteServiceTime
            // For LHC with no start time, the seal countdown is shown instead of the draw
            // countdown.
            listener?.distanceClose(curLotteryDownBean!!.current.qiHao, dealTime(time))
        } else {
            //非六合彩正常
            val time = mActiveTime - remoteServiceTime
            listener?.distanceOpen(curLotteryDownBean!!.current.qiHao, dealTime(time))
        }

        if (againTime > 0) {
            againTime--
            return
        }
        // Here data is refreshed every eleventh tick.
        againTime = 10
        getCountDown()
    }

    /**
     * Splits seconds into zero-padded hours, minutes and seconds: 3725 gives h 1, remainder 125, m
     * 2, s 5, so "01:02:05".
     */
    fun dealTime(time: Long): String {
        val time1 = time
        val buffer = StringBuffer()
        val h = time1 / 3600
        var r = time1 % 3600
        val m = r / 60
        r %= 60
        return buffer.append(timeStrFormat(h.toString() + ""))
                .append(":")
                .append(timeStrFormat(m.toString() + ""))
                .append(":")
                .append(timeStrFormat(r.toString() + "")).toString()
    }

    private fun timeStrFormat(timeStr: String): String {
        var timeStr = timeStr
        // Only one-character strings are padded, so hours above 99 keep all their digits.
        if (timeStr.length == 1) {
            timeStr = "0$timeStr"
        }
        return timeStr
    }

    fun start() {
        if (!NetworkUtils.isConnected()) {
            return
        }
        runWay()
    }

    fun getCountDown() {
        if (isloading) {
            return
        }
        isloading = true
        // 获取游戏详细开奖结果
        val params = HttpParams()
        params.put("lotCode", code)
        params.put("version", curVersion)
        params.put("needLast", true)
        HttpManager.getObject(context, LotteryDownBean::class.java, Url.lotteryDown, params, object : OkGoCallback<LotteryDownBean>() {
            override fun parseError() {
                isloading = false

            }

            override fun onError(response: Response<String>?) {
                isloading = false
            }

            // All times are kept in epoch seconds; the offset is local minus server, e.g. local
            // 1000 and server 990 store 10.
            override fun onSuccess(response: LotteryDownBean?) {
                isloading = false
                // An unsuccessful response leaves every stored time unchanged.
                if (!response!!.isSuccess) return
                //服务器
                remoteServiceTime = getTime(response.current.serverTime) / 1000
                //本地
                val currentTime = System.currentTimeMillis() / 1000
                //记录服务器和本地的差距时间
                localTimeDistance = currentTime - remoteServiceTime
                //六合彩开盘时间
                if (!response.current.startTime.isNullOrEmpty())
                    // mStartTime changes only when startTime is present, so an earlier value
                    // persists when a later response omits it.
                    mStartTime = getTime(response.current.startTime) / 1000
                //封盘时间
                mSealTime = getTime(response.current.sealTime) / 1000
                //开奖时间
                mActiveTime = getTime(response.current.activeTime) / 1000

                //第一次才build Data 后面只做局部刷新
                if (curLotteryDownBean == null) {
                    // The first response runs setWay at once so a countdown appears without
                    // waiting a tick; later ones only replace the bean.
                    curLotteryDownBean = response
                    setWay()
                } else
                    curLotteryDownBean = response

                if (listener != null) {

                    listener?.upQihaoInfo(curLotteryDownBean)
                }
            }
        })


    }

    companion object {
        var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        fun getTime(s: String): Long {
            try {
                // Returns epoch milliseconds, parsed in the device's default time zone; an
                // unparseable string logs its stack trace and yields 0.
                return simpleDateFormat.parse(s).time
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return 0
        }
    }

    interface TimeVoListener {
        /**
         * 开盘倒计时刷新
         * @param qihao
         * @param time HH:mm:ss 时分秒的字符串
         */
        fun distanceOpen(qihao: String, time: String)

        /**
         * 封盘倒计时刷新
         * @param qihao
         * @param time HH:mm:ss
         */
        fun distanceClose(qihao: String, time: String)

        /**
         * 期号等信息刷新
         * @param info
         */
        fun upQihaoInfo(info: LotteryDownBean?)
    }
}
