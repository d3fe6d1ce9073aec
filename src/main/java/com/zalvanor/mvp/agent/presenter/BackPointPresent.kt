/*
 * Loads two lists for the back-point view: the group list by a GET with no parameters, and the
 * detail list by a POST carrying a lot type and group id. Each response is parsed into its bean. A
 * bean with the success flag passes its content to the matching view callback. A failure flag, a
 * transport error or a parse error all end in getError. Every callback reads mRootView, so the
 * view has to be attached before a response arrives.
 */
package com.zalvanor.mvp.agent.presenter

import android.content.Context
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.zalvanor.app.Url
import com.zalvanor.http.HttpManager
import com.zalvanor.http.OkGoCallback
import com.zalvanor.mvp.agent.baseview.IBackPointView
import com.zalvanor.mvp.agent.bean.DetailListDataBean
import com.zalvanor.mvp.agent.bean.GroupListBean
import com.zalvanor.mvp.base.BasePresenter

class BackPointPresent: BasePresenter<IBackPointView>() {
    fun getPlayKinds(context: Context) {
        HttpManager.getObject(context,GroupListBean::class.java,Url.GET_GROUPLIST,null,object :OkGoCallback<GroupListBean>(){
            override fun onSuccess(response: GroupListBean?) {
                super.onSuccess(response)
                if (response!=null){
                    // A parsed bean can still report failure through isSuccess; its server message
                    // is then passed on unchanged.
                    if (response.isSuccess){
                        mRootView.getPlayKindData(response.content)
                    }else{
                        mRootView.getError(response.msg)
                    }
                }
            }

            override fun onError(response: Response<String>) {
                super.onError(response)
                // Transport errors and parse failures both send an empty message, so the view
                // cannot tell them apart by text.
                mRootView.getError("")
            }

            override fun parseError() {
                super.parseError()
                mRootView.getError("")
            }
        })
    }


    fun getDetailList(context: Context,lotType:Int,groupId:Int) {
        val params = HttpParams()
        // Both ids are sent as request parameters under the same names as the method arguments.
        params.put("lotType", lotType)
        params.put("groupId", groupId)
        HttpManager.postObject(context,DetailListDataBean::class.java,Url.GET_DETAIL_LISTDATA,params,object :OkGoCallback<DetailListDataBean>(){
            override fun onSuccess(response: DetailListDataBean?) {
                super.onSuccess(response)
                if (response!=null){
                    if (response.isSuccess){
                        mRootView.getDetailListData(response.content)
                    }else{
                        mRootView.getError(response.msg)
                    }
                }
            }

            override fun onError(response: Response<String>) {
                super.onError(response)
                mRootView.getError("")
            }

            override fun parseError() {
                super.parseError()
                mRootView.getError("")
            }
        })
    }

}
