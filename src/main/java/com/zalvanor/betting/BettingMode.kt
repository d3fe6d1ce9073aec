/*
 * Builds request parameters for a lottery's play types, play content, period countdown and bet
 * submission. Each call passes them to HttpManager with the caller's callback and returns whatever
 * HttpManager returns. The four calls share no state. Only the bet call reads the logged-in user's
 * cpVersion, serializes the bet list to JSON and stores the finished parameters on its callback
 * before posting.
 */
package com.zalvanor.betting

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.alibaba.fastjson.JSONArray
import com.lzy.okgo.model.HttpParams
import com.zalvanor.app.Url
import com.zalvanor.betting.bean.BetItem
import com.zalvanor.betting.bean.BettingResultBean
import com.zalvanor.betting.bean.CountDownTimeBean
import com.zalvanor.betting.bean.PlayWayBean
import com.zalvanor.betting.bean.RepOddPlayItemsBean
import com.zalvanor.http.HttpManager
import com.zalvanor.http.OkGoCallback
import com.zalvanor.http.ShareCallBeack
import com.zalvanor.mvp.home.bean.LoctteryBean
import com.zalvanor.single.UserInfo

class BettingMode {
    companion object {
        /**
         * 获取游戏玩法UrlPaths
         * @param context
         * @param lotCode
         * @param okGoCallback
         * @return
         */
        @JvmStatic
        fun getPlayWay(context: Context, lotCode: String, okGoCallback: OkGoCallback<PlayWayBean>): Any {
            var params = HttpParams()
            params.put("lotCode", lotCode)
            // The lottery code travels as the lotCode HttpParams entry to Url.getGamePlays3.
            return HttpManager.getObject(context, PlayWayBean::class.java, Url.getGamePlays3, params, okGoCallback)
        }

        /**
         * 获取游戏玩法内容
         * @param context
         * @param url
         * @param okGoCallback
         * @return
         */
        @JvmStatic
        fun getPlayWayContent(context: Context, url: String, okGoCallback: OkGoCallback<RepOddPlayItemsBean>): Any {
            // No parameters are added, so the caller's url must already hold any query it needs.
            return HttpManager.getObject(context, RepOddPlayItemsBean::class.java, url, null, okGoCallback)
        }

        /**
         * 获取投注开盘封盘开奖号等信息
         * @param context
         * @param lotCode
         * @param okGoCallback
         * @return
         */
        @JvmStatic
        fun getCountDown(context: Context, lotCode: String, okGoCallback: OkGoCallback<CountDownTimeBean>): Any {
            // The query is built by concatenation, so lotCode goes into the URL as given: lotCode
            // "X" requests Url.getCountDown + "?lotCode=X".
            return HttpManager.getObjectNoLogin(context, CountDownTimeBean::class.java, Url.getCountDown + "?" + "lotCode=" + lotCode, null, okGoCallback)
        }

        /**
         * @param context
         * @param qiaho          期号
         * @param playName       玩法名字
         * @param groupCode      玩法编码
         * @param list           投注集合
         * @param contentBean    投注玩法
         * @param beanOkGoCallback 回调函数
         * @return
         */
        fun betting(context: Context,
                    qiaho: String,
                    playName: String,
                    groupCode: String,
                    list: List<BetItem>,
                    contentBean: LoctteryBean.ContentBean?,
                    beanOkGoCallback: ShareCallBeack<BettingResultBean>): Any {

            val p = HttpParams()
            p.put("qiHao", qiaho)
            // An empty groupCode leaves the key out rather than sending an empty value.
            if (!TextUtils.isEmpty(groupCode)) {
                p.put("groupCode", groupCode)
            }

            // version is added only when both loginBean and its content exist; otherwise the bet
            // is posted without it.
            if (UserInfo.getInstance().loginBean != null && UserInfo.getInstance().loginBean.content != null) {
                p.put("version", UserInfo.getInstance().loginBean.content.cpVersion)
            }
            // A null contentBean makes lotCode, lotType and lotName all receive null.
            p.put("lotCode", contentBean?.code)
            p.put("lotType", contentBean?.czCode)
            p.put("lotName", contentBean?.name)
            p.put("playName", playName)
            p.put("data", JSONArray.toJSONString(list))
            Log.e("TAG",JSONArray.toJSONString(list))
            // The callback receives the same parameter set before the post starts.
            beanOkGoCallback.setHttpParams(p)
            Log.e("TAG",p.toString())
            return HttpManager.postObject(context, BettingResultBean::class.java, Url.dolotV2Bet, p, beanOkGoCallback)

        }
    }

}
