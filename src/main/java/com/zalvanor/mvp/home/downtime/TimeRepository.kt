/*
 * Supplies the two requests the time screen needs, each a POST with empty params through
 * TimeRemoteSource.
 */
package com.zalvanor.mvp.home.downtime

import com.lzy.okgo.model.HttpParams
import com.zalvanor.app.Url
import com.zalvanor.mvp.home.bean.CodeVersionBean
import com.zalvanor.mvp.home.bean.LoctteryBean

class TimeRepository {

    public fun getVersion(objects:KCallBack<CodeVersionBean>):String{

       return TimeRemoteSource.getJson(Url.gameVersion,CodeVersionBean::class.java,HttpParams(),objects)

    }

    public fun  getLottryData(objects:KCallBack<LoctteryBean>): String?{

        // The version url is used as given, while this one is prefixed with Url.BASE_URL.
        return TimeRemoteSource.getJson(Url.BASE_URL + Url.Loctterys,LoctteryBean::class.java,HttpParams(),objects)

    }
}
