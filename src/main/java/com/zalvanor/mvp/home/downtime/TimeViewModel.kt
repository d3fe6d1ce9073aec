/*
 * Holds the time screen's load state and data: getDdata fetches the version first and only after
 * it succeeds fetches the lottery list, publishing each step through netstate.
 */
package com.zalvanor.mvp.home.downtime

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import com.lzy.okgo.model.Response
import com.zalvanor.mvp.home.bean.CodeVersionBean
import com.zalvanor.mvp.home.bean.LoctteryBean

class TimeViewModel : ViewModel() {

    val timeData= MutableLiveData<List<LoctteryBean.ContentBean>>()
    var remoteServiceTime=MutableLiveData<Long>()
    /**
     * 0 while loading, 1 after both requests succeed, 2 if either one fails.
     */
    var netstate=MutableLiveData<Int>()
    val timeRepository = TimeRepository()
    var version=""

    fun getDdata(){
        netstate.value=0
        timeRepository.getVersion(object : KCallBack<CodeVersionBean> {
            override fun onError(response: Response<String>) {
                netstate.value=2
            }

            override fun onSuccess(response: CodeVersionBean) {
                version=response.content
                timeRepository.getLottryData(object:KCallBack<LoctteryBean>{
                    override fun onError(response: Response<String>) {
                        netstate.value=2
                    }

                    override fun onSuccess(response: LoctteryBean) {
                        // timeData is set before netstate becomes 1, so observers reacting to 1
                        // already see the new list.
                        timeData.value=response.content
                        netstate.value=1
                    }

                })
            }

        })
    }

    override fun onCleared() {
        super.onCleared()
    }
}
