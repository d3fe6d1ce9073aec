/*
 * Sends a POST with OkGo and hands the response body, parsed by fastjson into the requested class,
 * to a KCallBack; on error the raw response is passed instead.
 */
package com.zalvanor.mvp.home.downtime

import com.alibaba.fastjson.JSON
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

import kotlin.jvm.JvmStatic

class TimeRemoteSource {
    companion object {
        @JvmStatic
        fun <T> getJson(url:String, c:Class<T>, params:HttpParams, back:KCallBack<T>):String{
            OkGo.post<String>(url)
                .tag(url)
                .params(params)
                .execute(object : StringCallback(){
                    override fun onSuccess(response: Response<String>) {
                        if (back!=null){
                            val o=JSON.parseObject(response.body(),c)
                            back.onSuccess(o)
                        }
                    }

                    override fun onError(response: Response<String>) {
                        super.onError(response)
                        if (back!=null)
                            back.onError(response)
                    }
                })
            // The request runs asynchronously, so this returns the url right away, before either
            // callback fires.
            return url
        }
    }

}
