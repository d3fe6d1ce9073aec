/*
 * Result callback for TimeRemoteSource requests: a parsed object on success, the raw string
 * response on error.
 */
package com.zalvanor.mvp.home.downtime

import com.lzy.okgo.model.Response

interface KCallBack<T> {
    fun onSuccess(response: T)
    fun onError(response: Response<String>)
}
